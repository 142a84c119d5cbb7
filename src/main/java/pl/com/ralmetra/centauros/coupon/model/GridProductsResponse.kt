/*
 * Response wrapper whose grid products payload may be null.
 */
package pl.com.ralmetra.centauros.coupon.model

import pl.com.ralmetra.centauros.search.model.GridProducts

data class GridProductsResponse(
    val data: GridProducts?
)
