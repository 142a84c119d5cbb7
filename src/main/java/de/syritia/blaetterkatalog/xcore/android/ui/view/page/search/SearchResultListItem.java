/*
 * Holds one page's search result: page index, page name, thumbnail URL, hits on that page and an
 * HTML text snippet. It is Parcelable so a list of them can travel in a fragment's arguments
 * Bundle. writeToParcel and the Parcel constructor must use the same field order: int, String,
 * String, int, String.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultListItem implements Parcelable {
    public final int pageIndex;
    public final String pageName;
    public final String thumbUrl;
    public final int hitsPerPage;
    public final String htmlText;

    public SearchResultListItem(int pageIndex, String pageName, String thumbUrl, int hitsPerPage, String htmlText) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
        this.hitsPerPage = hitsPerPage;
        this.htmlText = htmlText;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageIndex);
        dest.writeString(this.pageName);
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.hitsPerPage);
        dest.writeString(this.htmlText);
    }

    /**
     * This must read in exactly the order writeToParcel writes. Swapping two entries of the same
     * type would silently mix up the fields.
     */
    protected SearchResultListItem(Parcel in) {
        this.pageIndex = in.readInt();
        this.pageName = in.readString();
        this.thumbUrl = in.readString();
        this.hitsPerPage = in.readInt();
        this.htmlText = in.readString();
    }

    /**
     * Android rebuilds items through this static CREATOR field, for example when
     * getParcelableArrayList unpacks the fragment arguments.
     */
    public static final Parcelable.Creator<SearchResultListItem> CREATOR = new Parcelable.Creator<SearchResultListItem>() {
        @Override
        public SearchResultListItem createFromParcel(Parcel source) {
            return new SearchResultListItem(source);
        }

        @Override
        public SearchResultListItem[] newArray(int size) {
            return new SearchResultListItem[size];
        }
    };
}
