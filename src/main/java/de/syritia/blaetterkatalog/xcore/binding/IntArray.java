/*
 * Fixed-size int array whose size is set at construction; every slot starts at 0, and set or get
 * outside 0..size-1 throws ArrayIndexOutOfBoundsException.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class IntArray {

    private int[] array;


    public IntArray(int size){
        array = new int[size];
    }

    public static IntArray create(int size) {
        return new IntArray(size);
    }

    public int size() {
        return array.length;
    }

    public void set(int pos, int val) {
       array[pos] = val;
    }

    public int get(int i) {
        return array[i];
    }
}
