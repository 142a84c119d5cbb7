/*
 * Growable list of Page objects; get takes an index and throws for positions out of range, and
 * getArray returns the live backing list, so changes made through it show here.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class PageArray {
	
	private ArrayList <Page> array;

	public static PageArray create () {
		return new PageArray ();
	}
	
	public PageArray () {
		super ();
		array = new ArrayList <Page> ();
	}

	public int size () {
		return array.size ();
	}

	public void add (Page p) {
		 array.add (p);
	}

	public Page get (Integer no) {
        return array.get(no);
	}

	public ArrayList <Page> getArray () { return array; }
	
	public void shutdown() {}
}
