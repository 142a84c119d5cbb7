/*
 * Base dialog fragment that shows a localized HTML help page inside a child WebViewFragment.
 * Subclasses supply the file name, the JavaScript to run in the page and the title. onResume
 * resolves the file under the current display language's help path through LocalizationHelper and
 * places a new WebViewFragment in the R.id.target container. The Localizer and LocalizationHelper
 * fields are injected; when either is missing, the path is empty and no web view is created.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.syritia.blaetterkatalog.android.codebase.app.LocalizationHelper;
import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.WebViewFragment;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AbstractHtmlHelpFragment extends DrawerMenuDialogFragment
{
    @Inject
    LocalizationHelper localizationHelper;

    @Inject
    Localizer localizer;

    @Override
    public View onCreateView (final LayoutInflater inflater,
                              final ViewGroup container,
                              final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_for_fragment, container, false);
    }

    @Override
    public void onResume ()
    {
        super.onResume();

        final String targetUrl = getHtmlPath();

        if (targetUrl.length() > 0)
        {
            Timber.i("Creating webview for faq fragment from: '%s'", targetUrl);

            // replace swaps out any fragment already in R.id.target, so each resume rebuilds the
            // page instead of stacking web views.
            getChildFragmentManager().beginTransaction()
                                     .replace(R.id.target, WebViewFragment.createWebviewFromTarget(targetUrl, getJSCode()))
                                     .commit();
        }
    }


    /**
     * Path to the HTML-assets of the help page
     */
    private String getHtmlPath ()
    {
        String htmlPath = "";
        if (null != localizer && null != localizationHelper)
        {
            final String assetsPath = localizer.getDisplayLanguageProvider()
                                               .getCurrentDisplayLanguage()
                                               .getHelpPath();

            // For example, help path "help/de" and subclass file "faq.html" give
            // "help/de/faq.html" before localizePath adjusts it.
            htmlPath = localizationHelper.localizePath(assetsPath + "/" + getHtmlFilename(), true);
        }

        return htmlPath;
    }

    /**
     * JS-Code executed in the webView of the help page.
     */
    protected abstract String getJSCode ();

    protected abstract String getHtmlFilename ();

    protected abstract String getLocalizedTitle ();

    @Override
    protected String getTitle ()
    {
        return getLocalizedTitle();
    }
}
