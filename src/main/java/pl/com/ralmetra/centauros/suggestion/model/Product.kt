package pl.com.ralmetra.centauros.suggestion.model

/**
 * A product the search suggestions send (the popular products and the suggested ones).
 */
data class Product(
    val id: Int,
    val name: String?,
    val brand: String?,
    val caption: String?,
    val imageLink: String,
    val link: String
)
