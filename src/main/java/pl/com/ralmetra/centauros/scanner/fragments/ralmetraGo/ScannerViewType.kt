package pl.com.ralmetra.centauros.scanner.fragments.ralmetraGo

enum class ScannerViewType {
    RALMETRA_GO, SHOP_NAVIGATION, SHOP_NAVIGATION_BOTTOM_ONLY;

    companion object {
        /**
         * Any id other than 1 or 2, including 0 and negatives, maps to RALMETRA_GO.
         */
        fun fromId(id: Int) = when (id) {
            1 -> SHOP_NAVIGATION
            2 -> SHOP_NAVIGATION_BOTTOM_ONLY
            else -> RALMETRA_GO
        }
    }
}
