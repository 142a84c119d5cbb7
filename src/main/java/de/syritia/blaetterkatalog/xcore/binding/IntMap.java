package de.syritia.blaetterkatalog.xcore.binding;

import java.util.HashMap;

/**
 * Collects distinct ints as the keys of a HashMap with empty-string values, so repeated puts of
 * the same value leave one key. getList copies the keys into an IntArray in HashMap iteration
 * order, which need not match insertion or numeric order.
 */
public class IntMap {

    HashMap<Integer, String> nativeMap = new HashMap<Integer, String>();

    public static IntMap create() {
        return new IntMap();
    }

    public void put(int val) {
        nativeMap.put(val, "");
    }

    public IntArray getList() {
        IntArray list = new IntArray(nativeMap.size());
        int i=0;
        for (int val: nativeMap.keySet()) {
            list.set(i++,val);
        }
        return list;
    }
}
