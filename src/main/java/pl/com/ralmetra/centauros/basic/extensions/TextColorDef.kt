/*
 * Immutable pairing of a text string with an Int color.
 */
package pl.com.ralmetra.centauros.basic.extensions

class TextColorDef(
    val text: String,
    val color: Int
)
