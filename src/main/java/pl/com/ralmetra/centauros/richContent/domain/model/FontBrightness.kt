/*
 * Two brightness options and two float constants kept in the companion object.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class FontBrightness(label: String) {
    BRIGHT("bright"),
    DARK("dark");

    companion object {
        const val BRIGHT_FONT = 0.8f
        const val COMPLETE_OPAQUE = 1f
    }
}
