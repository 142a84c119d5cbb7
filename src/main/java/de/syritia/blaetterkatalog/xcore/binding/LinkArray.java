package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

/**
 * List of StringMap entries. The size given to create only sets the initial capacity, so the list
 * starts empty and set(pos) throws IndexOutOfBoundsException until add has filled that position.
 */
public class LinkArray {
    private ArrayList<StringMap> array;


    public LinkArray(int size){
        array = new ArrayList<StringMap>(size);
    }

    public static LinkArray create(int size) {
        return new LinkArray(size);
    }

    public int size() {
        return array.size();
    }

    public void add(StringMap value){
       array.add(value);
    }

    public void set(int pos, StringMap val) {
       array.set(pos, val);
    }

    public StringMap get(int i) {
        return array.get(i);
    }

}
