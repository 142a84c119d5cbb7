/*
 * Represents one search hit as an id, the matched word and its rectangles as four-int tuples, with
 * conversion to and from a string of tuples joined by semicolons and values joined by commas.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SearchResultHit {
	private int id;
	private String matchedWord;
	private List<int[]> coordinateTuples = new ArrayList<int[]>();

	public SearchResultHit (final int id, final String matchedWord, final List<int[]> coordinateTuples) {
		this.id=id;
		this.matchedWord = matchedWord;
		// The tuples are copied into this hit's own list; a null list leaves it empty.
		if (coordinateTuples != null) this.coordinateTuples.addAll(coordinateTuples);
	}
	
	/**
	 * Overwrites this hit in place, so any list that holds it keeps it at the same position.
	 */
	public void updateFromHit (SearchResultHit sourceHit) {
		id = sourceHit.getId();
		matchedWord = sourceHit.getMatchedWord();
		coordinateTuples.clear();
		coordinateTuples.addAll(sourceHit.getCoordinateTuples());
	}

	public static List<int[]> createCoordsFromString (String coordinatesStr) {
		List<int[]> result = new ArrayList<int[]>();

		// For example, "rect:10,20,30,40;5,6,7,8" yields {10,20,30,40} and {5,6,7,8}; a tuple with
		// fewer than four numbers keeps zeros at the end, and numbers past the fourth are ignored.
		StringTokenizer st = new StringTokenizer (coordinatesStr, ";");
		while(st.hasMoreTokens()) {
			final String cor = st.nextToken();
			StringTokenizer st1 = new StringTokenizer (cor, ",");
			int[] corArray = new int[4];
			int count = 0;
			while(st1.hasMoreTokens() && count < 4) {
				String coor = st1.nextToken();
				if(coor.startsWith("rect:")) coor = coor.substring(5);
				corArray[count++] = Integer.parseInt(coor);
			}
			result.add(corArray);
		}

		return result;
	}

	public int getId() {
		return id;
	}

	public String getMatchedWord() {
		return matchedWord;
	}

	public List<int[]> getCoordinateTuples() {
		return coordinateTuples;
	}

	public String getCoordsAsString () {
		String result = "";

		for (int[] coords : coordinateTuples) {
			for (int i = 0; i < coords.length; i++) {
				result += String.valueOf(coords[i]);
				result += ",";
			}
			// Needs at least one tuple, because the trims drop the trailing comma and semicolon;
			// the "rect:" prefix is never written back.
			result = result.substring(0, result.length()-1);
			result += ";";
		}

		result = result.substring(0, result.length()-1);

		return result;
	}
}
