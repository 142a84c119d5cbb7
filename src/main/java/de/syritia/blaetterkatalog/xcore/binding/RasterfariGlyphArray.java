/*
 * Gives index access to a glyph list that setRasterfariGlyphArray stores by reference; with no
 * list, size is 0, and get returns null for any index out of range.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class RasterfariGlyphArray {

	private ArrayList<RasterfariGlyph> array = null;

	public int size() {
		return (array == null ? 0 : array.size());
	}

	public int getLength() {
		return size();
	}

	public RasterfariGlyph get(int i) {
		if (array == null || i < 0 || i >= array.size()) {
			return null;
		}
		
		return array.get(i);
	}

	public void clear() {
	}

	public void setRasterfariGlyphArray(ArrayList<RasterfariGlyph> array) {
		this.array = array;
	}

}
