/*
 * One page of products, plus the total, skip and limit values used for paging.
 */
package co.lorralor.pointsavatar.service.friends

data class ProductListResponse(
    val products: List<Product>,
    val total: Long,
    val skip: Long,
    val limit: Long
)
