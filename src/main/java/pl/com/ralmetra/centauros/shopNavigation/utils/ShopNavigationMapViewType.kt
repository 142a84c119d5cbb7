/*
 * Maps a stored type name to a view type, falling back to MAP for any unknown name.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

enum class ShopNavigationMapViewType(val typeName: String) {
    SHELVES("shelf"),
    MAP("map");
    companion object {
        fun fromTypeName(typeName: String): ShopNavigationMapViewType {
            return entries.firstOrNull { it.typeName == typeName } ?: MAP
        }
    }
}
