/*
 * Wraps a ProductAvailability payload in a single reassignable data field.
 */
package pl.com.ralmetra.centauros.productAvailability.model

class ProductAvailabilityResponse(
    var data: ProductAvailability
)
