/*
 * Pairs a fragment's visible rectangle with its activity's, plus optional parent.
 */
package io.cux.analytics_sdk.sender

data class FragmentRectangles(
    val parentFragment: String?,
    val activityVisibleRectangle: VisibleRectangle,
    val fragmentVisibleRectangle: VisibleRectangle,
)
