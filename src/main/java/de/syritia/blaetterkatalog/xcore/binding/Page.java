/*
 * Value object for one catalog page, holding an index, id, name and thumbnail URL through public
 * fields, setters and a bulk set. Equality and hash code use pageId alone, so two pages with the
 * same id are equal whatever their index, name or URL, and two pages with null ids are equal as
 * well.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkedPage;

public class Page implements BookmarkedPage {
	public String pageName;
	public String pageId;
	public String thumbUrl;
	
	public int pageIndex;

	public static Page create (int pageIndex, String pageId, String pageName, String url) { 
		return new Page(pageIndex, pageId, pageName, url); 
	}
	/**
	 * The no-argument factory leaves every string null and pageIndex at 0.
	 */
	public static Page create () { return new Page (); }

	private Page () {
		super ();
	}
	public Page(int pageIndex, String pageId, String pageName, String url) {
        super();
        setPageIndex(pageIndex);
        setPageId(pageId);
        setPageName(pageName);
        setThumbUrl(url);
  }

    @Override
    public String getPageId() {
        return pageId;
    }
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageName() {
        return pageName;
    }
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }

    /**
     * Writes the fields directly and gives the same result as the four setters the constructor
     * calls.
     */
    public void set (int pageIndex, String pageId, String pageName, String url) {
    	this.pageIndex = pageIndex;
    	this.pageId = pageId;
    	this.pageName = pageName;
    	this.thumbUrl = url;
    }

	public String toString() {
		return "Page "+this.pageIndex+"  pageId: "+this.pageId+"  pageName: "+this.pageName+"   url: "+this.thumbUrl + "  uri: "+ thumbUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Page)) return false;

		Page page = (Page) o;

        // True when both ids are null or both are equal strings.
        return !(pageId != null ? !pageId.equals(page.pageId) : page.pageId != null);

    }

	@Override
	public int hashCode() {
		return pageId != null ? pageId.hashCode() : 0;
	}
}
