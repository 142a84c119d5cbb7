/*
 * Defines the fixed set of row types a list adapter can show: a heading taken from a string
 * resource, or one wrapped point object of four kinds.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model

import androidx.annotation.StringRes
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation

sealed class AdapterItems {
    data class Title(@StringRes val textId: Int) : AdapterItems()
    data class Point(val point: ShopInformation) : AdapterItems()
    data class PointInpost(val point: InpostPoint) : AdapterItems()
    data class PointOrlen(val point: OrlenPoint) : AdapterItems()
    data class PointDhl(val point: DhlPoint) : AdapterItems()

    /**
     * Class-level equality: the identity check comes first, then a same-class check decides, and
     * no property is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * The hash depends only on the runtime class, matching the equals above.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
