/*
 * Bundles a token, a topIndentData float and environment text as one value.
 */
package co.lorralor.pointsavatar.common.unity

data class UnityLoginCompletedParsableData(
    val token: String,
    val topIndentData: Float,
    val environmentData: String
)
