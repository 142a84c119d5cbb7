/*
 * Lists three text alignments, each built with a lowercase string label.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class TextAlignType (label: String) {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center")
}
