/*
 * Shows the search results for one catalog: a headline with the catalog name, a summary line with
 * hit and page counts, and a vertical list with one row per result item. createInstance packs the
 * data into the arguments Bundle. onCreate unpacks it, and onCreateView renders it. Tapping a row
 * hands that item to the injected OnSearchResultSelectedListener. DaggerFragment fills the
 * translator and listener fields during attach, so both are set before onCreate uses the
 * translator.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResultFragment extends DaggerFragment {

    /**
     * These keys are shared by createInstance, which writes the Bundle, and onCreate, which reads
     * it, so each pair must stay identical.
     */
    private static final String KEY_CATALOG_NAME = "catalogName";
    private static final String KEY_SEARCH_RESULTS = "keySearchResults";
    private static final String KEY_TOTAL_HITS = "keyTotalHits";

    private String catalogName;

    @Inject
    XCoreTranslator xCoreTranslator;

    @Inject
    OnSearchResultSelectedListener listener;

    private List<SearchResultListItem> searchResultList;
    private int totalHits;

    public interface OnSearchResultSelectedListener {
        void onSearchResultSelected(SearchResultListItem searchResultListItem);
    }

    /**
     * Passing the data as arguments lets the framework rebuild the fragment with the same values.
     * The list must be an ArrayList because putParcelableArrayList only accepts one.
     */
    public static SearchResultFragment createInstance(String catalogName, int totalHits, ArrayList<SearchResultListItem> searchResultList) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATALOG_NAME, catalogName);
        bundle.putParcelableArrayList(KEY_SEARCH_RESULTS, searchResultList);
        bundle.putInt(KEY_TOTAL_HITS, totalHits);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the three fields keep their defaults: null, null and 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogName = arguments.getString(KEY_CATALOG_NAME);
            searchResultList = arguments.getParcelableArrayList(KEY_SEARCH_RESULTS);
            totalHits = arguments.getInt(KEY_TOTAL_HITS);
        }

        xCoreTranslator.translate("search_panel_title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.search_result_fragment, container, false);

        final TextView headline = fragmentView.findViewById(R.id.search_result_headline);
        headline.setText(catalogName);

        final TextView hitsInfo = fragmentView.findViewById(R.id.search_result_info);
        // Each list item stands for one page, so the list size is the page count. For example,
        // totalHits 12 and three items give "12 <hits on> 3 <pages>", with the two words coming
        // from the translator.
        hitsInfo.setText(String.valueOf(totalHits) + " "
                        + xCoreTranslator.translate("search_panel_substring_hits_on") + " "
                        + String.valueOf(searchResultList.size()) + " "
                        + xCoreTranslator.translate("search_panel_substring_pages"));

        final RecyclerView resultList = fragmentView.findViewById(R.id.search_result_list);

        initListView(resultList);

        return fragmentView;
    }

    /**
     * Only a non-empty list gets a layout manager and an adapter. A null or empty list leaves the
     * RecyclerView without either, so it shows no rows.
     */
    private void initListView(final RecyclerView resultList) {
        if (searchResultList != null && searchResultList.size() > 0) {
            resultList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(false);
            resultList.setLayoutManager(layoutManager);
            // The adapter reports a selected item through this callback, which passes it on only
            // while a listener is injected.
            SearchResultAdapter adapter = new SearchResultAdapter(searchResultList, new SearchResultAdapter.ResultListener() {
                @Override
                public void onSelect(SearchResultListItem searchResult) {
                    if (listener != null) {
                        listener.onSearchResultSelected(searchResult);
                    }
                }
            }, xCoreTranslator);

            resultList.setAdapter(adapter);
        }
    }
}
