/*
 * FAQ help page: supplies faq.html, a localized title and JavaScript that recolors the FAQ
 * questions with the app tint color.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import androidx.core.content.ContextCompat;

import de.syritia.blaetterkatalog.android.codebase.app.R;

/**
 * Fragment for showing the FAQ with a webView
 */
public class FaqFragment extends AbstractHtmlHelpFragment
{
    /**
     * JS-Code applying the tint color to the FAQ entries of the webView.
     */
    @Override
    protected String getJSCode ()
    {
        final String htmlModifications;
        final String setMouseOverColor = ".faqquestion:hover { background-color: #F7F7F7; cursor: default; }';";

        // Integer.toHexString of an ARGB color has eight digits when alpha is at least 0x10, so
        // substring(2) drops the alpha byte: an opaque 0xFF3366CC gives "ff3366cc" and then
        // "3366cc" for CSS.
        final String colorString = Integer.toHexString(ContextCompat.getColor(getContext(), R.color.base_tint_color));
        final String htmlColorString = colorString.substring(2, colorString.length());

        final String setBorderColor = "$('.faqquestion').css('border', '1px solid #" + htmlColorString + "');";
        final String setTextColor = "$('.faqquestion').css('color', '#" + htmlColorString + "');";
        final String createStyleNode = "var styleNode = document.createElement('style'); styleNode.type = 'text/css';";
        final String setActiveColor = "styleNode.innerHTML = '.faqaktiv { background-color: #" + htmlColorString + " !important; } ";

        // The pieces depend on their order: setActiveColor opens a single-quoted JavaScript string
        // that setMouseOverColor closes with its trailing "';", so the style node gets both CSS
        // rules before it is appended to the head.
        htmlModifications = setBorderColor +
                            setTextColor +
                            createStyleNode +
                            setActiveColor +
                            setMouseOverColor +
                            "document.getElementsByTagName('head').item(0).appendChild(styleNode);";

        return htmlModifications;
    }

    @Override
    protected String getHtmlFilename ()
    {
        return "faq.html";
    }

    @Override
    protected String getLocalizedTitle ()
    {
        if (null != localizer)
        {
            return localizer.getTranslator().translate(R.string.sidebar_menu_item_faq);
        }

        return "";
    }
}
