package co.lorralor.pointsavatar.root.viewModel

/**
 * Where the guide's highlight is cut out of its dark mask, in the root view's pixels.
 */
data class MaskOffset(val x: Float, val y: Float)
