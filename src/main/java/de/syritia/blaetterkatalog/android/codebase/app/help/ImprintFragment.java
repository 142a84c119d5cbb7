package de.syritia.blaetterkatalog.android.codebase.app.help;

import androidx.core.content.ContextCompat;

import de.syritia.blaetterkatalog.android.codebase.app.R;

/**
 * Shows imprint.html with headlines and links recoloured in the app tint.
 */
public class ImprintFragment extends AbstractHtmlHelpFragment {

    @Override
    protected String getHtmlFilename() {
        return "imprint.html";
    }

    /**
     * For an opaque colour the hex string has 8 digits, e.g. 0xFF3366CC gives "ff3366cc".
     * Stripping the first two gives "3366cc", which drops alpha.
     */
    @Override
    protected String getJSCode() {
        // Tint color as hex string
        String
            hexColor =
            Integer.toHexString(ContextCompat.getColor(getContext(), R.color.base_tint_color));
        // Strip first two letters
        String colorCode = hexColor.substring(2, hexColor.length());

        // NOTE: First make all h2 headlines in a tint color
        String code =
            "var h2Elements = document.getElementsByTagName('h2');"
            + "for(var i = 0; i < h2Elements.length; i++) {"
            + "h2Elements[i].setAttribute('style', 'color: #" + colorCode + "');"
            + "}";
        // NOTE: Then make the links also the tint color
        code = code + "var aElements = document.getElementsByTagName('a');";
        code = code + "for(var i = 0; i < aElements.length; i++) {";
        // setAttribute replaces any inline style the element already had.
        code = code + "aElements[i].setAttribute('style', 'color: #" + colorCode + "');}";

        return code;
    }

    @Override
    protected String getLocalizedTitle() {
        // Falls back to an empty title while localizer is null.
        return localizer != null
               ? localizer.getTranslator().translate(R.string.sidebar_menu_item_imprint)
               : "";
    }
}
