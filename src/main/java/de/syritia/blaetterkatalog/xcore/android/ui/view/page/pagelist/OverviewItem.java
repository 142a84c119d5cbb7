/*
 * Immutable description of one page in the overview grid: its index, display name, thumbnail
 * location and whether it is the current page. It can be written to and rebuilt from a Parcel.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import android.os.Parcel;
import android.os.Parcelable;

public class OverviewItem implements Parcelable {
    public final int pageIndex;
    public final String pageName;
    public final String thumbUrl;
    public final boolean isSelected;

    public OverviewItem(int pageIndex, String pageName, String thumbUrl, boolean isSelected) {
        this.pageIndex = pageIndex;
        this.pageName = pageName;
        this.thumbUrl = thumbUrl;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below, since a Parcel is read
        // back in write order. The boolean travels as a byte, 1 or 0.
        dest.writeInt(this.pageIndex);
        dest.writeString(this.pageName);
        dest.writeString(this.thumbUrl);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected OverviewItem(Parcel in) {
        this.pageIndex = in.readInt();
        this.pageName = in.readString();
        this.thumbUrl = in.readString();
        // Any non-zero byte reads as true.
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OverviewItem> CREATOR = new Parcelable.Creator<OverviewItem>() {
        @Override
        public OverviewItem createFromParcel(Parcel source) {
            return new OverviewItem(source);
        }

        @Override
        public OverviewItem[] newArray(int size) {
            return new OverviewItem[size];
        }
    };
}
