/*
 * Deprecated sort options for search results, each pairing a filter id with a label string
 * resource.
 */
package pl.com.ralmetra.centauros.search.enums;

import pl.com.ralmetra.centauros.R;

@Deprecated
public enum SortType {

    DEFAULT(0, R.string.sort_default),
    NEWEST(1, R.string.sort_newest),
    PRICE_UP(2, R.string.sort_price_up),
    PRICE_DOWN(3, R.string.sort_price_down),
    NAME_UP(4, R.string.sort_name_up),
    NAME_DOWN(5, R.string.sort_name_down);

    private final int textStringId;
    private final int filterId;

    /**
     * The filter id comes first and the string id second, the reverse of the field order; filterId
     * equals each constant's ordinal, from 0 for DEFAULT to 5 for NAME_DOWN.
     */
    private SortType(int filterId, int textStringId) {
        this.filterId = filterId;
        this.textStringId = textStringId;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getTextStringId() {
        return textStringId;
    }
}
