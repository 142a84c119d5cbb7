/*
 * Holds one catalogue entry, the element type of ProductListResponse.products, with its images as
 * a list of strings.
 */
package co.lorralor.pointsavatar.service.friends

data class Product(
    val id: Long,
    val title: String,
    val description: String,
    val price: Double,
    val discountPercentage: Double,
    val rating: Double,
    val stock: Long,
    val brand: String,
    val category: String,
    val thumbnail: String,
    val images: List<String>
)
