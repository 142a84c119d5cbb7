/*
 * Holds one search hit as a plain data object: identity (key, id, name), display data such as
 * picture URLs, content and prices, flags, rating and opinion data, and a comparison block typed
 * by CmpType alongside a NewsType. Only name, type and the small picture URL have setters, so
 * every other field can be assigned only by code in this package or by reflection.
 * getSmallPictureUrl is the only getter that changes its field's value on the way out, and
 * parseToProduct hands the whole item to Product.fromSearchItem.
 */
package pl.com.ralmetra.centauros.search.model;

import java.util.Date;

import pl.com.ralmetra.centauros.product.enums.CmpType;
import pl.com.ralmetra.centauros.product.enums.NewsType;
import pl.com.ralmetra.centauros.product.model.Product;

public class SearchItem {

    /**
     * These fields are package-private with no setters apart from name, so whatever builds a
     * SearchItem inside this package must assign them directly.
     */
    String key;
    int id;
    String name;

    private NewsType newsType;
    private CmpType cmpType;

    /**
     * Comparison data has getters but no setters and stays at its Java defaults (0.0 or null)
     * unless assigned by reflection.
     */
    private double cmpPrice;
    private String cmpDescription;
    private String cmpPricePerUnit;
    private double cmpSavingMoneyPercent;

    public CmpType getCmpType() {
        return this.cmpType;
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

    public double getCmpSavingMoneyPercent() {
        return cmpSavingMoneyPercent;
    }

    public NewsType getNewsType() {
        return newsType;
    }

    String smallPictureUrl;
    String content;
    String url;
    String type;
    String kind;
    double score;
    double price;
    double priceForYou;

    double oldPrice;
    /**
     * Held as an int, unlike the double cmpSavingMoneyPercent, so any fractional percentage is
     * lost before it gets here.
     */
    int savingMoneyPercent;

    boolean isPromotion;

    boolean isRalmetra;
    boolean isRossne;
    boolean isRossneCiaza;
    boolean showCart;
    boolean isSpecial;
    boolean isSuperOffer;


    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    String pricePerUnit;
    double averageRating;

    String opinionIntro;
    boolean opinionIntroExist;
    int opinionCount;
    double pictureRatio;

    Date dateGoLive;
    /**
     * Kept as an int rather than a boolean; getHasRichContent returns it unchanged, so callers
     * must decide which values count as true.
     */
    int hasRichContent;

    public boolean isSpecial() {
        return isSpecial;
    }

    public String getPromotionalMiniPictureUrl() {
        return promotionalMiniPictureUrl;
    }

    public String getPromotionalSmallPictureUrl() {
        return promotionalSmallPictureUrl;
    }

    public String getPromotionalMediumPictureUrl() {
        return promotionalMediumPictureUrl;
    }

    public String getPromotionalLargePictureUrl() {
        return promotionalLargePictureUrl;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    String promotionalSmallPictureUrl;
    String promotionalLargePictureUrl;
    String promotionalMiniPictureUrl;
    String promotionalMediumPictureUrl;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A null field is returned as null, and a non-null value is returned unchanged unless it is
     * protocol-relative.
     */
    public String getSmallPictureUrl() {
        String newsUrl = smallPictureUrl;
        if(newsUrl != null){
            // A value starting with two slashes has no scheme, so "https:" is put in front of it;
            // any other string, including an empty one, is returned as it is.
            if(!smallPictureUrl.startsWith("//")){
                return smallPictureUrl;
            }
            newsUrl = "https:" + smallPictureUrl;
        }
        return newsUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public double getScore() {
        return score;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isRalmetra() {
        return isRalmetra;
    }

    public boolean isRossne() {
        return isRossne;
    }

    public boolean isRossneCiaza() {
        return isRossneCiaza;
    }

    public boolean isShowCart() {
        return showCart;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public boolean isOpinionIntroExist() {
        return opinionIntroExist;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    /**
     * Passes this item itself to Product.fromSearchItem, so any field that factory reads must
     * already be set.
     */
    public Product parseToProduct() {
        return Product.fromSearchItem(this);
    }

    public Date getDateGoLive() {
        return dateGoLive;
    }

    public double getPriceForYou() {
        return priceForYou;
    }

    public int getSavingMoneyPercent() {
        return savingMoneyPercent;
    }

    public int getHasRichContent() {
        return hasRichContent;
    }
}
