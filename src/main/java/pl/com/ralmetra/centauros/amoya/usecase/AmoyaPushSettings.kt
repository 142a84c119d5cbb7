/*
 * Carries the push settings parsed from the content document: a header plus, for each of three
 * slots, an icon, an enabled flag, a push string and a text string.
 */
package pl.com.ralmetra.centauros.amoya.usecase

data class AmoyaPushSettings(
    val header: String,
    val iconPoludniowy: String,
    val iconPoranny: String,
    val iconWieczorny: String,
    val isPoludniowy: Boolean,

    val isPoranny: Boolean,

    val isWieczorny: Boolean,
    val pushPoludniowy: String,
    val pushPoranny: String,
    val pushWieczorny: String,
    val tekstPoludniowy: String,
    val tekstPoranny: String,
    val tekstWieczorny: String,
)
