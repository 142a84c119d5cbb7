package de.syritia.blaetterkatalog.xcore.binding;

import android.content.Context;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer;
import de.syritia.blaetterkatalog.xcore.android.util.OfflineSearchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

/**
 * Offline search over the bundled SQLite file. The last successful result is kept so getHighlights
 * can answer per page.
 */
public class OfflineSearch {

    public final static int SEARCH_MODE_AND = 1;
    public final static int SEARCH_MODE_OR = 2;


    /**
     * All settings are read from the application config once, when the class is initialised. Later
     * config changes are not seen unless these fields are reassigned.
     */
    public static boolean ENABLE_ARTNO_SEARCH = Application.getConfig().getOfflineSearchEnableArtnoSearch();
    public static boolean ADDITIONAL_UNFILTERED_SEARCH = Application.getConfig().getOfflineSearchAdditionalUnfilteredSearch();
    /**
     * whether '*blueberry' can be entered
     */
    public static boolean ALLOW_LEADING_WILDCARD = Application.getConfig().getOfflineSearchUseLeadingWildcard();
    /**
     * whether 'blueberry*' can be entered
     */
    public static boolean ALLOW_TRAILING_WILDCARD = Application.getConfig().getOfflineSearchUseTrailingWildcard();
    public static boolean USE_WILDCARDS_FOR_ARTNOSEARCH = Application.getConfig().getOfflineSearchUseWildcardForArtno();
    /**
     * limit result pages when searching the database
     */
    public static int DATABASE_SEARCH_LIMIT = Application.getConfig().getOfflineDatabaseSearchLimit();
    /**
     * limit result pages before getting pages
     */
    public static int RESULT_PAGES_SEARCH_LIMIT = Application.getConfig().getOfflineResultPagesSearchLimit();
    /**
     * stop combining search result if it reduces the result to 0
     * Example:
     * 'car' - 102 results
     * 'car emission' - 102 results
     * 'car emission electric drive' - 4 results
     * 'car emission electric xyz' - 0 results
     * with this option the search will stop combining on xyz so we get 4 results
     */
    public static boolean STOP_AND_COMBINE_TO_EMPTY_RESULT = Application.getConfig().getOfflineSearchStopAndCombineToEmpty();
    public static boolean CLEAN_TOKENS = Application.getConfig().getOfflineSearchCleanTokens();
    /**
     * How to split the query into tokens
     */
    public static String QUERY_TOKEN_DELIMITER = " ";

    /**
     * Meant to be SEARCH_MODE_AND or SEARCH_MODE_OR. Any other value logs an error per token and
     * keeps only the first token's result.
     */
    public static int SEARCH_MODE = Application.getConfig().getOfflineSearchMode();
    SearchResult currentSearchResult = null;
    public static OfflineSearch create() {
        return new OfflineSearch();
    }

    private OfflineSearch() {

    }


    /**
     * Stages run in order and each one runs only if the previous stages found nothing:
     * article-number search on the cleaned query, then the raw query, then one search per token
     * combined by SEARCH_MODE. Returns null if there is no search file or context, or if anything
     * throws.
     */
    public SearchResult search(String query) {
        // Without the database file a null result is returned, not an empty one.
        File offlineSearchFile = FileLoaderFactory.getOfflineFile("/sqlite/bksearch.db");
        if (offlineSearchFile == null) {
            Timber.i("No offline search file found.");
            return null;
        } else {
            Timber.d("Using offline search file: '%s'.", offlineSearchFile.getAbsolutePath());
        }
        Context context = XCoreRenderer.getCurrentXCoreContext();
        if (context == null) {
            Timber.e("XCore-Context already null. Can't perform offline search.");
            return null;
        }
        OfflineSearchHelper helper = null;
        try {
            helper = new OfflineSearchHelper(context, offlineSearchFile);
            long starttime = System.currentTimeMillis();

            // e.g. " AB-12/x " becomes "AB12x". Null or blank input gives null.
            String artnoCleanedQuery = getArtnoQuery(query);
            Log.debug("OfflineSearch", "artno query: " + artnoCleanedQuery);
            ArrayList<SearchResultPage> searchResultPageList = null;
            // With artno search disabled the list stays null, so the later stages always run.
            if (ENABLE_ARTNO_SEARCH) {
                if (USE_WILDCARDS_FOR_ARTNOSEARCH) {
                    searchResultPageList = helper.search(artnoCleanedQuery, ALLOW_LEADING_WILDCARD, ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);
                } else {
                    searchResultPageList = helper.search(artnoCleanedQuery, false, false, DATABASE_SEARCH_LIMIT);
                }
            }
            Log.debug("OfflineSearch", "artno query result: " + ((searchResultPageList != null) ? searchResultPageList.size() : "null") + " result pages");
            if (!hasResults(searchResultPageList)) {
                Log.debug("OfflineSearch", "artno query: " + artnoCleanedQuery + " has " + ((searchResultPageList != null) ? searchResultPageList.size() : "null") + " results");
                if (ADDITIONAL_UNFILTERED_SEARCH) {
                    searchResultPageList = helper.search(query, ALLOW_LEADING_WILDCARD, ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);
                    Log.debug("OfflineSearch", "unfiltered query: " + query + " has " + ((searchResultPageList != null) ? searchResultPageList.size() : "null") + " results");
                }

                if (!hasResults(searchResultPageList)) {
                    /*
                    Do a search for each token and combine the results according to SEARCH_MODE
                     */
                    StringTokenizer st = new StringTokenizer(query, QUERY_TOKEN_DELIMITER);
                    // Reset so the first token result with hits becomes the starting set. An empty set
                    // from the earlier stages would otherwise stay empty under AND.
                    searchResultPageList = null;
                    tokenLoop:
                    while (st.hasMoreTokens()) {
                        String currentToken = st.nextToken();
                        // A token made only of punctuation, e.g. "-", is cleaned to an empty
                        // string before searching.
                        if (CLEAN_TOKENS) {
                            currentToken = getCleanQuery(currentToken);
                        }
                        ArrayList<SearchResultPage> currentSearchResultPageList = helper.search(currentToken, ALLOW_LEADING_WILDCARD, ALLOW_TRAILING_WILDCARD, DATABASE_SEARCH_LIMIT);

                        // combine the new search result with the result of the previous tokens
                        Log.debug("OfflineSearch", "query token: " + currentToken + " with " + ((currentSearchResultPageList != null) ? currentSearchResultPageList.size() : "null") + " results");
                        if (searchResultPageList != null) {
                            switch (SEARCH_MODE) {
                                // A token with no hits leaves the set unchanged. Pages are dropped
                                // only when a token with hits does not contain them.
                                case SEARCH_MODE_AND:
                                    // copy, as combineResultWithAnd changes the given list
                                    ArrayList<SearchResultPage> oldResultList = new ArrayList<SearchResultPage>(searchResultPageList);
                                    searchResultPageList = combineResultWithAnd(searchResultPageList, currentSearchResultPageList);
                                    if (STOP_AND_COMBINE_TO_EMPTY_RESULT) {
                                        if (hasResults(oldResultList) && !hasResults(searchResultPageList)) {
                                            Log.debug("OfflineSearch", "stop and combining as this would result in empty result for " + query + " at current token " + currentToken);
                                            //stop searching and keep the results of the previous tokens
                                            searchResultPageList = oldResultList;
                                            break tokenLoop;
                                        }
                                    }
                                    break;
                                case SEARCH_MODE_OR:
                                    searchResultPageList = combineResultWithOr(searchResultPageList, currentSearchResultPageList);
                                    break;
                                default:
                                    Log.error("OfflineSearch", "unsupported search mode " + SEARCH_MODE);
                            }
                        } else if (hasResults(currentSearchResultPageList) || !st.hasMoreTokens()) {
                            // The first token result with hits, or the last token's result if no
                            // token had hits, becomes the running set.
                            searchResultPageList = currentSearchResultPageList;
                        }
                        Log.debug("OfflineSearch", "combine results to : " + ((searchResultPageList != null) ? searchResultPageList.size() : "null") + " results");
                    }
                    // Only OR results are sorted. AND keeps the order of the first token's result.
                    if (SEARCH_MODE == SEARCH_MODE_OR) {
                        Collections.sort(searchResultPageList, new Comparator<SearchResultPage>() {
                            //sort by hits per page, most hits first
                            @Override
                            public int compare(SearchResultPage lhs, SearchResultPage rhs) {
                                // Descending by hits, e.g. pages with 5, 2 and 9 hits come out as
                                // 9, 5, 2.
                                return rhs.getHitsPerPage() - lhs.getHitsPerPage();
                            }
                        });
                        for (SearchResultPage searchResultPage : searchResultPageList) {
                            Log.debug("OfflineSearch", "sorted or: " + searchResultPage);
                        }
                    }

                } else {
                    Log.debug("OfflineSearch", "unfiltered query: " + artnoCleanedQuery + " has " + searchResultPageList.size() + " results");
                }

            } else {
                Log.debug("OfflineSearch", "artno query: " + artnoCleanedQuery + " has " + searchResultPageList.size() + " results");
            }
            // e.g. 30 pages with a limit of 20 keeps the first 20, which in OR mode are the pages
            // with the most hits. The sublist is copied so the list is not a view on the longer
            // one.
            if (searchResultPageList.size() > RESULT_PAGES_SEARCH_LIMIT) {
                searchResultPageList = new ArrayList<SearchResultPage>(searchResultPageList.subList(0, RESULT_PAGES_SEARCH_LIMIT));
            }
            long timeForSearching = System.currentTimeMillis() - starttime;
            Log.debug("OfflineSearch", "time " + timeForSearching + " ms");
            long textStarttime = System.currentTimeMillis();
            for (SearchResultPage searchResultPage : searchResultPageList) {
                // Runs only for the kept pages, which is why the trimming happens first.
                helper.getSurroundingText(searchResultPage, 7);
            }
            long timeForGettingText = System.currentTimeMillis() - textStarttime;
            Log.debug("OfflineSearch", "text " + timeForGettingText + " ms");
            // Seconds, e.g. 1534 ms gives 1.534.
            double responsetime = ((System.currentTimeMillis() - starttime) / 1000.0);
            if (searchResultPageList != null) {

                // Status 0 when at least one page was found, 1 when none was.
                int searchResult = (searchResultPageList.size()>0)?0:1;
                // Sum of per-page hits, e.g. pages with 3 and 4 hits give 7.
                int hitsInTotal = 0;
                for (SearchResultPage searchResultPage : searchResultPageList) {
                    hitsInTotal += searchResultPage.getHitsPerPage();
                }

                SearchResult currentResult = null;
                SearchResultPageArray array = new SearchResultPageArray();
                array.setSearchResultPageArrayList(searchResultPageList);
                currentResult = new SearchResult(searchResult, query, hitsInTotal, null, responsetime, array);
                currentSearchResult = currentResult;//save current result for getHighlights();
                return currentResult;
            }
            return null;
        } catch (Exception ex) {
            Timber.e(ex, "Error on offline search.");
            Log.error("OfflineSearch", "failed - no results");
        } finally {
            try {
                if (helper != null) {
                    helper.close();
                }
            } catch (Exception ex) {
                //ignore error as we don't use any data anymore
            }
        }
        return null;
    }

    /**
     * Null and empty count the same: no results.
     */
    private boolean hasResults(List<SearchResultPage> resultList) {
        if (resultList == null) {
            return false;
        } else {
            if (resultList.size() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Combine two results using "AND" - which means which means if in both SearchResult's is a page
     * the figure will be contained in the result combined.
     *
     * @param oldResult    the first result we got from searching for the first token
     * @param currentToken result we got from searching for the current token
     * @return A list of result pages whre both contain at least one hit of the searched token
     */
    private ArrayList<SearchResultPage> combineResultWithAnd(ArrayList<SearchResultPage> oldResult, ArrayList<SearchResultPage> currentToken) {
        // Changes oldResult in place and returns it, or a new list when oldResult is null. Kept
        // pages receive the current token's hits. When the current token has no hits, the old list
        // comes back unchanged.
        ArrayList<SearchResultPage> combinedResult = oldResult;
        if (combinedResult == null) {
            combinedResult = new ArrayList<SearchResultPage>();
        }
        if (!hasResults(currentToken)) {
            return combinedResult;//return what we had before
        }
        //find results from oldResult that are also in currentToken result
        //1st step: collect results of old result that doesn't appear in current result
        HashMap<SearchResultPage, String> noneCommonResults = new HashMap<SearchResultPage, String>();
        for (SearchResultPage resultPageFromOldResult : combinedResult) {
            SearchResultPage resultPageFromCurrentToken = contains(currentToken, resultPageFromOldResult);
            if (resultPageFromCurrentToken == null) {
                noneCommonResults.put(resultPageFromOldResult, "");
            } else {
                //add hits from resultPageFromCurrentToken to resultPageFromOldResult
                resultPageFromOldResult.addHits(resultPageFromCurrentToken);
            }
        }
        //2nd step: remove all older pages that didn't occur in current result from resultList
        //we need this extra cycle as we can't modify the result list we are iterating through
        for (SearchResultPage currentItem : noneCommonResults.keySet()) {
            combinedResult.remove(currentItem);
        }
        return combinedResult;
    }
    /**
     * Combine two results using "OR" - which means if in both SearchResults's same page is contained
     * the figure will be combined in one result item in order to don't see the page twice
     *
     * @param oldResult    the first result we got from searching for the first token
     * @param currentToken result we got from searching for the current token
     * @return A list of result pages where the count of hits from both result list's is combined
     * for common pages and all that are included in one are contained in the combined result
     */
    private ArrayList<SearchResultPage> combineResultWithOr(ArrayList<SearchResultPage> oldResult, ArrayList<SearchResultPage> currentToken) {
        // Changes oldResult in place. Pages not yet present are appended at the end, and pages
        // already present receive the extra hits. Pages are matched by page id.
        ArrayList<SearchResultPage> combinedResult = oldResult;
        if (combinedResult == null) {
            combinedResult = new ArrayList<SearchResultPage>();
        }
        if (!hasResults(currentToken)) {
            return combinedResult;//return what we had before
        }
        //find results from currentToken result that are not in oldResult result
        for (SearchResultPage resultPageFromCurrentToken : currentToken) {
            SearchResultPage resultPageFromOldResult = contains(combinedResult, resultPageFromCurrentToken);
            if (resultPageFromOldResult == null) {
                combinedResult.add(resultPageFromCurrentToken);
            } else {
                //add hits from resultPageFromCurrentToken to resultPageFromOldResult
                resultPageFromOldResult.addHits(resultPageFromCurrentToken);
            }
        }
        return combinedResult;
    }

    /**
     * Check whether the list contains the searchResultPageToCheck
     *
     * @return either the page object found in searchResultPageList or null if the pages id's to
     * be compared are not equal
     */
    private SearchResultPage contains(List<SearchResultPage> searchResultPageList, SearchResultPage searchResultPageToCheck) {
        // Matching is by page id, not object identity. Returns the first match. A page with no id
        // never matches.
        if (searchResultPageList == null) {
            return null;
        }
        if (searchResultPageList.size() == 0) {
            return null;
        }
        String idToCheck = null;
        if (searchResultPageToCheck != null) {
            if (searchResultPageToCheck.getPage() != null) {
                if (searchResultPageToCheck.getPage().getPageId() != null) {
                    idToCheck = searchResultPageToCheck.getPage().getPageId();
                }
            }
        }
        if (idToCheck == null) {
            return null;
        }
        for (SearchResultPage currentItem : searchResultPageList) {
            if (currentItem.getPage() != null) {
                if (currentItem.getPage().getPageId() != null) {
                    if (idToCheck.equals(currentItem.getPage().getPageId())) {
                        return currentItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Do some clean up work
     */
    private String getCleanQuery(String query) {
        //by default we remove all chars except alphabetics and numbers
        return getArtnoQuery(query);
    }

    /**
     * Clean the query so artno search finds the query
     */
    private String getArtnoQuery(String query) {
        //remove all chars beside alphabetic and number
        if (query == null) {
            return null;
        }
        // Keeps only letters and digits. Input made only of other characters, e.g. "--", gives an
        // empty string, not null.
        query = query.trim();
        if (query.length() == 0) {
            return null;
        }
        String cleanedQuery = "";
        for (int i = 0; i < query.length(); i++) {
            char ch = query.charAt(i);
            if (isValidChar(ch)) {
                cleanedQuery += ch;
            }
        }
        return cleanedQuery;
    }

    /**
     * Accepts any Unicode letter or digit, so e.g. "ä" is kept.
     */
    private static boolean isValidChar(char ch) {
        return ((Character.isDigit(ch)) || (Character.isAlphabetic(ch)));
    }

    private static boolean isAlphabetic(char ch) {
        int type = Character.getType(ch);
        if (type == Character.UPPERCASE_LETTER) return true;
        if (type == Character.LOWERCASE_LETTER) return true;
        if (type == Character.TITLECASE_LETTER) return true;
        if (type == Character.MODIFIER_LETTER) return true;
        if (type == Character.OTHER_LETTER) return true;
        if (type == Character.LETTER_NUMBER) return true;
        return false;
    }

    /**
     * Get the SearchHighlights of the given page from the last search result
     *
     * @return the highlights of the page or null
     */
    public SearchHighlights getHighlights(String pageId) {
        if (pageId == null) {//if null - bad call to this method
            return null;
        }
        if (currentSearchResult == null) {//no offline result
            return null;
        }
        if (currentSearchResult.getResultPages() == null) {//no results
            return null;
        }
        SearchHighlights searchHighlights = null;
        // Reads the latest successful result only; a failed or null search leaves the previous one
        // in place. Returns null when the page id is not among its pages.
        for (SearchResultPage page : currentSearchResult.getResultPages().getSearchResultPageArrayList()) {
            if (pageId.equals(page.getPage().getPageId())) {//page id matches current page
                //set highlights for the page
                List<int[]> coordinateTuples = new ArrayList<int[]>();
                for (SearchResultHit hit : page.getSearchResultHits()) {
                    coordinateTuples.addAll(hit.getCoordinateTuples());
                }
                searchHighlights = new SearchHighlights(coordinateTuples);
                break;
            }
        }
        return searchHighlights;
    }
}
