// Stand-in for Chau Thai's SwipeRevealLayout library (not served by Maven Central): keeps the
// open or closed state of RecyclerView rows by id, so a recycled row shows its own item's state,
// and with setOpenOnlyOne(true) opening one row closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setStateListener((view, opened) -> {
            if (opened) {
                if (openOnlyOne) closeOthers(id);
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
    }

    public void openLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.open(true);
        else openIds.add(id);
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
        else openIds.remove(id);
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id) && openIds.contains(entry.getKey())) {
                entry.getValue().close(true);
            }
        }
    }
}
