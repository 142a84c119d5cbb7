/*
 * A side panel with a search input. It registers itself with the injected SearchController as the
 * SearchUiProvider, so the controller can reach its input field, its component view, and its child
 * fragment manager and container id. A query can arrive through the createInstance arguments,
 * through saved state, or through setSearchQuery. An argument query runs once and is then removed
 * from the arguments. A query can also be typed and sent with the keyboard's search action.
 * onDestroy detaches the listeners and unregisters the fragment from the controller.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class SearchSidePanelFragment extends DaggerFragment implements SearchUiProvider {

    /**
     * The same query key is used both in the arguments and in the saved instance state.
     */
    private static final String BUNDLE_SEARCH_QUERY = "searchSidePanelFragment_searchquery";
    private static final String BUNDLE_SEARCH_APPEND_QUERY = "searchSidePanelFragment_appendquery";

    @Inject
    XCoreTranslator xCoreTranslator;

    @Inject
    SearchController searchController;


    private String currentSearchQuery;
    private EditText queryInputField;
    private View searchInputComponent;

    /**
     * The query is stored only when it is non-empty, so a present key always means a real query.
     * The append flag is stored in every case.
     */
    public static SearchSidePanelFragment createInstance(final String searchQuery, boolean appendSearchQuery) {
        Bundle args = new Bundle();
        if (Strings.notNullOrEmpty(searchQuery)) {
            args.putString(BUNDLE_SEARCH_QUERY, searchQuery);
        }
        args.putBoolean(BUNDLE_SEARCH_APPEND_QUERY, appendSearchQuery);

        SearchSidePanelFragment fragment = new SearchSidePanelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here as well as in onAttach. initSearchQuery may then run a search
        // at once, because injection has already happened during attach.
        searchController.setSearchUiProvider(this);
        initSearchQuery(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null or empty query is not saved, so initSearchQuery then falls back to the arguments.
        if (Strings.notNullOrEmpty(currentSearchQuery)) {
            outState.putString(BUNDLE_SEARCH_QUERY, currentSearchQuery);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.search_panel_fragment, container, false);
        // The panel eats every touch so that taps on it do not reach the views behind it.
        disableTouchEvents(fragmentView);

        final TextView headerLabel = fragmentView.findViewById(R.id.side_panel_header_label);

        headerLabel.setText(xCoreTranslator.translate("search_panel_title"));

        searchInputComponent = fragmentView.findViewById(R.id.search_input_component);
        // The close button may be missing from the layout, so it is wired only when it is found.
        View searchCloseButton = searchInputComponent.findViewById(R.id.search_close_btn);
        if (searchCloseButton != null) {
            searchCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchController.clear();
                }
            });
        }

        queryInputField = fragmentView.findViewById(R.id.search_query_input);
        // This fills the field with the query from saved state or the arguments. In onCreate the
        // field does not exist yet, so it is set here.
        queryInputField.setText(currentSearchQuery);
        queryInputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false, so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH &&
                        searchController != null) {
                    // If sanitizing leaves nothing, no search runs, but the keyboard is still
                    // hidden and the action still counts as handled.
                    String searchQuery = searchController.sanitizeSearchTermForGETRequest(queryInputField.getText().toString());

                    if (!TextUtils.isEmpty(searchQuery)) {
                        queryInputField.clearFocus();
                        searchController.executeSearch(searchQuery);
                    }

                    KeyboardUtils.hideKeyboardFrom(getContext(), searchInputComponent);

                    return true;
                }

                return false;
            }
        });


        return fragmentView;
    }

    @Override
    public EditText provideQueryInputField() {
        return queryInputField;
    }

    /**
     * The panel has no page label, so both label methods do nothing.
     */
    @Override
    public void hidePageLabel() {

    }

    @Override
    public void showPageLabel() {

    }

    /**
     * Removing the listeners and the provider registration keeps the controller from calling back
     * into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (searchInputComponent != null) {
            View searchCloseButton = searchInputComponent.findViewById(R.id.search_close_btn);
            if (searchCloseButton != null) {
                searchCloseButton.setOnClickListener(null);
            }
        }

        if (queryInputField != null) {
            queryInputField.setOnEditorActionListener(null);
        }

        if (searchController != null) {
            searchController.setSearchUiProvider(null);
        }
    }

    /**
     * super.onAttach runs the Dagger injection, so searchController can be used only after it.
     * onAttach comes before onCreate, so a query seen here can only come from a setSearchQuery
     * call made before attach, while the controller was still null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (searchController != null) {
            searchController.setSearchUiProvider(this);
            if (Strings.notNullOrEmpty(currentSearchQuery)) {
                searchController.executeSearch(currentSearchQuery);
                // clear search query - it is triggered only once per instance
                getArguments().remove(BUNDLE_SEARCH_QUERY);
                currentSearchQuery = null;
            }
        }
    }

    @Override
    public int provideFragmentContainerResId() {
        return R.id.fragment_container;
    }

    @Override
    public FragmentManager provideFragmentManager() {
        return this.getChildFragmentManager();
    }

    @Override
    public View provideComponentView() {
        return searchInputComponent;
    }

    /**
     * Returning true marks every touch on the panel as handled.
     */
    private void disableTouchEvents(View fragmentView) {
        if (fragmentView != null) {
            fragmentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        }
    }

    /**
     * The search runs at once only when a controller exists and the query is non-empty. Otherwise
     * the query is kept, and onAttach runs it later.
     */
    public void setSearchQuery(String searchQuery) {
        currentSearchQuery = searchQuery;
        if (searchController != null && Strings.notNullOrEmpty(searchQuery)) {
            searchController.executeSearch(searchQuery);
        }
    }

    /**
     * Saved state wins over the arguments. A saved query only refills the field and runs no
     * search. An argument query goes through setSearchQuery, which runs it, and is then removed so
     * a later onCreate will not run it again.
     */
    private void initSearchQuery(Bundle savedInstanceState) {
        // Restore a query from a saved state, else take it from the arguments
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_SEARCH_QUERY)
                && Strings.notNullOrEmpty(savedInstanceState.getString(BUNDLE_SEARCH_QUERY))) {
            currentSearchQuery = savedInstanceState.getString(BUNDLE_SEARCH_QUERY);

            if (queryInputField != null) {
                queryInputField.setText(currentSearchQuery);
            }
        } else {
            if (getArguments() != null && getArguments().containsKey(BUNDLE_SEARCH_QUERY)) {
                if (Strings.notNullOrEmpty(getArguments().getString(BUNDLE_SEARCH_QUERY))) {
                    setSearchQuery(getArguments().getString(BUNDLE_SEARCH_QUERY));
                    // clear search query - it is triggered only once per instance
                    getArguments().remove(BUNDLE_SEARCH_QUERY);
                }
            }
        }
    }

    /**
     * This replaces the injected controller but does not register this fragment with the new one.
     */
    public void setSearchController(SearchController searchController) {
        this.searchController = searchController;
    }
}
