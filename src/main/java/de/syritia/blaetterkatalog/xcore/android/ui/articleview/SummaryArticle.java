/*
 * Holds one article entry of a summary, filled by Gson from the JSON keys page, url, jsonUrl,
 * dataUrl, readOrder and id, with plain getters and setters. Articles are ordered by readOrder
 * through compareTo. Being Parcelable, an article can pass through a Parcel: writeToParcel and the
 * Parcel constructor, reached through CREATOR, must handle the same six fields in the same order.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummaryArticle implements Comparable, Parcelable {

    @Expose
    @SerializedName("page")
    private String page;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("jsonUrl")
    private String jsonUrl;
    @Expose
    @SerializedName("dataUrl")
    private String dataUrl;
    /**
     * Boxed so that Gson can leave it null when the key is absent. It must be set before compareTo
     * or writeToParcel run, because both unbox it.
     */
    @Expose
    @SerializedName("readOrder")
    private Integer readOrder;
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The page
     */
    public String getPage() {
        return page;
    }

    /**
     * @param page The page
     */
    public void setPage(String page) {
        this.page = page;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return The jsonUrl
     */
    public String getJsonUrl() {
        return jsonUrl;
    }

    /**
     * @param jsonUrl The jsonUrl
     */
    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    /**
     * @return The dataUrl
     */
    public String getDataUrl() {
        return dataUrl;
    }

    /**
     * @param dataUrl The dataUrl
     */
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    /**
     * @return The readOrder
     */
    public Integer getReadOrder() {
        return readOrder;
    }

    /**
     * @param readOrder The readOrder
     */
    public void setReadOrder(Integer readOrder) {
        this.readOrder = readOrder;
    }


    @Override
    public int compareTo(Object another) {
        // Any argument that is not a SummaryArticle compares as greater, so the result is 1.
        if (!(another instanceof SummaryArticle)) {
            return 1;
        }
        // The result is the difference of the read orders. For example, 3 against 7 gives -4, so a
        // lower readOrder sorts first.
        return getReadOrder() - ((SummaryArticle) another).getReadOrder();
    }

    //Parcelable creation.
    public static final Parcelable.Creator<SummaryArticle> CREATOR = new Parcelable.Creator<SummaryArticle>() {
        @Override
        public SummaryArticle createFromParcel(Parcel source) {
            return new SummaryArticle(source);
        }

        @Override
        public SummaryArticle[] newArray(int size) {
            return new SummaryArticle[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, page, url, jsonUrl, dataUrl, readOrder. The Parcel constructor below
        // reads in exactly this order, and changing one side without the other shifts every field.
        dest.writeString(id);
        dest.writeString(page);
        dest.writeString(url);
        dest.writeString(jsonUrl);
        dest.writeString(dataUrl);
        dest.writeInt(readOrder);
    }

    protected SummaryArticle(Parcel in) {
        this.id = in.readString();
        this.page = in.readString();
        this.url = in.readString();
        this.jsonUrl = in.readString();
        this.dataUrl = in.readString();
        this.readOrder = in.readInt();
    }
}
