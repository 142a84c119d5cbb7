/*
 * Wraps an ArrayList of TocElement nodes. create pre-fills the list with empty nodes so that add
 * can overwrite slots by index, while push appends. size and getCapacity both report the list
 * length.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class TocElementVector {

    private ArrayList<TocElement> tocElements;


    public static TocElementVector create(int capacity) {
        TocElementVector toc = new TocElementVector();

        for(int i = 0; i < capacity; i++) {
            toc.tocElements.add(TocElement.create());
        }

        return toc;
    }

    private TocElementVector() {
        this.tocElements = new ArrayList<>();
    }

    /**
     * Replaces the element at index instead of inserting one, so index must lie in 0..size()-1, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public void add(int index, TocElement tocElement) {
        this.tocElements.set(index, tocElement);
    }

    public TocElement get(int index) {
        return this.tocElements.get(index);
    }

    public TocElement shift() {
        return null;
    }

    public void push(TocElement tocElement) {
        this.tocElements.add(tocElement);
    }

    public int size() {
        return this.tocElements.size();
    }


    public int getCapacity() {
        return this.tocElements.size();
    }
}
