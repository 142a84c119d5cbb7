/*
 * Keeps productId as an Int while price is a String; every field is required.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpProduct(
    val productId: Int,
    val title: String,
    val description: String,
    val price: String,
    val imageUrl: String
)
