package pl.com.ralmetra.centauros.amoya.bubble.model

/**
 * A bubble's fill, from startColor to endColor in the given direction.
 */
data class BubbleGradient(val startColor: Int, val endColor: Int, val direction: Int = HORIZONTAL) {
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val DIAGONAL = 2
    }
}
