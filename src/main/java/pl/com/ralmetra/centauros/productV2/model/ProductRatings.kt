/*
 * Carries one product's rating summary; averageGrade defaults to 0.0 when not supplied.
 */
package pl.com.ralmetra.centauros.productV2.model

data class ProductRatings(
    val id: String,
    val productId: String,
    val averageGrade: Double = 0.0,
    val reviewsCount: Int
)
