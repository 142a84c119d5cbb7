package pl.com.ralmetra.centauros.search.enums;

/**
 * filterId here equals ordinal(), 0 to 5. The constructor takes filterId first and the text id
 * second.
 */
@Deprecated
public enum SortType {

    DEFAULT(0, 2131952953),
    NEWEST(1, 2131952956),
    PRICE_UP(2, 2131952958),
    PRICE_DOWN(3, 2131952957),
    NAME_UP(4, 2131952955),
    NAME_DOWN(5, 2131952954);

    private final int textStringId;
    private final int filterId;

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
