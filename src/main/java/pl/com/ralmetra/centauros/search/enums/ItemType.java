/*
 * Kinds of search result item, each with a type string and a numeric id, plus lookups from either
 * one that fall back to TYPE_ALL when nothing matches.
 */
package pl.com.ralmetra.centauros.search.enums;

public enum ItemType {

    TYPE_PRODUCT("Product", 1),
    TYPE_ARTICLE("Article", 2),
    TYPE_CONTEST("Contest", 3),
    TYPE_SHOP("Shop", 4),
    TYPE_PAGE("Page", 5),
    TYPE_SUGGESTION("Suggestion", 6),
    TYPE_COMPANY("Company", 7),
    TYPE_ALL("", 8),
    TYPE_PREVIOUS_SEARCH("Searches", 9);

    private final String type;
    private final int itemId;

    private ItemType(String type, int itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    /**
     * Linear scan using case-sensitive equals: "Article" gives TYPE_ARTICLE, "article" gives
     * TYPE_ALL. type must not be null, since equals is called on it.
     */
    public static ItemType getByType(String type) {
        for (ItemType itemType : ItemType.values()) {
            if (type.equals(itemType.getType())) {
                return itemType;
            }
        }

        return TYPE_ALL;
    }

    /**
     * Ids run from 1 to 9 in declaration order, so 9 gives TYPE_PREVIOUS_SEARCH, while 0 or 10
     * fall back to TYPE_ALL.
     */
    public static ItemType getById(int itemId){
        for (ItemType itemType : ItemType.values()) {
            if (itemId == itemType.getItemId()) {
                return itemType;
            }
        }

        return TYPE_ALL;
    }
}
