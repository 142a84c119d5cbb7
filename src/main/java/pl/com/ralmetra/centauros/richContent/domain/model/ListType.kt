/*
 * Bullet or numbered list style, each constructed with a lowercase label.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class ListType(label: String) {
    BULLET("bullet"),
    NUMBER("number"),
}
