/*
 * Serializable product entry of a set. It carries ids, a brand, a caption, a unit, a name, four
 * picture URLs at different sizes and two flags. evoID, brand, caption and unit have no setters,
 * so in this class they change only through direct field access and otherwise keep their defaults
 * of 0 or null.
 */
package pl.com.ralmetra.centauros.premiereProgram.model;

import java.io.Serializable;

public class SetProduct implements Serializable {
    private int evoID;
    private String brand;
    private String caption;
    private String unit;
    private boolean canShareToWorkplace;
    private int productId;
    /**
     * Stored as an int here, while ReviewAttachment keeps its review id as a String.
     */
    private int reviewId;
    private String name;
    /**
     * The four picture URL fields are independent; none falls back to another when it is null.
     */
    private String largePictureUrl;
    private String mediumPictureUrl;
    private String miniPictureUrl;
    private String smallPictureUrl;
    private boolean isEditable;

    public int getEvoID() {
        return evoID;
    }

    public String getBrand() {
        return brand;
    }

    public String getCaption() {
        return caption;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isCanShareToWorkplace() {
        return canShareToWorkplace;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public void setLargePictureUrl(String largePictureUrl) {
        this.largePictureUrl = largePictureUrl;
    }

    public String getMediumPictureUrl() {
        return mediumPictureUrl;
    }

    public void setMediumPictureUrl(String mediumPictureUrl) {
        this.mediumPictureUrl = mediumPictureUrl;
    }

    public String getMiniPictureUrl() {
        return miniPictureUrl;
    }

    public void setMiniPictureUrl(String miniPictureUrl) {
        this.miniPictureUrl = miniPictureUrl;
    }

    public String getSmallPictureUrl() {
        return smallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    /**
     * isEditable has two setters, setIsEditable and setEditable, and both write the same field.
     */
    public boolean isEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Reads the same field as isCanShareToWorkplace(), so the two getters always agree.
     */
    public boolean canShareToWorkplace() {
        return canShareToWorkplace;
    }

    public void setCanShareToWorkplace(boolean canShareToWorkplace) {
        this.canShareToWorkplace = canShareToWorkplace;
    }
}
