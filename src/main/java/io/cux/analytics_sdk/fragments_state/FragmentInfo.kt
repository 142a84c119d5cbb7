package io.cux.analytics_sdk.fragments_state

import android.graphics.Rect

/**
 * Fragment info
 *
 * @property name name of the [Fragment]
 * @property parent folder name where this [Fragment] is placed in the app (filesystem path).
 * or activityName in case of [DialogFragment]
 * null if [Fragment] is not defined in the folder (Class name)
 * @property rect rectangle indicates position (bounding box) of the [Fragment] [View].
 * Coordinate (0;0) is at top left corner
 */
internal data class FragmentInfo(
    val name: String,
    val parent: String?,
    val rect: Rect,
    val hashCode: Int,
    val resumedAt: Long,
)
