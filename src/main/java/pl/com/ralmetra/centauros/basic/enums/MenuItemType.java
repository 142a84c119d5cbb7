/*
 * Maps integer menu ids to named menu entries. The entry none, with id 0, is the fallback for any
 * id that no constant carries.
 */
package pl.com.ralmetra.centauros.basic.enums;

public enum MenuItemType {
    none(0),
    EshopMenuHomePage(1),
    MenuKategorie(2),
    MenuPromo(3),
    MenuNews(4),
    MenuFavorite(5),
    MenuArtykuły(6),
    MenuHistory(7),
    MenuFoto(8),
    MenuZnajdzDrogerie(9),
    MenuPremiere(10),
    MenuBeautyProfile(11),
    MenuHelp(12),
    MenuUstawienia(13);

    private final int menuId;

    /**
     * Does a linear scan over values(). For example, id 9 returns MenuZnajdzDrogerie, while id 14
     * or -1 falls through to none.
     */
    public static MenuItemType getByItemId(int id) {
        for (MenuItemType t : values()) {
            if (id == t.getMenuId()) {
                return t;
            }
        }
        return none;
    }

    MenuItemType(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuId() {
        return menuId;
    }
}
