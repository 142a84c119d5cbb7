/*
 * Wraps a single ProductAvailabilityTypes value in a data class with value equality.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes

data class AvailabilityLevel(val availabilityLevel: ProductAvailabilityTypes)
