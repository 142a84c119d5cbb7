/*
 * Fixed-length string array sized at creation; unset slots read as null, and positions out of
 * range throw.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class StringArray {
	
	private String[] array;

	public static StringArray create (int size) {
		return new StringArray (size);
	}
	
	public StringArray (int size) {
		array = new String[size];
	}

	public int size () {
		return array.length;
	}

	public void set (int pos, String val) {
		array[pos] = val;
	}

	public String get (int no) {
		return array [no];
	}
}
