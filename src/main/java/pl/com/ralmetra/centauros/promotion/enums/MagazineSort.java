/*
 * Sort options for magazine listings, each pairing a numeric sort id with the string resource for
 * its label.
 */
package pl.com.ralmetra.centauros.promotion.enums;

import pl.com.ralmetra.centauros.R;

public enum MagazineSort {

    NONE(0, R.string.magazine_sort_none),
    /**
     * sortId is not the ordinal: DATE_DESC is declared second (ordinal 1) but carries id 2, and
     * DATE_ASC carries 1, so code must use getSortId() rather than ordinal().
     */
    DATE_DESC(2, R.string.magazine_sort_date_desc),
    DATE_ASC(1, R.string.magazine_sort_date_asc),
    PRICE_ASC(3, R.string.magazine_sort_price_asc),
    PRICE_DESC(4, R.string.magazine_sort_price_desc);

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
