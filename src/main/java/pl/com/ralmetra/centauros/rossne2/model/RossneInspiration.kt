package pl.com.ralmetra.centauros.rossne2.model

/**
 * Holds one inspiration card. Its contentId is what adapters compare and report on click.
 */
data class RossneInspiration(
    val url: String,
    val categoryName: String,
    val description: String,
    val contentId: Int,
    val backgroundResId: Int
)
