package pl.com.ralmetra.centauros.rossne2.model

/**
 * Holds the text, link and background resource for one banner.
 */
data class RossneBanner(
    val url: String,
    val categoryName: String,
    val title: String,
    val description: String,
    val backgroundResId: Int
)
