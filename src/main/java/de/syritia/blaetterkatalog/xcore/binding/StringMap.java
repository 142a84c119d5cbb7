/*
 * Wraps a String-to-String HashMap; put replaces an existing value, and getKeys copies the keys
 * into a StringArray of exactly the map's size, in HashMap iteration order.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.HashMap;
import java.util.Map;

public class StringMap {

	Map<String, String> map;

	public static StringMap create() {
		return new StringMap();
	}
	
	public StringMap() {
		super();
		map = new HashMap<String, String>();
	}

	public int size() {
		return map.size();
	}

	public void put(String key, String val) {
		map.put(key, val);
	}

	public String get(String key) {
		return map.get(key);
	}

	public StringArray getKeys() {
		StringArray array = new StringArray(size());
		int i = 0;
		for (String key : map.keySet()) {
			array.set(i, key);
			i++;
		}
		return array;
	}

}
