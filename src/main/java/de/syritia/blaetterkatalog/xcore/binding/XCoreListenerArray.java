/*
 * Keeps XCoreListener objects in insertion order in an ArrayList, allowing duplicates.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class XCoreListenerArray {

    private ArrayList<XCoreListener> array;

    public static XCoreListenerArray create() {
        return new XCoreListenerArray();
    }

    public XCoreListenerArray() {
        this.array = new ArrayList<>();
    }

    public int size() {
        return this.array.size();
    }

    public void add(XCoreListener listener) {
        this.array.add(listener);
    }

    public XCoreListener get(Integer index) {
        return this.array.get(index);
    }

    /**
     * Removes only the first entry equal to listener and reports whether one was found.
     */
    public boolean remove(XCoreListener listener) {
        return this.array.remove(listener);
    }

    public void shutdown() {
    }
}
