/*
 * Serializable bean describing one product in a cart: identity, pricing, stock and quantity,
 * picture URLs, promotion and newness flags, dimensions and opinion data. Every field is
 * package-private and has a plain getter and setter. The one exception is getSmallPictureUrl,
 * which prefixes the stored value with "http:". Three nested classes fix generic types: List is an
 * ArrayList of items, and ListServerResponse and ServerResponse bind BaseServerResponse to a list
 * or to a single item. No method checks or derives values, so keeping fields such as price, total
 * and requiredQuantity consistent is left to whatever code fills them.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.product.model.AdditionalPicture;

/**
 * Info class for products added to shopping cart
 */
public class CartItemDetails implements Serializable {
    /**
     * Boolean fields keep an "is" prefix in the field name while their accessors drop it
     * (isOnline()/setOnline). Tools that map by field name therefore see "isOnline", while bean
     * introspection sees the property "online".
     */
    boolean isOnline;
    /**
     * Because its accessors are getDANNumber/setDANNumber and the first two letters are capitals,
     * bean introspection keeps the property name as "DANNumber" instead of lower-casing the first
     * letter.
     */
    String DANNumber;
    int evoId;
    String miniPictureUrl;
    int id;
    String name;
    String subName;
    /**
     * requiredQuantity, stock and isRequiredQuantityAvailable are stored independently. Nothing
     * here compares quantity with stock, so the flag holds whatever value was set, whatever the
     * two numbers are.
     */
    int requiredQuantity;
    int stock;
    boolean isRequiredQuantityAvailable;
    boolean isPromotion;
    boolean isPeriodPromotion;
    boolean displayOnlyPromoPrice;

    /**
     * Kept separately from categoryId; no method copies one into the other.
     */
    int oldCategoryId;
    java.util.List<String> descriptions;

    /**
     * Two getters read this field: getPriceChanged and isPriceChanged return the same value, and
     * setPriceChanged writes it.
     */
    boolean priceChanged;
    boolean isManual;

    /**
     * This numeric field is written only by setOldPrice(double). The boolean isOldPrice is a
     * different field, written by the overload setOldPrice(boolean) and read by isOldPrice().
     */
    double oldPrice;
    /**
     * Numeric and formatted prices sit side by side. Setting price updates neither formattedPrice
     * nor total, so a caller must set each value it changes.
     */
    double price;
    String formattedPrice;
    String formattedOldPrice;
    /**
     * Not computed here from price and requiredQuantity. For example, price 4.99 with quantity 3
     * shows a total of 14.97 only if that value was stored through setTotal.
     */
    double total;


    boolean showCart;

    /**
     * Stored without the "http:" prefix, which getSmallPictureUrl adds on every read. The other
     * picture URL fields, including promotionalSmallPictureUrl, are returned unchanged.
     */
    String smallPictureUrl;
    String promotionalSmallPictureUrl;

    String largePictureUrl;
    String mediumPictureUrl;
    String promotionalLargePictureUrl;
    String promotionalMiniPictureUrl;
    String promotionalMediumPictureUrl;

    String unit;
    String caption;

    double averageRating;
    double pictureRatio;

    int opinionIntroAuthorId;
    String opinionIntroAuthor;
    int opinionIntroId;
    String opinionIntro;
    /**
     * Dimensions and weight are doubles with no unit fixed by this class. OrderCartItem also
     * carries width, height and depth as doubles, but holds weight as a string.
     */
    double width;
    double height;
    String youtubeId;
    String contestUrl;
    double weight;

    double depth;
    int opinionCount;
    /**
     * VAT is a whole int, so a rate with a fractional part cannot be held here.
     */
    int vat;

    String categoryName;
    int categoryId;

    String brand;

    /**
     * The accessors are getxCord/setxCord, with a lower-case letter after get/set, so
     * introspection names the property xCord. A getter named getXCord would be introspected as
     * XCord.
     */
    double xCord;
    double yCord;

    /**
     * Capitalized field. setUrlToShelves assigns it without "this." because the parameter
     * urlToShelves differs from it in case.
     */
    String UrlToShelves;

    boolean isOnSold;

    boolean isSuperOffer;
    boolean isNewSoon;
    boolean isNewAny;
    boolean isNewPrevious;
    /**
     * isError and errorMessage are independent. Setting one leaves the other as it was, so a
     * message can exist while the flag is false.
     */
    boolean isError;

    String pwaLeftNeighbourUrl;
    String pwaRightNeighbourUrl;
    String errorMessage;
    /**
     * Date fields are mutable java.util.Date references passed straight through by their getters
     * and setters. Changing a returned Date therefore changes this item as well.
     */
    Date dateGoLive;
    String categoryRelativeURL;
    int segmentOrder;

    /**
     * No check that newnessFrom precedes newnessTo, and isNew, isNewSoon, isNewAny and
     * isNewPrevious are not derived from these dates.
     */
    Date newnessFrom;
    Date newnessTo;

    /**
     * Like xCord, the accessors getaGroupNrOld/setaGroupNrOld keep the lower-case first letter, so
     * the bean property name stays aGroupNrOld.
     */
    String aGroupNrOld;

    boolean isSpecial;
    boolean isOldPrice;
    boolean isNew;
    /**
     * List fields are stored and returned by reference and stay null until a setter runs. Callers
     * must check for null before iterating.
     */
    java.util.List<String> specialProductAttributes;
    int segmentId;
    /**
     * hasPromotion, isPromotion and isPeriodPromotion are three separate flags with their own
     * setters. None is derived from another or from promotionFrom/promotionTo.
     */
    boolean  hasPromotion;
    /**
     * segment, segmentId and segmentOrder are separate ints, and setting one does not touch the
     * others.
     */
    int segment;
    boolean opinionIntroExists;
    boolean checkContest;
    String periodPromotionImageUrl;
    Date promotionFrom;
    Date promotionTo;
    java.util.List<String> periodPromotionProductAttributes;
    /**
     * isRossne, isRalmetra, isRossnet and isRossneCiaza are four independent flags, each with its
     * own is-getter and setter.
     */
    boolean isRossne;
    boolean isRalmetra;
    java.util.List<AdditionalPicture> additionalPictures;
    boolean isRossnet;
    String pricePerUnit;
    boolean isRossneCiaza;
    String navigateUrl;


    public java.util.List<AdditionalPicture> getAdditionalPictures() {
        return additionalPictures;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getBrand() {
        return brand;
    }

    public String getCaption() {
        return caption;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryRelativeURL() {
        return categoryRelativeURL;
    }

    public String getContestUrl() {
        return contestUrl;
    }

    public String getDANNumber() {
        return DANNumber;
    }

    public Date getDateGoLive() {
        return dateGoLive;
    }

    public double getDepth() {
        return depth;
    }

    public String getDescription() {
        return description;
    }

    public java.util.List<String> getDescriptions() {
        return descriptions;
    }

    /**
     * Declared among the accessors. It is a single string kept apart from the descriptions list,
     * and neither setter changes the other field.
     */
    String description;

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getEvoId() {
        return evoId;
    }

    public String getFormattedOldPrice() {
        return formattedOldPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public double getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public String getMediumPictureUrl() {
        return mediumPictureUrl;
    }

    public String getMiniPictureUrl() {
        return miniPictureUrl;
    }

    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public Date getNewnessFrom() {
        return newnessFrom;
    }

    public Date getNewnessTo() {
        return newnessTo;
    }

    public int getOldCategoryId() {
        return oldCategoryId;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public String getOpinionIntroAuthor() {
        return opinionIntroAuthor;
    }

    public int getOpinionIntroAuthorId() {
        return opinionIntroAuthorId;
    }

    public int getOpinionIntroId() {
        return opinionIntroId;
    }

    public String getPeriodPromotionImageUrl() {
        return periodPromotionImageUrl;
    }

    public java.util.List<String> getPeriodPromotionProductAttributes() {
        return periodPromotionProductAttributes;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    public double getPrice() {
        return price;
    }

    public boolean getPriceChanged() {
        return priceChanged;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public Date getPromotionFrom() {
        return promotionFrom;
    }

    public Date getPromotionTo() {
        return promotionTo;
    }

    public String getPromotionalLargePictureUrl() {
        return promotionalLargePictureUrl;
    }

    public String getPromotionalMediumPictureUrl() {
        return promotionalMediumPictureUrl;
    }

    public String getPromotionalMiniPictureUrl() {
        return promotionalMiniPictureUrl;
    }

    public String getPromotionalSmallPictureUrl() {
        return promotionalSmallPictureUrl;
    }

    public String getPwaLeftNeighbourUrl() {
        return pwaLeftNeighbourUrl;
    }

    public String getPwaRightNeighbourUrl() {
        return pwaRightNeighbourUrl;
    }

    public int getRequiredQuantity() {
        return requiredQuantity;
    }

    public int getSegment() {
        return segment;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public int getSegmentOrder() {
        return segmentOrder;
    }

    /**
     * Builds a new string on every call by prepending "http:". A stored value starting with "//"
     * becomes a full http URL, and a null field gives the text "http:null" instead of null.
     */
    public String getSmallPictureUrl() {
        return "http:"+smallPictureUrl;
    }

    public java.util.List<String> getSpecialProductAttributes() {
        return specialProductAttributes;
    }

    public int getStock() {
        return stock;
    }

    public String getSubName() {
        return subName;
    }

    public double getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public String getUrlToShelves() {
        return UrlToShelves;
    }

    public int getVat() {
        return vat;
    }

    public double getWeight() {
        return weight;
    }

    public double getWidth() {
        return width;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getaGroupNrOld() {
        return aGroupNrOld;
    }

    public double getxCord() {
        return xCord;
    }

    public double getyCord() {
        return yCord;
    }

    public boolean isCheckContest() {
        return checkContest;
    }

    public boolean isDisplayOnlyPromoPrice() {
        return displayOnlyPromoPrice;
    }

    /**
     * The getter isError and setter setError expose this field as the bean property "error".
     */
    public boolean isError() {
        return isError;
    }

    public boolean isHasPromotion() {
        return hasPromotion;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNewAny() {
        return isNewAny;
    }

    public boolean isNewPrevious() {
        return isNewPrevious;
    }

    public boolean isNewSoon() {
        return isNewSoon;
    }

    public boolean isOldPrice() {
        return isOldPrice;
    }

    public boolean isOnSold() {
        return isOnSold;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isOpinionIntroExists() {
        return opinionIntroExists;
    }

    public boolean isPeriodPromotion() {
        return isPeriodPromotion;
    }

    /**
     * Same field as getPriceChanged, so either form of the getter can be used.
     */
    public boolean isPriceChanged() {
        return priceChanged;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isRequiredQuantityAvailable() {
        return isRequiredQuantityAvailable;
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

    public boolean isRossnet() {
        return isRossnet;
    }

    public boolean isShowCart() {
        return showCart;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    public void setAdditionalPictures(java.util.List<AdditionalPicture> additionalPictures) {
        this.additionalPictures = additionalPictures;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryRelativeURL(String categoryRelativeURL) {
        this.categoryRelativeURL = categoryRelativeURL;
    }

    public void setCheckContest(boolean checkContest) {
        this.checkContest = checkContest;
    }

    public void setContestUrl(String contestUrl) {
        this.contestUrl = contestUrl;
    }

    public void setDANNumber(String DANNumber) {
        this.DANNumber = DANNumber;
    }

    public void setDateGoLive(Date dateGoLive) {
        this.dateGoLive = dateGoLive;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptions(java.util.List<String> descriptions) {
        this.descriptions = descriptions;
    }

    public void setDisplayOnlyPromoPrice(boolean displayOnlyPromoPrice) {
        this.displayOnlyPromoPrice = displayOnlyPromoPrice;
    }

    /**
     * The parameter is named error, so the assignment needs no "this." to reach the field isError.
     */
    public void setError(boolean error) {
        isError = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEvoId(int evoId) {
        this.evoId = evoId;
    }

    public void setFormattedOldPrice(String formattedOldPrice) {
        this.formattedOldPrice = formattedOldPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLargePictureUrl(String largePictureUrl) {
        this.largePictureUrl = largePictureUrl;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setMediumPictureUrl(String mediumPictureUrl) {
        this.mediumPictureUrl = mediumPictureUrl;
    }

    public void setMiniPictureUrl(String miniPictureUrl) {
        this.miniPictureUrl = miniPictureUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewAny(boolean newAny) {
        isNewAny = newAny;
    }

    public void setNewPrevious(boolean newPrevious) {
        isNewPrevious = newPrevious;
    }

    public void setNewSoon(boolean newSoon) {
        isNewSoon = newSoon;
    }

    public void setNewnessFrom(Date newnessFrom) {
        this.newnessFrom = newnessFrom;
    }

    public void setNewnessTo(Date newnessTo) {
        this.newnessTo = newnessTo;
    }

    public void setOldCategoryId(int oldCategoryId) {
        this.oldCategoryId = oldCategoryId;
    }

    /**
     * Shares its name with setOldPrice(double) but writes only the isOldPrice flag, never the
     * numeric oldPrice. Java picks the overload by argument type: setOldPrice(true) changes the
     * flag, while setOldPrice(9.99) changes the price.
     */
    public void setOldPrice(boolean oldPrice) {
        isOldPrice = oldPrice;
    }

    public void setOnSold(boolean onSold) {
        isOnSold = onSold;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setOpinionCount(int opinionCount) {
        this.opinionCount = opinionCount;
    }

    public void setOpinionIntro(String opinionIntro) {
        this.opinionIntro = opinionIntro;
    }

    public void setOpinionIntroAuthor(String opinionIntroAuthor) {
        this.opinionIntroAuthor = opinionIntroAuthor;
    }

    public void setOpinionIntroAuthorId(int opinionIntroAuthorId) {
        this.opinionIntroAuthorId = opinionIntroAuthorId;
    }

    public void setOpinionIntroExists(boolean opinionIntroExists) {
        this.opinionIntroExists = opinionIntroExists;
    }

    public void setOpinionIntroId(int opinionIntroId) {
        this.opinionIntroId = opinionIntroId;
    }

    public void setPeriodPromotion(boolean periodPromotion) {
        isPeriodPromotion = periodPromotion;
    }

    public void setPeriodPromotionImageUrl(String periodPromotionImageUrl) {
        this.periodPromotionImageUrl = periodPromotionImageUrl;
    }

    public void setPeriodPromotionProductAttributes(java.util.List<String> periodPromotionProductAttributes) {
        this.periodPromotionProductAttributes = periodPromotionProductAttributes;
    }

    public void setPictureRatio(double pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public void setPromotionFrom(Date promotionFrom) {
        this.promotionFrom = promotionFrom;
    }

    public void setPromotionTo(Date promotionTo) {
        this.promotionTo = promotionTo;
    }

    public void setPromotionalLargePictureUrl(String promotionalLargePictureUrl) {
        this.promotionalLargePictureUrl = promotionalLargePictureUrl;
    }

    public void setPromotionalMediumPictureUrl(String promotionalMediumPictureUrl) {
        this.promotionalMediumPictureUrl = promotionalMediumPictureUrl;
    }

    public void setPromotionalMiniPictureUrl(String promotionalMiniPictureUrl) {
        this.promotionalMiniPictureUrl = promotionalMiniPictureUrl;
    }

    public void setPromotionalSmallPictureUrl(String promotionalSmallPictureUrl) {
        this.promotionalSmallPictureUrl = promotionalSmallPictureUrl;
    }

    public void setPwaLeftNeighbourUrl(String pwaLeftNeighbourUrl) {
        this.pwaLeftNeighbourUrl = pwaLeftNeighbourUrl;
    }

    public void setPwaRightNeighbourUrl(String pwaRightNeighbourUrl) {
        this.pwaRightNeighbourUrl = pwaRightNeighbourUrl;
    }

    public void setRequiredQuantity(int requiredQuantity) {
        this.requiredQuantity = requiredQuantity;
    }

    public void setRequiredQuantityAvailable(boolean requiredQuantityAvailable) {
        isRequiredQuantityAvailable = requiredQuantityAvailable;
    }

    public void setRalmetra(boolean ralmetra) {
        isRalmetra = ralmetra;
    }

    public void setRossne(boolean rossne) {
        isRossne = rossne;
    }

    public void setRossneCiaza(boolean rossneCiaza) {
        isRossneCiaza = rossneCiaza;
    }

    public void setRossnet(boolean rossnet) {
        isRossnet = rossnet;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentOrder(int segmentOrder) {
        this.segmentOrder = segmentOrder;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    /**
     * Stores the value as given; the prefix is added only when the value is read. After
     * setSmallPictureUrl("x"), getSmallPictureUrl returns "http:x".
     */
    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setSpecialProductAttributes(java.util.List<String> specialProductAttributes) {
        this.specialProductAttributes = specialProductAttributes;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSuperOffer(boolean superOffer) {
        isSuperOffer = superOffer;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUrlToShelves(String urlToShelves) {
        UrlToShelves = urlToShelves;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setaGroupNrOld(String aGroupNrOld) {
        this.aGroupNrOld = aGroupNrOld;
    }

    public void setxCord(double xCord) {
        this.xCord = xCord;
    }

    public void setyCord(double yCord) {
        this.yCord = yCord;
    }


    /**
     * These named subclasses fix the generic type argument so that reflection
     * (getGenericSuperclass) can still read it after erasure. Inside this class, the nested List
     * hides java.util.List, which is why the fields spell out java.util.List in full.
     */
    public static class List extends ArrayList<CartItemDetails>{}
    /**
     * The type argument here is the nested CartItemDetails.List, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List>{}
    public static class ServerResponse extends BaseServerResponse<CartItemDetails>{}

    /**
     * The numeric overload, which writes oldPrice and is read back by getOldPrice.
     */
    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }
}
