/*
 * Holds a button's label, target URL and style name, all as non-null strings.
 */
package pl.com.ralmetra.centauros.inspiration.model

data class ButtonContent(
    val text: String,
    val redirectUrl: String,
    val buttonStyle: String
)
