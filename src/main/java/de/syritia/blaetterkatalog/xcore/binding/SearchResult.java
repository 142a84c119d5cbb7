/*
 * Plain holder for one search response: result code, query id, hit count, server version and time,
 * and the pages with hits. create and createSearchResult both return an empty instance with zero
 * numbers and null references, to be filled through setters, and the full constructor routes every
 * argument through those same setters. The result pages array is stored as given, so later changes
 * to it show here.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class SearchResult {
    private int resultCode;
    private String queryId;
    private int hits;
    private String serverVersion;
    private double serverTime;
    private SearchResultPageArray resultPages;

    private SearchResult () {
        super ();
    }

    public static SearchResult create() {
        return new SearchResult();
    }

    public static SearchResult createSearchResult () {
        return new SearchResult ();
    }

    public SearchResult(int resultCode, String queryId, int hits, String serverVersion, double serverTime, SearchResultPageArray resultPages) {
        super();
        this.setResultCode (resultCode);
        this.setQueryId (queryId);
        this.setHits (hits);
        this.setServerVersion (serverVersion);
        this.setServerTime (serverTime);
        this.setResultPages (resultPages);
    }

    public String getQueryId() {
        return queryId;
    }

    public int getResultCode() {
        return resultCode;
    }
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
    public int getHits() {
        return hits;
    }
    public void setHits(int hits) {
        this.hits = hits;
    }
    public String getServerVersion() {
        return serverVersion;
    }
    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }
    public double getServerTime() {
        return serverTime;
    }
    public void setServerTime(double serverTime) {
        this.serverTime = serverTime;
    }
    public SearchResultPageArray getResultPages() {
        return resultPages;
    }
    public void setResultPages(SearchResultPageArray resultPages) {
        this.resultPages = resultPages;
    }

}
