/*
 * Holds one article region of a page as read from JSON by Gson: id, position and size, reading
 * order, two timestamps and a list of ArticleJob entries. Each mapped field has @Expose and an
 * explicit @SerializedName, so it is kept when Gson requires @Expose. dataUrl has neither
 * annotation and is set only through code. Each property has a getter, a setter and, except
 * dataUrl, a with-method that returns this for chaining. compareTo orders articles by readOrder.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Article implements Comparable<Article>{

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Position and size are boxed Doubles, so a key missing from the JSON leaves the field null
     * instead of 0.0.
     */
    @SerializedName("xPos")
    @Expose
    private Double xPos;

    @SerializedName("yPos")
    @Expose
    private Double yPos;

    @SerializedName("width")
    @Expose
    private Double width;

    @SerializedName("height")
    @Expose
    private Double height;

    /**
     * This is the sort key for compareTo, and both sides must hold a non-null value there, because
     * unboxing null throws NullPointerException.
     */
    @SerializedName("readOrder")
    @Expose
    private Integer readOrder;

    @SerializedName("creationTime")
    @Expose
    private Long creationTime;

    @SerializedName("lastChangeTime")
    @Expose
    private Long lastChangeTime;

    /**
     * Starts as null, not as an empty list, and stays null when the JSON has no articleJobs key.
     */
    @SerializedName("articleJobs")
    @Expose
    private ArrayList<ArticleJob> articleJobs = null;

    private String dataUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The with-methods change this object and return it, so calls chain, e.g. new
     * Article().withId("a").withReadOrder(2).
     */
    public Article withId(String id) {
        this.id = id;
        return this;
    }

    public Double getXPos() {
        return xPos;
    }

    public void setXPos(Double xPos) {
        this.xPos = xPos;
    }

    public Article withXPos(Double xPos) {
        this.xPos = xPos;
        return this;
    }

    public Double getYPos() {
        return yPos;
    }

    public void setYPos(Double yPos) {
        this.yPos = yPos;
    }

    public Article withYPos(Double yPos) {
        this.yPos = yPos;
        return this;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Article withWidth(Double width) {
        this.width = width;
        return this;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Article withHeight(Double height) {
        this.height = height;
        return this;
    }

    public Integer getReadOrder() {
        return readOrder;
    }

    public void setReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
    }

    public Article withReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
        return this;
    }

    public Long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public Article withCreationTime(Long creationTime) {
        this.creationTime = creationTime;
        return this;
    }

    public Long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public Article withLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
        return this;
    }

    public ArrayList<ArticleJob> getArticleJobs() {
        return articleJobs;
    }

    public void setArticleJobs(ArrayList<ArticleJob> articleJobs) {
        this.articleJobs = articleJobs;
    }

    public Article withArticleJobs(ArrayList<ArticleJob> articleJobs) {
        this.articleJobs = articleJobs;
        return this;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    @Override
    public int compareTo(final Article another) {
        // A null argument returns 1, so any article sorts after null.
        if (another == null) {
            return 1;
        }
        // Ascending by readOrder: readOrder 3 against 5 gives -2, so the article with 3 comes
        // first.
        return getReadOrder() - another.getReadOrder();
    }
}
