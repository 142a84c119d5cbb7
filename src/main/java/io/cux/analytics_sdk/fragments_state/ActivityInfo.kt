package io.cux.analytics_sdk.fragments_state

import android.graphics.Rect

/**
 * Activity info
 *
 * @property name name of the activity
 * @property rect rectangle indicates position of the activity (current device information screen position).
 * Coordinate (0;0) is at the left top corner of the screen
 * @property fragments [Fragment]s that are not paused or stopped (active)
 */
internal data class ActivityInfo(
    val name: String,
    val rect: Rect,
    val hashCode: Int,
    val fragments: OrderedMap<FragmentInfoKey, FragmentInfo, String> = OrderedMap(),

)
