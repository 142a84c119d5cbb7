/*
 * Carries one product's data: ids, name, raw and preformatted prices, promotion and news flags and
 * dates, dimensions, rating, picture URLs and the CmpType price fields. Instances come wrapped in
 * the BaseServerResponse subtypes declared here, or from a SearchItem via fromSearchItem, which
 * fills only part of the fields. Identity rests on id alone. Most fields have only getters. Mini,
 * small and promotional picture URLs pass through ImageUtils.fixUrl when read, while medium and
 * large are returned as stored.
 */
package pl.com.ralmetra.centauros.product.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.utils.ImageUtils;
import pl.com.ralmetra.centauros.product.enums.CmpType;
import pl.com.ralmetra.centauros.product.enums.NewsType;
import pl.com.ralmetra.centauros.search.model.SearchItem;

/***
 * This is old Product class
 */
@Deprecated
public class Product implements Serializable {

    /**
     * The only field used by equals and hashCode.
     */
    private int id;
    /**
     * Product(int) sets this equal to id. The no-arg constructor and fromSearchItem leave it 0
     * unless setEvoId is called.
     */
    private int evoId;

    /**
     * vat has no setter, so it is 0 unless written by reflection.
     */
    public int getVat() {
        return vat;
    }

    private int vat;
    private String name;
    private String navigateUrl;
    /**
     * Raw prices sit beside preformatted strings; fromSearchItem copies the doubles but leaves
     * both formatted strings null.
     */
    private double oldPrice;
    private String formattedOldPrice;
    private double price;
    private String formattedPrice;

    /***
     * Price per unit
     */
    private String pricePerUnit;

    private String description;
    /**
     * fromSearchItem fills this from SearchItem.isShowCart, the same source as showCart, so the
     * two agree for products built that way.
     */
    private boolean isOnSold;
    /**
     * fromSearchItem copies SearchItem.isPromotion here as well as into isPromotion.
     */
    private boolean displayOnlyPromoPrice;
    private Date promotionFrom;
    private Date promotionTo;
    private Date newnessFrom;
    private Date newnessTo;

    /**
     * Its getter is named getdANNumber, with a lowercase d.
     */
    private String dANNumber;
    private double depth;
    private double height;
    private double width;
    private double weight;

    private String pwaLeftNeighbourUrl;
    private String pwaRightNeighbourUrl;

    private int categoryId;
    private String categoryName;

    /**
     * fromSearchItem sets isRalmetra, isRossne and isRossneCiaza but leaves isRossnet false.
     */
    private boolean isRalmetra;
    private boolean isRossnet;
    private boolean isRossne;
    private boolean isRossneCiaza;

    /**
     * fromSearchItem leaves isNew, isNewAny and isNewSoon false and sets only newsType.
     */
    private boolean isNew;
    private boolean isNewAny;
    private NewsType newsType;
    private boolean isNewSoon;
    private boolean isPromotion;
    private boolean isManual;
    private boolean isOldPrice;
    private boolean isSuperOffer;
    /**
     * Capitalised field, reached through isSpecial and setSpecial.
     */
    private boolean IsSpecial;
    private double averageRating;
    private String opinionIntro;
    private int opinionCount;
    private String opinionIntroAuthor;

    /**
     * miniPictureUrl and smallPictureUrl are read through ImageUtils.fixUrl; mediumPictureUrl and
     * largePictureUrl are returned raw.
     */
    private String smallPictureUrl;
    private String miniPictureUrl;
    private double pictureRatio;
    private String mediumPictureUrl;
    private int mediumPictureWidth;
    private int mediumPictureHeight;
    private String largePictureUrl;
    /**
     * Has no setter and is not set by fromSearchItem, so it stays null unless written by
     * reflection.
     */
    private AdditionalPicture.List additionalPictures;
    private String youtubeId;

    /**
     * An int rather than a boolean; getHasRichContent returns it unchanged.
     */
    private int hasRichContent;

    /**
     * getDescriptions returns this array itself, so a caller that changes its elements changes
     * this product.
     */
    private String[] descriptions;

    private String specialPromotionMobileDescription;
    /**
     * Written as java.util.List because inside Product the bare name List means the nested
     * Product.List class.
     */
    private java.util.List<String> periodPromotionProductAttributes;
    private java.util.List<String> specialProductAttributes;
    private double savingMoneyPercent;
    private double priceForYou;
    private String pricePerUnitForYou;
    private String promotionalMiniPictureUrl;
    private String promotionalSmallPictureUrl;
    private String promotionalMediumPictureUrl;
    private String promotionalLargePictureUrl;

    /**
     * This List is Product.List, a list of Product, not java.util.List.
     */
    private List planogramProductVariants;

    private String youtubeUrl;

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Writes a field declared further down, next to the other cmp fields.
     */
    public void setCmpSavingMoneyPercent(double cmpSavingMoneyPercent) {
        this.cmpSavingMoneyPercent = cmpSavingMoneyPercent;
    }

    public CmpType getCmpType() {
        return cmpType;
    }

    public double getCmpPrice() {
        return cmpPrice;
    }

    public String getCmpPricePerUnit() {
        return cmpPricePerUnit;
    }

    public String getCmpDescription() {
        return cmpDescription;
    }

    public String getPricePerUnitForYou() {
        return pricePerUnitForYou;
    }

    public java.util.List<String> getSpecialProductAttributes() {
        return specialProductAttributes;
    }

    public double getPriceForYou() {
        return priceForYou;
    }

    public double getSavingMoneyPercent() {
        return savingMoneyPercent;
    }

    public java.util.List<String> getPeriodPromotionProductAttributes() {
        return periodPromotionProductAttributes;
    }

    /**
     * Leaves every field at its default (0, false or null); fromSearchItem starts from this.
     */
    public Product() {
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public int getHasRichContent() {
        return hasRichContent;
    }

    /**
     * Sets id and evoId together, so new Product(42) returns 42 from both getId and getEvoId.
     */
    public Product(int id) {
        this.id = id;
        this.evoId = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing id changes equals and hashCode, so a Product already in a HashSet or used as a
     * HashMap key must not have its id changed.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getEvoId() {
        return evoId;
    }

    public void setEvoId(int evoId) {
        this.evoId = evoId;
    }


    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getFormattedOldPrice() {
        return formattedOldPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getDescription() {
        return description;
    }

    public boolean isOnSold() {
        return isOnSold;
    }

    public boolean isDisplayOnlyPromoPrice() {
        return displayOnlyPromoPrice;
    }

    public Date getPromotionFrom() {
        return promotionFrom;
    }

    public Date getPromotionTo() {
        return promotionTo;
    }

    public Date getNewnessFrom() {
        return newnessFrom;
    }

    public Date getNewnessTo() {
        return newnessTo;
    }



    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isRalmetra() {
        return isRalmetra;
    }

    public boolean isRossnet() {
        return isRossnet;
    }

    public boolean isRossne() {
        return isRossne;
    }

    public boolean isRossneCiaza() {
        return isRossneCiaza;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNewAny() {
        return isNewAny;
    }

    public boolean isNewSoon() {
        return isNewSoon;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isOldPrice() {
        return isOldPrice;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    public void setSuperOffer(boolean superOffer) {
        isSuperOffer = superOffer;
    }

    public boolean isSpecial() {
        return IsSpecial;
    }

    public void setSpecial(boolean special) {
        IsSpecial = special;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public String getOpinionIntroAuthor() {
        return opinionIntroAuthor;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    /**
     * Passed through ImageUtils.fixUrl on every read; the stored value stays raw.
     */
    public String getMiniPictureUrl() {
        return ImageUtils.fixUrl(miniPictureUrl);
    }

    public String getSpecialPromotionMobileDescription() {
        return specialPromotionMobileDescription;
    }

    public String getSmallPictureUrl() {
        return ImageUtils.fixUrl(smallPictureUrl);
    }

    /**
     * Unlike the mini and small getters, this one does not go through ImageUtils.fixUrl.
     */
    public String getMediumPictureUrl() {
        return mediumPictureUrl;
    }

    public int getMediumPictureWidth() {
        return mediumPictureWidth;
    }

    public int getMediumPictureHeight() {
        return mediumPictureHeight;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public AdditionalPicture.List getAdditionalPictures() {
        return additionalPictures;
    }

    /**
     * Returns Product.List, the nested list of products.
     */
    public List getPlanogramProductVariants() {
        return planogramProductVariants;
    }

    public String getdANNumber() {
        return dANNumber;
    }

    public double getDepth() {
        return depth;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public double getWeight() {
        return weight;
    }

    public String getPwaLeftNeighbourUrl() {
        return pwaLeftNeighbourUrl;
    }

    public String getPwaRightNeighbourUrl() {
        return pwaRightNeighbourUrl;
    }

    /**
     * stock is package-private and declared below, so code in this package can set it without the
     * setter.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setIsPromotion(boolean isPromotion) {
        this.isPromotion = isPromotion;
    }


    /**
     * fromSearchItem sets showCart and isOnSold from the same SearchItem value.
     */
    public boolean isShowCart() {
        return showCart;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    public void setPeriodPromotionProductAttributes(
            java.util.List<String> periodPromotionProductAttributes) {
        this.periodPromotionProductAttributes = periodPromotionProductAttributes;
    }

    public void setSavingMoneyPercent(double savingMoneyPercent) {
        this.savingMoneyPercent = savingMoneyPercent;
    }

    public void setPriceForYou(double priceForYou) {
        this.priceForYou = priceForYou;
    }

    public void setSpecialProductAttributes(
            java.util.List<String> specialProductAttributes) {
        this.specialProductAttributes = specialProductAttributes;
    }

    /**
     * The four promotional URLs have no setters and fromSearchItem does not copy them, so they
     * stay null unless written by reflection; each read passes through ImageUtils.fixUrl.
     */
    public String getPromotionalMiniPictureUrl() {
        return ImageUtils.fixUrl(promotionalMiniPictureUrl);
    }

    public String getPromotionalSmallPictureUrl() {
        return ImageUtils.fixUrl(promotionalSmallPictureUrl);
    }

    public String getPromotionalMediumPictureUrl() {
        return ImageUtils.fixUrl(promotionalMediumPictureUrl);
    }

    public String getPromotionalLargePictureUrl() {
        return ImageUtils.fixUrl(promotionalLargePictureUrl);
    }

    /**
     * Package-private with default 0, unlike the private fields around it.
     */
    int stock;
    private boolean showCart;

    /**
     * Neither fromSearchItem nor any constructor sets this; only setDailyPromotion does.
     */
    private boolean isDailyPromotion;
    /**
     * The cmp fields are filled from the matching SearchItem getters in fromSearchItem; elsewhere
     * cmpType stays null unless written by reflection.
     */
    private CmpType cmpType;
    private double cmpPrice;
    private String cmpPricePerUnit;
    private String cmpDescription;
    private double cmpSavingMoneyPercent;

    public boolean isDailyPromotion() {
        return isDailyPromotion;
    }

    public void setDailyPromotion(boolean dailyPromotion) {
        isDailyPromotion = dailyPromotion;
    }

    /**
     * Only id is compared: two Products with id 7 and different names or prices are equal. The
     * getClass check means an instance of any subclass never equals a plain Product.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        return id == product.id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, so products equal under equals always have the same hash.
        return id;
    }

    public double getCmpSavingMoneyPercent() {
        return cmpSavingMoneyPercent;
    }

    /**
     * A named ArrayList subtype gives a concrete class for a product list, used by
     * ListServerResponse and planogramProductVariants.
     */
    public static class List extends ArrayList<Product> implements Serializable {
    }

    /**
     * Wraps a single Product in the shared response base type.
     */
    public static class ServerResponse extends BaseServerResponse<Product> {
    }

    /**
     * Wraps a Product.List in the shared response base type.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * Public string constant; nothing in this class reads it.
     */
    public static final String PRODUCT_ID = "productId";

    /**
     * Builds a partial Product from a search result. searchItem is dereferenced at once, so null
     * throws NullPointerException. evoId, vat, the formatted prices, dates, dimensions,
     * description, category, additionalPictures and the promotional URLs keep their defaults.
     */
    public static Product fromSearchItem(SearchItem searchItem) {
        Product p = new Product();
        p.id = searchItem.getId();
        p.name = searchItem.getName();
        p.oldPrice = searchItem.getOldPrice();
        p.price = searchItem.getPrice();
        p.pricePerUnit = searchItem.getPricePerUnit();
        p.isOnSold = searchItem.isShowCart();
        p.displayOnlyPromoPrice = searchItem.isPromotion();
        p.isRalmetra = searchItem.isRalmetra();
        p.isRossne = searchItem.isRossne();
        p.isRossneCiaza = searchItem.isRossneCiaza();
        p.newsType = searchItem.getNewsType();
        p.isPromotion = searchItem.isPromotion();
        p.isSuperOffer = searchItem.isSuperOffer();
        p.IsSpecial = searchItem.isSpecial();
        p.showCart = searchItem.isShowCart();
        p.averageRating = searchItem.getAverageRating();
        p.opinionIntro = searchItem.getOpinionIntro();
        p.opinionCount = searchItem.getOpinionCount();
        p.pictureRatio = searchItem.getPictureRatio();
        // All four size fields get the same small URL. getMiniPictureUrl and getSmallPictureUrl
        // return it through ImageUtils.fixUrl; getMediumPictureUrl and getLargePictureUrl return
        // it raw.
        p.miniPictureUrl = searchItem.getSmallPictureUrl();
        p.smallPictureUrl = searchItem.getSmallPictureUrl();
        p.mediumPictureUrl = searchItem.getSmallPictureUrl();
        p.largePictureUrl = searchItem.getSmallPictureUrl();

        // pricePerUnitForYou is not copied, so it stays null here even when priceForYou is set.
        p.priceForYou = searchItem.getPriceForYou();
        p.savingMoneyPercent = searchItem.getSavingMoneyPercent();

        p.cmpType = searchItem.getCmpType();
        p.cmpPrice = searchItem.getCmpPrice();
        p.cmpPricePerUnit = searchItem.getCmpPricePerUnit();
        p.cmpDescription = searchItem.getCmpDescription();
        p.cmpSavingMoneyPercent = searchItem.getCmpSavingMoneyPercent();
        return p;
    }

    public NewsType getNewsType() {
        return newsType;
    }

    /**
     * Prints only five fields. A product with id 5, name Soap and price 9.99 built by new
     * Product(5) plus setters gives Product{id=5, name='Soap', price=9.99, priceForYou=0.0,
     * savingMoneyPercent=0.0}. A null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", priceForYou=" + priceForYou +
                ", savingMoneyPercent=" + savingMoneyPercent +
                '}';
    }
}
