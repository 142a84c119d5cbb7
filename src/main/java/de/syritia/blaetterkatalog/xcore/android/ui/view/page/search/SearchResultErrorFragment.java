/*
 * Its view is a single TextView with the translated "search_panel_no_results" text. Dagger injects
 * the translator when the fragment attaches, so it is set before onCreateView reads it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

/**
 * Shown in the search container when a search finds nothing.
 */
public class SearchResultErrorFragment extends DaggerFragment {

    @Inject
    XCoreTranslator xCoreTranslator;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public SearchResultErrorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setText(xCoreTranslator.translate("search_panel_no_results"));
        return message;
    }
}
