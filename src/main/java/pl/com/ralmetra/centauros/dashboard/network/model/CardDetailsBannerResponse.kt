/*
 * Pairs a list of banners with a slider interval, and supplies a ready-made response that holds a
 * single CSR banner.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import java.io.Serializable
import pl.com.ralmetra.centauros.R

data class CardDetailsBannerResponse(
    val banners: List<Banner>,
    val sliderInterval: Int
) : Serializable {
    companion object {
        /**
         * Builds a response with one Banner that has the string "CSR", empty strings elsewhere and
         * the help-module drawable, and a sliderInterval of 5000.
         */
        fun getEmptyCsrBanner() = CardDetailsBannerResponse(
            banners = listOf(
                Banner(
                    "",
                    "",
                    "",
                    "CSR",
                    "",
                    R.drawable.viewholder_card_help_module
                )
            ),
            sliderInterval = 5000
        )
    }
}
