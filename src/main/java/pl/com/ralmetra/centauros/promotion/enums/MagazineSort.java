package pl.com.ralmetra.centauros.promotion.enums;

/**
 * Declaration order does not follow sortId: DATE_DESC carries 2 and DATE_ASC carries 1, so
 * ordinal() is not the sort id.
 */
public enum MagazineSort {

    NONE(0, 2131952343),
    DATE_DESC(2, 2131952342),
    DATE_ASC(1, 2131952341),
    PRICE_ASC(3, 2131952344),
    PRICE_DESC(4, 2131952345);

    private int sortId;
    private int textStringId;


    MagazineSort(int sortId, int textStringId) {
        this.sortId = sortId;
        this.textStringId = textStringId;
    }

    public int getSortId() {
        return sortId;
    }

    public int getTextStringId() {
        return textStringId;
    }
}
