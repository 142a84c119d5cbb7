/*
 * Holds add-to-cart entry lists keyed by page side, 0 for left and 1 for right, and hands them out
 * by side name. setAdd2CartEntries swaps in a whole map by reference, and init() empties whichever
 * map is currently held.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Add2CartListProvider {

    @Nonnull
    private Map<Integer, ArrayList<String>> add2CartEntries = new HashMap<>();

    @Inject
    Add2CartListProvider() {
        init();
    }

    public void init() {
        add2CartEntries.clear();
    }

    @Nonnull
    public ArrayList<String> getAdd2CartEntries(String leftOrRight) {
        ArrayList<String> result;
        // Only the exact string "left" selects key 0; any other value, such as "right", selects
        // key 1, and a null side throws NullPointerException.
        if(leftOrRight.equals("left"))
            result = add2CartEntries.get(0);
        else
            result = add2CartEntries.get(1);

        if (result == null) {
            return new ArrayList<>();
        }

        return result;
    }

    public void setAdd2CartEntries(@Nonnull Map<Integer, ArrayList<String>> add2cartEntries) {
        this.add2CartEntries = add2cartEntries;
    }

}
