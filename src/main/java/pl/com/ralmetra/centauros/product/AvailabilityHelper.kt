/*
 * Turns the raw availability flag, price and online flag into a RealProductAvailability. It also
 * turns that state into a not-available message read from app resources.
 */
package pl.com.ralmetra.centauros.product

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

object AvailabilityHelper {

    fun resolveAvailability(availability: Availability, price: Double, isAvailableOnline: Boolean): RealProductAvailability {
        // Branches are tested in order, so UPCOMING wins over everything and a zero price beats
        // the online flags. For example, AVAILABLE with price 0.0 gives WITHDRAWN, while AVAILABLE
        // offline at price 9.99 falls through to TEMPORARY_NOT_AVAILABLE_ONLINE.
        return when {
            availability == Availability.UPCOMING -> RealProductAvailability.UPCOMING
            availability != Availability.NOT_AVAILABLE_ONLINE && isAvailableOnline && price != 0.0 -> RealProductAvailability.AVAILABLE
            price == 0.0 -> RealProductAvailability.WITHDRAWN
            availability == Availability.NOT_AVAILABLE_ONLINE -> RealProductAvailability.NOT_AVAILABLE_ONLINE
            !isAvailableOnline -> RealProductAvailability.TEMPORARY_NOT_AVAILABLE_ONLINE
            availability == Availability.AVAILABLE -> RealProductAvailability.AVAILABLE
            else -> RealProductAvailability.NOT_AVAILABLE_ONLINE
        }
    }

    fun resolveAvailability(product: SliderProduct): RealProductAvailability {
        // A null availability counts as AVAILABLE, leaving the price and online flag to decide.
        return resolveAvailability(product.availability ?: Availability.AVAILABLE, product.price, product.isAvailableOnline())
    }

    fun resolveNotAvailableMessage(availability: RealProductAvailability): String {
        val stringRes = when (availability) {
            RealProductAvailability.NOT_AVAILABLE_ONLINE -> R.string.not_available_online
            RealProductAvailability.UPCOMING -> R.string.not_available_available_soon
            RealProductAvailability.WITHDRAWN -> R.string.not_available_withdrawn
            RealProductAvailability.TEMPORARY_NOT_AVAILABLE_ONLINE -> R.string.not_available_temporary_online
            else -> null
        }
        // AVAILABLE has no message and yields an empty string, as does any other state the mapping
        // above leaves out.
        return if (stringRes == null) {
            ""
        } else {
            CentaurosApp.context.getString(stringRes)
        }
    }
}
