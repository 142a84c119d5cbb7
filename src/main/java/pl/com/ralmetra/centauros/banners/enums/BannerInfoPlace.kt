/*
 * Two places where banner info is shown, each tied to a numeric id.
 */
package pl.com.ralmetra.centauros.banners.enums

enum class BannerInfoPlace(val id: Int) {
    DASHBOARD(1),
    BASKET(2);
}
