/*
 * Gives a fragment whose whole view is a WebView loading a URL passed in through the fragment
 * arguments. Keeping the URL in the arguments rather than a field means it survives the system
 * recreating the fragment.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

/**
 * Shows the catalogue's additional content page (its URL comes from the engine) in a WebView.
 */
public class AdditionalContentFragment extends DaggerFragment {

    /**
     * Bundle key that createInstance writes and onCreateView reads.
     */
    private static final String ARG_URL = "url";

    @Inject
    XCoreTranslator xCoreTranslator;

    public static AdditionalContentFragment createInstance(String url) {
        AdditionalContentFragment fragment = new AdditionalContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as createInstance.
     */
    public static AdditionalContentFragment newInstance(String url) {
        return createInstance(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // With no arguments or a null URL, the WebView is returned empty.
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
