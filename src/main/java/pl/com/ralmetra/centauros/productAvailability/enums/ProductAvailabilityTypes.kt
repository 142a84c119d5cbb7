/*
 * Availability levels that Gson reads from the names in @SerializedName. Each level carries a
 * progress value from 0 to 6. getNamesByType turns a level into display text.
 */
package pl.com.ralmetra.centauros.productAvailability.enums

import android.content.Context
import com.google.gson.annotations.SerializedName
import pl.com.ralmetra.centauros.R

enum class ProductAvailabilityTypes(val progress: Int) {
    @SerializedName("NoAvailable")
    NO_AVAILABLE(0),
    @SerializedName("Low")
    LOW(2),
    @SerializedName("Medium")
    MEDIUM(4),
    @SerializedName("High")
    HIGH(6),
    @SerializedName("Unspecified")
    UNSPECIFIED(0);

    companion object {
        /**
         * NO_AVAILABLE and UNSPECIFIED both reach the else branch, so they show the same
         * not-available text.
         */
        fun getNamesByType(
            type: ProductAvailabilityTypes,
            context: Context
        ): String = when (type) {
            LOW -> context.resources.getString(R.string.low_availability)
            MEDIUM -> context.resources.getString(R.string.medium_availability)
            HIGH -> "Dostępny"
            else -> context.resources.getString(R.string.not_available)
        }
    }
}
