/*
 * Maps the strings Banner, RossneDiscount and CSR to enum constants, and falls back to BANNER for
 * any other string.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

/**
 * Available types: Banner, RossneDiscount, CSR
 */
enum class CardBannerType(val viewType: String) {
    BANNER("Banner"),
    CONTENT_ROSSNE("RossneDiscount"),
    CONTENT_HELP_MODULE("CSR");

    companion object {

        /**
         * The match is exact and case-sensitive, so "csr" or an empty string yields BANNER.
         */
        fun getCardBannerType(viewType: String): CardBannerType = when (viewType) {
            BANNER.viewType -> BANNER
            CONTENT_ROSSNE.viewType -> CONTENT_ROSSNE
            CONTENT_HELP_MODULE.viewType -> CONTENT_HELP_MODULE
            else -> BANNER // default
        }
    }
}
