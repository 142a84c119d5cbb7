/*
 * Collects glyphs under string keys and keeps only the first glyph seen for each key, both in a
 * map and in an insertion-ordered list, which asSortedArray then sorts by page and render order.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class RasterfariGlyphParserMap {

	HashMap<String, RasterfariGlyph> _map;
	ArrayList<RasterfariGlyph> _array;

	public static RasterfariGlyphParserMap create() {
		return new RasterfariGlyphParserMap();
	}

	private RasterfariGlyphParserMap() {
		_map = new HashMap<String, RasterfariGlyph>();
		_array = new ArrayList<RasterfariGlyph>();
	}

	public void set(String key, RasterfariGlyph glyph) {
		// A repeated key is ignored, so the map and the list always hold the same glyphs.
		if (!_map.containsKey(key)) {
			_map.put(key, glyph);
			_array.add(glyph);
		}
	}

	public int size() {
		return _map.size();
	}

	public RasterfariGlyphArray asSortedArray() {
		// Sort the array by page Id, then by render order
		Collections.sort(_array, new Comparator<RasterfariGlyph>() {
			public int compare(RasterfariGlyph g1, RasterfariGlyph g2) {
				if (g1.getCodebookPageId() == g2.getCodebookPageId()) {
					if (g1.getRenderOrder() == g2.getRenderOrder()) {
						return 0;
					} else if (g1.getRenderOrder() > g2.getRenderOrder()) {
						return 1;
					} else {
						return -1;
					}
				} else if (g1.getCodebookPageId() > g2.getCodebookPageId()) {
					return 1;
				} else {
					return -1;
				}
			}
		});
	    RasterfariGlyphArray outArray = new RasterfariGlyphArray();
	    outArray.setRasterfariGlyphArray(_array);
	    return outArray;
	}

	public void clear(){
		_map.clear();
		// Both collections are dropped after clearing, so this must be the last call on the
		// instance.
		_array = null;
		_map = null;
	}

}
