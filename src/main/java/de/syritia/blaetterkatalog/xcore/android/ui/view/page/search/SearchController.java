/*
 * Drives the in-page search: it shows and hides the search input, sends queries to a
 * SearchQueryProcessor, and turns the returned SearchResult into fragments inside the container
 * that a SearchUiProvider supplies. The constructor takes the injected services, init supplies the
 * data bundle, online flag and processor, and setSearchUiProvider supplies the views. A query
 * first swaps in a progress fragment; the processor later calls handleSearchResult, which replaces
 * it with a result list or an error fragment. The last result is kept, so reopening search shows
 * it again until clear or closeSearch drops it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.syritia.blaetterkatalog.android.codebase.app.BkApplication;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.ScreenUtils;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPageArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Annotated as a single shared instance, so its fields persist across screens, and whoever calls
 * init or setSearchUiProvider last replaces what earlier callers set.
 */
@Singleton
public class SearchController {

    private final Context context;
    private final XCoreAppSettings xCoreAppSettings;
    private final XCoreTranslator xCoreTranslator;

    /**
     * Set by init and null until then; while it is null, executeSearch skips the actual search and
     * cancelSearch does nothing.
     */
    private SearchQueryProcessor searchQueryProcessor;
    /**
     * hideSearchResults, showSearch, viewSearchResults and showEmptySearchResults dereference this
     * without a null check, so setSearchUiProvider must be called before them.
     */
    private SearchUiProvider searchUiProvider;
    private XCoreDataBundle xCoreDataBundle;

    /**
     * Last result passed to handleSearchResult and replayed by startSearchInput; null means there
     * is nothing to replay.
     */
    private SearchResult searchResult;

    /**
     * Set by startSearchInput and cleared by closeSearch; clear leaves it unchanged.
     */
    private boolean searchIsActive;
    /**
     * When true, executeSearch refuses to search without a network connection and shows a toast
     * instead.
     */
    private boolean isCatalogOnline;

    @Inject
    public SearchController(final Context context, final XCoreAppSettings xCoreAppSettings, final XCoreTranslator xCoreTranslator) {
        this.context = context;
        this.xCoreAppSettings = xCoreAppSettings;
        this.xCoreTranslator = xCoreTranslator;
    }

    public void init(
            final XCoreDataBundle xCoreDataBundle,
            final boolean isCatalogOnline,
            final SearchQueryProcessor searchQueryProcessor) {
        this.xCoreDataBundle = xCoreDataBundle;
        this.isCatalogOnline = isCatalogOnline;
        this.searchQueryProcessor = searchQueryProcessor;
    }

    public void setSearchUiProvider(final SearchUiProvider searchUiProvider) {
        this.searchUiProvider = searchUiProvider;
    }

    /**
     * Acts only when a fragment sits in the provider's container; with an empty container, the
     * search component and keyboard are left as they are.
     */
    public void hideSearchResults() {
        Fragment searchFragment = searchUiProvider.provideFragmentManager()
                .findFragmentById(searchUiProvider.provideFragmentContainerResId());

        if (searchFragment != null) {
            searchUiProvider.provideFragmentManager().beginTransaction()
                    .remove(searchFragment)
                    .commit();
            hideSearch();
            Activity activity = getActivity();
            if (activity != null) {
                KeyboardUtils.hideKeyboard(activity);
            }
        }
    }

    /**
     * Resolves an Activity from the injected context: the context itself if it is one, otherwise
     * the application's current activity, otherwise null, so callers must handle null.
     */
    private Activity getActivity() {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof BkApplication) {
            return ((BkApplication) context).getCurrentActivity();
        } else {
            return null;
        }
    }

    /**
     * Hides the page label and shows the search component, then starts input, which also replays
     * any stored result.
     */
    public void showSearch() {
        searchUiProvider.hidePageLabel();

        if (searchUiProvider.provideComponentView() != null) {
            searchUiProvider.provideComponentView().setVisibility(View.VISIBLE);
        }

        startSearchInput();
    }

    public void hideSearch() {
        if (searchUiProvider != null) {
            searchUiProvider.showPageLabel();

            // don't hide the side panel fragment when the search page is closed
            if (!(searchUiProvider instanceof SearchSidePanelFragment)
                    && searchUiProvider.provideComponentView() != null) {
                searchUiProvider.provideComponentView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets to an empty search while keeping search active. It empties the input, removes the
     * result, progress and error fragments, blanks the stored initial query, drops the stored
     * result, refocuses the field, and finally cancels any running request.
     */
    public void clear() {
        if (searchUiProvider != null) {
            if (searchUiProvider.provideQueryInputField() != null) {
                searchUiProvider.provideQueryInputField().setText("");
            }
        }

        FragmentTransaction fragmentTransaction = removeChildFragments();
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }

        if (xCoreDataBundle != null) {
            // Reset only when init has provided a data bundle, matching executeSearch, which
            // stores the query only under the same condition.
            xCoreAppSettings.setInitialSearchQuery("");
        }
        searchResult = null;

        setFocus();

        hideSearchResults();
        cancelSearch();
    }

    /**
     * Trims and URL-encodes a term for a query string: null becomes "", and "  red shoes " becomes
     * "red+shoes". If encoding throws, the trimmed but unencoded term is returned.
     */
    public String sanitizeSearchTermForGETRequest(String searchTerm) {

        if (searchTerm == null) {
            searchTerm = "";
        }

        String answer = searchTerm.trim();

        try {
            answer = URLEncoder.encode(answer, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Timber.w("Can't encode search term.");
        }

        return answer;
    }

    /**
     * Marks search as active and focuses the field; a stored result is rebuilt into fragments
     * right away.
     */
    public void startSearchInput() {
        searchIsActive = true;
        setFocus();

        // showing old search results
        if (searchResult != null) {
            handleSearchResult(searchResult);
        }
    }

    public boolean isSearchActive() {
        return searchIsActive;
    }

    /**
     * Makes the field unfocusable; setFocus is what makes it focusable in touch mode again.
     */
    public void removeFocus() {
        if (searchUiProvider != null) {
            if (searchUiProvider.provideQueryInputField() != null) {
                searchUiProvider.provideQueryInputField().setFocusable(false);
            }
        }
    }

    /**
     * Sets the IME search action and focuses the field with select-all, so typing replaces the old
     * query, then forces the soft keyboard open.
     */
    private void setFocus() {
        if (searchUiProvider != null) {
            final EditText editText = searchUiProvider.provideQueryInputField();

            if (editText != null) {
                editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.setSelectAllOnFocus(true);
                if (context != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        }
    }

    /**
     * Handles a query that is expected to be URL-encoded, since decodeQuery reverses the encoding
     * for display. For an online catalog without a network, it shows a toast and does nothing
     * else. Otherwise it shows the decoded query, swaps in a progress fragment, stores the query
     * as the initial query, optionally logs a tracking event, and hands the query to the processor
     * together with the rewritten search URL.
     */
    public void executeSearch(String query) {
        if (isCatalogOnline && !NetworkUtil.networkIsAvailable(context)) {
            Toast.makeText(context, xCoreTranslator.translate("download_error_no_internet"), Toast.LENGTH_SHORT).show();
        } else {
            if (searchUiProvider != null) {
                if (searchUiProvider.provideQueryInputField() != null) {
                    searchUiProvider.provideQueryInputField().setText(decodeQuery(query));
                }

                FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();

                // On tablets the progress fragment goes into the provider's container, in the same
                // transaction that clears earlier search fragments; on phones it replaces the
                // whole content container.
                if (ScreenUtils.isTablet(context)) {
                    FragmentTransaction fragmentTransaction = removeChildFragments();

                    if (fragmentTransaction != null) {
                        fragmentTransaction
                                .replace(searchUiProvider.provideFragmentContainerResId(), new SearchProgressFragment(), "searchProgressFragment")
                                .commit();
                    }
                } else {
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_container, new SearchProgressFragment(), "searchProgressFragment").commit();
                }

                // Without a processor or data bundle, the progress fragment stays up and no search
                // is started.
                if (searchQueryProcessor != null &&
                        xCoreDataBundle != null) {
                    xCoreAppSettings.setInitialSearchQuery(query);
                    Activity activity = getActivity();
                    // Tracking needs both an Activity and the enabled setting; a missing activity
                    // only skips the event, not the search.
                    if (activity != null && xCoreAppSettings.isFirebaseTrackingEnabled()) {
                        FirebaseTrackingEvent firebaseTrackingEvent = new FirebaseTrackingEvent(getActivity(), FirebaseTrackingType.BKEvent);
                        firebaseTrackingEvent.addStringProperty("eventName", "bksearch");
                        firebaseTrackingEvent.addStringProperty("groupId", xCoreAppSettings.getFirstActiveGroupId());
                        firebaseTrackingEvent.addStringProperty("editionId", xCoreAppSettings.getCatalogIdentifier());
                        firebaseTrackingEvent.addStringProperty("editionName", xCoreAppSettings.getCatalogName());
                        firebaseTrackingEvent.addStringProperty("date", "");
                        firebaseTrackingEvent.addStringProperty("query", query);
                        firebaseTrackingEvent.forceLog();
                    }
                    searchQueryProcessor.doSearch(query, editQueryInSearchUrl(query), xCoreAppSettings.isAppendSearchQuery());
                }
            }
        }
    }

    /**
     * Replaces the value of the query parameter in the configured search URL: with query "shoes",
     * "…?query=abc&page=1" becomes "…?query=shoes&page=1". The lazy match stops at the next '&',
     * so a query parameter with no '&' after it is left unchanged. Returns null when no search URL
     * is configured.
     */
    private String editQueryInSearchUrl(final String query) {
        if (xCoreAppSettings.getSearchURL() != null) {
            return xCoreAppSettings.getSearchURL().replaceAll("query=.*?(?=&)", "query=" + query);
        }
        return null;
    }

    /**
     * Null or empty input gives "", and "red+shoes" decodes to "red shoes"; a decoding failure
     * also yields "".
     */
    private String decodeQuery(final String query) {
        if (Strings.nullOrEmpty(query)) {
            return "";
        }

        try {
            return URLDecoder.decode(query, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Timber.w("Can't encode search term.");
            return "";
        }
    }

    /**
     * Stores the result, then turns each page that carries page data into a list item while
     * summing the hits; pages with 3 and 5 hits give two rows and a total of 8. Null pages, and
     * pages without page data, are skipped and add nothing. A null result, or one without result
     * pages, shows the error fragment instead.
     */
    public void handleSearchResult(final SearchResult result) {
        searchResult = result;

        if (result != null && result.getResultPages() != null) {
            Timber.d("search result code %d", result.getResultCode());

            SearchResultPageArray searchResultPageArray = result.getResultPages();

            List<SearchResultListItem> searchResultList = new ArrayList<>(searchResultPageArray.size());

            int numberOfHits = 0;

            for (SearchResultPage searchResultPage : searchResultPageArray.getSearchResultPageArrayList()) {
                if (searchResultPage != null && searchResultPage.getPage() != null) {
                    numberOfHits += searchResultPage.getHitsPerPage();
                    searchResultList.add(new SearchResultListItem(
                        searchResultPage.getPage().getPageIndex(),
                        searchResultPage.getPage().getPageName(),
                        searchResultPage.getPage().getThumbUrl(),
                        searchResultPage.getHitsPerPage(),
                        searchResultPage.getHtmlText()));
                }
            }

            // The cast holds because the list was created as an ArrayList above.
            viewSearchResults((ArrayList<SearchResultListItem>) searchResultList, numberOfHits);
        } else {
            if (result != null) {
                Timber.w("handle search error code %d", result.getResultCode());
            }

            showEmptySearchResults();
        }
    }

    /**
     * Fully exits search: it unfocuses the field, cancels the request, empties and hides the input
     * along with the keyboard, forgets the stored result, removes the shown fragment and marks
     * search inactive. The component is hidden only when the input field exists as well.
     */
    public void closeSearch() {
        removeFocus();
        cancelSearch();

        if (searchUiProvider != null) {

            if (searchUiProvider.provideQueryInputField() != null) {
                searchUiProvider.provideQueryInputField().setText("");

                if(searchUiProvider.provideComponentView() != null) {
                    searchUiProvider.provideComponentView().setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboardFrom(context, searchUiProvider.provideComponentView()
                            .getRootView());
                }
            }
        }

        searchResult = null;
        hideSearchResults();
        searchIsActive = false;
    }

    private void cancelSearch() {
        if (searchQueryProcessor != null) {
            searchQueryProcessor.cancelSearch();
        }
    }

    /**
     * The headline passed to the fragment is the catalog name, not the query.
     */
    private void viewSearchResults(ArrayList<SearchResultListItem> searchResultList, final int numberOfHits) {
        Fragment searchResultFragment = SearchResultFragment.createInstance(xCoreAppSettings.getCatalogName(), numberOfHits, searchResultList);
        searchUiProvider.provideFragmentManager().beginTransaction()
                .replace(searchUiProvider.provideFragmentContainerResId(), searchResultFragment, "searchResultFragment")
                .commit();
    }

    private void showEmptySearchResults() {
        SearchResultErrorFragment searchResultErrorFragment = new SearchResultErrorFragment();
        searchUiProvider.provideFragmentManager().beginTransaction()
                .replace(searchUiProvider.provideFragmentContainerResId(), searchResultErrorFragment, "searchResultErrorFragment")
                .commit();
    }

    /**
     * Builds, but does not commit, a transaction removing the three tagged search fragments, so
     * callers can add more operations to it; returns null without a provider or fragment manager.
     */
    private FragmentTransaction removeChildFragments() {

        if (searchUiProvider != null && searchUiProvider.provideFragmentManager() != null) {

            FragmentManager fragmentManager = searchUiProvider.provideFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            Fragment searchResultErrorFragment = fragmentManager.findFragmentByTag("searchResultErrorFragment");

            if (searchResultErrorFragment != null) {
                fragmentTransaction.remove(searchResultErrorFragment);
            }

            Fragment searchProgressFragment = fragmentManager.findFragmentByTag("searchProgressFragment");

            if (searchProgressFragment != null) {
                fragmentTransaction.remove(searchProgressFragment);
            }

            Fragment searchResultFragment = fragmentManager.findFragmentByTag("searchResultFragment");

            if (searchResultFragment != null) {
                fragmentTransaction.remove(searchResultFragment);
            }

           return fragmentTransaction;
        }

        return null;
    }
}
