/*
 * Holds the chosen category and magazine sort for a promotion listing.
 */
package pl.com.ralmetra.centauros.promotion.model;

import pl.com.ralmetra.centauros.promotion.model.Category;
import pl.com.ralmetra.centauros.promotion.enums.MagazineSort;

public class PromotionSortModel {

    Category category;
    MagazineSort sortType;


    /**
     * Defaults to an empty Category and MagazineSort.NONE, so both getters return non-null values
     * until a setter is given null.
     */
    public PromotionSortModel() {
        category = new Category();
        sortType = MagazineSort.NONE;
    }

    public Category getCategory() {
        return category;
    }

    public MagazineSort getSortType() {
        return sortType;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setSortType(MagazineSort sortType) {
        this.sortType = sortType;
    }
}
