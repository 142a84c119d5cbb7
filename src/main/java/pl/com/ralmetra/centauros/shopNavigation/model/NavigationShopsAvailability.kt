/*
 * Holds the shop ids that Gson reads from the JSON key shop_ids.
 */
package pl.com.ralmetra.centauros.shopNavigation.model

import com.google.gson.annotations.SerializedName

data class NavigationShopsAvailability(
        @SerializedName("shop_ids")
        val shopIds: List<Int>
)
