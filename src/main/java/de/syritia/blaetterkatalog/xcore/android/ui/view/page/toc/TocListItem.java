/*
 * Immutable description of one table-of-contents row: label, target page id, indentation level,
 * whether it has children, and five colors, plus a mutable page name and page index filled in
 * later. createFromTocElementWithIndent turns a TocElement into an item and substitutes a default
 * for any color the element cannot supply. Items travel between components and saved state as
 * Parcelables, and two items are equal exactly when their page ids match.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

public class TocListItem implements Parcelable {

    public final String label;
    public final String pageId;
    private final int level;
    public final boolean hasChildren;
    private final int backgroundColor, textColor, clickColor, activeColor, expandIconColor;
    /**
     * Mutable page data that starts unset after construction: pageName is null and pageIndex is
     * -1.
     */
    public String pageName;
    public int pageIndex;



    private TocListItem(String label, String pageId, int level, boolean hasChildren,
                       int backgroundColor, int textColor, int clickColor, int activeColor, int expandIconColor) {
        this.label = label;
        this.pageId = pageId;
        this.level = level;
        this.hasChildren = hasChildren;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.clickColor = clickColor;
        this.activeColor = activeColor;
        this.expandIconColor = expandIconColor;
        pageName = null;
        pageIndex = -1;
    }

    /**
     * Factory method used to prepare a toc element with a specified indentation level
     * @param e     TocElement
     * @param level int
     * @param context Context used to resolve default colors
     * @return      TocListItem
     */
    public static TocListItem createFromTocElementWithIndent(TocElement e, int level, Context context) {
        // Each color getter may throw InvalidArgumentException and has its own fallback.
        // Background and click colors become 0, text and expand icon colors come from resources,
        // and the active color copies the background already resolved, so an element that supplies
        // only a background color uses it for both.
        int bg, text, click, active, expandIcon;
        try {
            bg = e.getBackgroundColor();
        } catch (InvalidArgumentException ae) {
            bg = 0;
        }

        try {
            text = e.getTextColor();
        } catch (InvalidArgumentException ae) {
            text = ContextCompat.getColor(context, R.color.primaryTextColor);
        }

        try {
            click = e.getClickColor();
        } catch (InvalidArgumentException ae) {
            click = 0;
        }

        try {
            active = e.getActiveColor();
        } catch (InvalidArgumentException ae) {
            active = bg;
        }

        try {
            expandIcon = e.getExpandIconColor();
        } catch (InvalidArgumentException ae) {
            expandIcon = ContextCompat.getColor(context, R.color.expand_icon_color_default);
        }
        // hasChildren is true when the element's children array has a capacity above zero.
        return new TocListItem(e.getLabel(), e.getPageId(), level, e.getChildren().getCapacity() > 0, bg,
                text, click, active, expandIcon);
    }

    /**
     * Field order here must match the Parcel constructor exactly; the boolean is written as a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.pageId);
        dest.writeInt(this.level);
        dest.writeByte(this.hasChildren ? (byte) 1 : (byte) 0);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.textColor);
        dest.writeInt(this.clickColor);
        dest.writeInt(this.activeColor);
        dest.writeInt(this.expandIconColor);
        dest.writeString(this.pageName);
        dest.writeInt(this.pageIndex);
    }

    /**
     * Reads the fields back in writeToParcel's order; any nonzero byte counts as true.
     */
    private TocListItem(Parcel in) {
        this.label = in.readString();
        this.pageId = in.readString();
        this.level = in.readInt();
        this.hasChildren = in.readByte() != 0;
        this.backgroundColor = in.readInt();
        this.textColor = in.readInt();
        this.clickColor = in.readInt();
        this.activeColor = in.readInt();
        this.expandIconColor = in.readInt();
        this.pageName = in.readString();
        this.pageIndex = in.readInt();
    }

    public static final Parcelable.Creator<TocListItem> CREATOR = new Parcelable.Creator<TocListItem>() {
        @Override
        public TocListItem createFromParcel(Parcel source) {
            return new TocListItem(source);
        }

        @Override
        public TocListItem[] newArray(int size) {
            return new TocListItem[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getClickColor() {
        return clickColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getExpandIconColor() {
        return expandIconColor;
    }

    /**
     * Only pageId is compared, so items with the same page id but different labels or levels are
     * equal, and two items with null page ids are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TocListItem)) return false;

        TocListItem that = (TocListItem) o;

        return pageId != null ? pageId.equals(that.pageId) : that.pageId == null;

    }

    @Override
    public int hashCode() {
        // Uses pageId alone to stay consistent with equals; a null pageId gives 0.
        return pageId != null ? pageId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
