/*
 * Keeps search highlight rectangles of four ints each, drops duplicates keyed by their
 * concatenated values, and hands each one out as a four-element IntArray copy.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHighlights {

	List<int[]> rects;

	public SearchHighlights(List<int[]> rects) {
		Map<String, int[]> uniqueRects = new HashMap<String, int[]>();

		for (int[] rect : rects) {
			String key = "" + rect[0] + rect[1] + rect[2] + rect[3];
			// A later rectangle with the same key replaces the earlier one, and the final order
			// follows HashMap iteration order, not input order.
			uniqueRects.put(key, rect);
		}
		
		this.rects = new ArrayList<int[]>();
		for (String key : uniqueRects.keySet()) {
			this.rects.add(uniqueRects.get(key));
		}
	}

	public int getHighlightCount() {
		return (rects == null ? 0 : rects.size());
	}

	public IntArray getHighlightRect(int i) {
		if (rects == null) {
			return null;

		} else if (i < 0 || i >= rects.size()) {
			return null;
		}

		int[] r = rects.get(i);

		IntArray ia = IntArray.create(4);
		ia.set(0, r[0]);
		ia.set(1, r[1]);
		ia.set(2, r[2]);
		ia.set(3, r[3]);
		
		return ia;
	}

}
