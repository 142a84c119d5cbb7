/*
 * Holds optional shop search filters, each defaulting to null, so callers set only the ones they
 * need.
 */
package pl.com.ralmetra.centauros.delivery.domain

data class LoadShopsRequestParams(
        val deliveryEnabled: Boolean? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val shippingDestination: Int? = null,
        val shopNumber: Int? = null,
        val query: String? = null,
        val scanAndGoEnabled: Boolean? = null,
        val count: Int? = null
)
