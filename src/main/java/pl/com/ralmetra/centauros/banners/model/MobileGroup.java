/*
 * Holds a group record with an id, a name and a page id, read only through getters. It also holds
 * response wrappers that type BaseServerResponse for one group and for a list of groups.
 */
package pl.com.ralmetra.centauros.banners.model;

import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class MobileGroup {
    private int id;
    private String name;
    private int pageId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPageId() {
        return pageId;
    }

    public static class ServerResponse extends BaseServerResponse<MobileGroup> {

    }

    public static class ListServerResponse extends BaseServerResponse<List> {

    }

    /**
     * Inside MobileGroup this name shadows java.util.List, so ListServerResponse's payload is this
     * concrete ArrayList of groups.
     */
    public static class List extends ArrayList<MobileGroup> {

    }
}
