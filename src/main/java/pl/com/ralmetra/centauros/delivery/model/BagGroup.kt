/*
 * Maps numeric bag ids to bag kinds with display string resources; getById returns NONE for any
 * unmatched id.
 */
package pl.com.ralmetra.centauros.delivery.model

import androidx.annotation.StringRes
import pl.com.ralmetra.centauros.R

enum class BagGroup(val id: Int, @StringRes val bagName: Int) {

    /**
     * NONE and PLASTIC_BAG point to the same label resource.
     */
    NONE(-1, R.string.delivery_bag),
    CUSTOMER_BAG(1, R.string.delivery_paper_bag),
    PLASTIC_BAG(2, R.string.delivery_bag);

    companion object {

        fun getById(id: Int): BagGroup {
            return BagGroup.values().firstOrNull { it.id == id } ?: BagGroup.NONE
        }
    }
}
