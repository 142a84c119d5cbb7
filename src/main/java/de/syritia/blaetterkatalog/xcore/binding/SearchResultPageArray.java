/*
 * Growable list of SearchResultPage entries; get throws for an index out of range, and the getter
 * and setter hand out and replace the backing list by reference, so the caller and this object
 * share one list.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class SearchResultPageArray {
	
	private ArrayList <SearchResultPage> array;

	public static SearchResultPageArray create () {
		return new SearchResultPageArray ();
	}
	
	public SearchResultPageArray () {
		super ();
		array = new ArrayList <SearchResultPage> ();
	}

	public int size () {
		return array.size ();
	}

	public void add (SearchResultPage p) {
		 array.add (p);
	}

	public SearchResultPage get (Integer no) {
        return array.get(no);
	}

	public ArrayList <SearchResultPage> getSearchResultPageArrayList () { return array; }

	public void setSearchResultPageArrayList (ArrayList <SearchResultPage> array) { this.array = array;}

}
