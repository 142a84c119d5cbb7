/*
 * Groups the hits found on one page, merges hits whose rectangles coincide, and orders pages by
 * numeric page id. addHit looks for an existing hit whose coordinate string appears inside the new
 * hit's string at number boundaries; if one is found, it takes over the new hit's data, otherwise
 * the new hit is appended. getHitsPerPage prefers an explicitly set count and otherwise returns
 * the number of merged hits.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchResultPage implements Comparable<SearchResultPage>{
	private Page page;
	private int hitsPerPage;
	private String htmlText;
	final List<SearchResultHit> searchResultHits = new ArrayList<SearchResultHit>();
	public String originalQuery;

	private SearchResultPage () {
		super ();
	}

	public SearchResultPage(Page page, int hitsPerPage, String htmlText) {
		super();
		this.setPage (page);
		this.setHitsPerPage (hitsPerPage);
		this.setHtmlText(htmlText);
	}
	/**
	 * Sets only the page and the query text; the hit count stays 0, so getHitsPerPage reports the
	 * list size.
	 */
	public SearchResultPage (Page currentPageToRender, String strPage) {
		this.page = currentPageToRender;
		this.originalQuery = strPage;
	}

	public static SearchResultPage create () {return new SearchResultPage();}

	public void set (Page page, int hitsPerPage, String htmlText) {
		this.setPage (page);
		this.setHitsPerPage (hitsPerPage);
		this.setHtmlText(htmlText);
	}

	public Page getPage() {
		return page;
	}
	public void setPage(Page page) {
		this.page = page;
	}
	public void setHitsPerPage (int hitsPerPage) {
		this.hitsPerPage = hitsPerPage;
	}
	public String getHtmlText() {
		return htmlText;
	}
	public void setHtmlText(String htmlText) {
		this.htmlText = htmlText;
	}

	public void addHits(SearchResultPage p) {
		if (p==null) return;
		for (SearchResultHit h:p.getSearchResultHits()) {
			addHit(h);
		}
	}
	/**
	 * For example, an existing hit "5,6,7,8" inside a new "1,2,3,4;5,6,7,8" is updated rather than
	 * duplicated.
	 */
	public void addHit(SearchResultHit lastHit) {
		SearchResultHit newHit = getHitContainedInCoordinates(lastHit.getCoordsAsString());
		if (newHit == null) {
			searchResultHits.add(lastHit);
		} else {
			newHit.updateFromHit(lastHit);
		}
	}

	public int getHitsPerPage() {
		if (hitsPerPage != 0) return hitsPerPage;
		else return getSearchResultHits().size();
	}

	private SearchResultHit getHitContainedInCoordinates(final String coordinatesStr) {
		for (SearchResultHit hit : searchResultHits) {
			if(containsCoords(coordinatesStr, hit.getCoordsAsString())) {
				return hit;
			}
		}
		return null;
	}

	private static boolean containsCoords(String coordinatesStr, String existing) {
		// For example, existing "5,6,7,8" in "1,2,3,4;15,6,7,8" is found at index 9 after the
		// digit 1, so it is rejected, and the search goes on from index 10; digits and '.' count
		// as number characters.
		int i = coordinatesStr.indexOf(existing);
		while (i >= 0) {
			int end = i + existing.length();
			boolean startOk = i == 0 || !isNumberChar(coordinatesStr.charAt(i - 1));
			boolean endOk = end == coordinatesStr.length() || !isNumberChar(coordinatesStr.charAt(end));
			if (startOk && endOk) return true;
			i = coordinatesStr.indexOf(existing, i + 1);
		}
		return false;
	}

	private static boolean isNumberChar(char c) {
		return Character.isDigit(c) || c == '.';
	}

	public List<SearchResultHit> getSearchResultHits() {
		return searchResultHits;
	}

	public String toString() {
		return "SearchResultPage "+(this.page==null?"null page":this.page)+"  hits: "+this.getHitsPerPage()+"  text: "+this.originalQuery;
	}

	public int getMinHitId() {
		Integer result = null;

		for (SearchResultHit hit : searchResultHits) {
			// Negative ids are skipped; when no id is non-negative, the result is 0.
			if(hit.getId() >= 0) {
				if (result != null) {
					result = Math.min(result, hit.getId());
				} else {
					result = hit.getId();
				}
			}
		}

		return (result == null ? 0 : result);
	}

	public int getMaxHitId() {
		// Starting at 0 means an empty list or a list of only negative ids gives 0.
		int result = 0;

		for (SearchResultHit hit : searchResultHits) {
			result = Math.max(result, hit.getId());
		}

		return result;
	}

	@Override
	public int compareTo(SearchResultPage page) {
		// Pages without a Page sort first, and ids compare numerically, so "12" sorts after "3"
		// (12 - 3 = 9).
		if (page.page == null && this.page == null) {
			return 0;
		} else if (this.page == null) {
			return -1;
		} else if (page.page == null) {
			return 1;
		} else {
			int pageId1 = pageIdAsInteger(this.page.getPageId());
			int pageId2 = pageIdAsInteger(page.page.getPageId());

			return pageId1 - pageId2;
		}
	}

	private static int pageIdAsInteger(String pageId) {
		if (pageId == null) {
			return 0;

		} else {
			Integer result = 0;
			// An id that is not an integer is logged and counts as 0, as a null id does.
			try {
				result = Integer.valueOf(pageId);
			} catch (NumberFormatException e) {
				Timber.e("Could not format %s as integer.", pageId);
			}

			return result;
		}
	}


}
