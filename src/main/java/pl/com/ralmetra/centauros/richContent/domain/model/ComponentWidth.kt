/*
 * Three width options, normal, mid and narrow, plus integer margin constants kept in the
 * companion.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class ComponentWidth(label: String) {
    NORMAL("normal"),
    MID("mid"),
    NARROW("narrow");

    companion object {
        const val NORMAL_MARGIN: Int = 16
        const val MID_MARGIN: Int = 24
        const val NARROW_MARGIN: Int = 8
    }
}
