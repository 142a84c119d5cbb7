/*
 * Menu entry model with a name, activity id, visibility, OS type, sequence, icon URL, view type
 * and checked state, plus nested list and response types. Getters mostly return fields, but two
 * derive their result: the icon URL is rewritten on read, and certain activity ids force a divider
 * view type.
 */
package pl.com.ralmetra.centauros.basic.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.utils.ImageUtils;

public class MobilePhotoMenu {
    String name;
    int activityId;
    boolean isVisible;
    int osType;
    int sequence;
    String iconUrl;
    ItemViewType itemViewType;
    boolean isChecked;

    /**
     * Only the name, id and view type are set here; visibility, osType, sequence, iconUrl and
     * isChecked keep their defaults.
     */
    public MobilePhotoMenu(String name, int activityId, ItemViewType itemViewType) {
        this.name = name;
        this.activityId = activityId;
        this.itemViewType = itemViewType;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public String getName() {
        return name;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getOsType() {
        return osType;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Each non-null read overwrites the stored URL with the ImageUtils.fixUrl result, so later
     * calls pass fixUrl its own earlier output.
     */
    public String getIconUrl() {
        if (iconUrl != null)
            iconUrl = ImageUtils.fixUrl(iconUrl);

        return iconUrl;
    }

    public static class List extends ArrayList<MobilePhotoMenu> implements Serializable {
    }

    public ItemViewType getItemViewType() {
        // Activity ids 1 and 13 always report MENU_ITEM_WITH_DIVIDER. For example, id 13 stored as
        // MENU_ITEM still yields the divider type, so setItemViewType has no visible effect for
        // these ids.
        if (activityId == 1 || activityId == 13) return ItemViewType.MENU_ITEM_WITH_DIVIDER;
        else
            return itemViewType;
    }

    public void setItemViewType(ItemViewType itemViewType) {
        this.itemViewType = itemViewType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Each constant's viewType equals its declaration position, 0 to 4.
     */
    public enum ItemViewType {
        LOG_IN(0),
        HEADER_ITEM(1),
        MENU_ITEM(2),
        MENU_ITEM_WITH_DIVIDER(3),
        LOGO(4);

        private final int viewType;

        ItemViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    /**
     * Here List resolves to the nested MobilePhotoMenu.List, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {

    }

    public static class ServerResponse extends BaseServerResponse<MobilePhotoMenu> {
    }
}
