/*
 * Holds the filter and sort criteria for a product search: query text, price bounds kept as
 * strings, a minimum average rating, selected statuses, categories, brands, seasonal campaign ids,
 * tags and a sort order. Collection getters return the stored lists themselves, so callers that
 * add to them change this model directly. In contrast, getBrands, getCategoriesIds and getStatus
 * build new lists by mapping each entry to its name or id. clear() restores the defaults between
 * searches.
 */
package pl.com.ralmetra.centauros.basic.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros.catalogV6.model.ProductBrand;
import pl.com.ralmetra.centauros.category.model.Category;
import pl.com.ralmetra.centauros.search.enums.SortType;
import pl.com.ralmetra.centauros.search.enums.StatusType;

@Deprecated
public class SortModel implements Serializable {
    double fromAvgRating;
    String priceFrom;
    String priceTo;
    String query;
    StatusType.List statusType = new StatusType.List();
    ArrayList<Category> categories = new ArrayList<>();
    ProductBrand.List productBrands = new ProductBrand.List();
    /**
     * Starts at SortType.DEFAULT, which clear() also restores, so sortType is only null when a
     * caller sets it so.
     */
    SortType sortType = SortType.DEFAULT;
    private ArrayList<String> seasonalCampaignId = new ArrayList<>();
    private ArrayList<String> tags = new ArrayList<>();

    public void clear() {
        priceFrom = null;
        priceTo = null;
        fromAvgRating = 0;
        // Status, brand and category lists are emptied in place, so lists already handed out by
        // getters become empty too.
        statusType.clear();
        productBrands.clear();
        categories.clear();
        sortType = SortType.DEFAULT;
        query = null;
        // This list is replaced rather than emptied, so a list fetched earlier from
        // getSeasonalCampaignId keeps its old ids.
        seasonalCampaignId = new ArrayList<>();
    }

    public List<String> getBrands() {
        List<String> brands = new ArrayList<>();
        for (ProductBrand productBrand : getProductBrands()) {
            brands.add(productBrand.getName());
        }
        return brands;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Integer> getCategoriesIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Category category : getCategories()) {
            ids.add(category.getId());
        }
        return ids;
    }

    /**
     * Returns the first category, or a fresh Category when none is selected; that fresh object is
     * not added to categories, so the next call makes another one.
     */
    public Category getCategory() {
        if (categories.size() == 0) {
            return new Category();
        }
        return categories.get(0);
    }

    public double getFromAvgRating() {
        return fromAvgRating;
    }

    public String getPriceFrom() {
        return priceFrom;
    }

    public String getPriceTo() {
        return priceTo;
    }

    public ProductBrand.List getProductBrands() {
        return productBrands;
    }

    public String getQuery() {
        return query;
    }

    public ArrayList<String> getSeasonalCampaignId() {
        return seasonalCampaignId;
    }

    public SortType getSortType() {
        return sortType;
    }

    public List<Integer> getStatus() {
        List<Integer> result = new ArrayList<>();
        for (StatusType statusType : getStatusType()) {
            result.add(statusType.getStatusID());
        }
        return result;
    }

    public StatusType.List getStatusType() {
        return statusType;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    /**
     * Membership is tested with contains, which compares each stored entry using equals.
     */
    public boolean isStatus(StatusType type) {
        return statusType.contains(type);
    }

    /**
     * Drops any earlier selection so the list holds exactly this one category, which getCategory
     * then returns.
     */
    public void setCategory(Category category) {
        categories.clear();
        categories.add(category);
    }

    public void setFromAvgRating(double fromAvgRating) {
        this.fromAvgRating = fromAvgRating;
    }

    public void setPriceFrom(String priceFrom) {
        this.priceFrom = priceFrom;
    }

    public void setPriceTo(String priceTo) {
        this.priceTo = priceTo;
    }

    /**
     * Setters store the given reference without copying, so later changes made through the
     * caller's list are seen here.
     */
    public void setProductBrands(ProductBrand.List productBrands) {
        this.productBrands = productBrands;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSeasonalCampaignId(ArrayList<String> seasonalCampaignId) {
        this.seasonalCampaignId = seasonalCampaignId;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void setStatusType(StatusType.List statusType) {
        this.statusType = statusType;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "SortModel{" +
                "query='" + query + '\'' +
                ", priceFrom='" + priceFrom + '\'' +
                ", priceTo='" + priceTo + '\'' +
                ", fromAvgRating=" + fromAvgRating +
                ", statusType=" + statusType +
                ", sortType=" + sortType +
                ", categories=" + categories +
                ", productBrands=" + productBrands +
                ", seasonalCampaignId=" + seasonalCampaignId +
                '}';
    }
}
