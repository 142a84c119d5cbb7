package io.cux.analytics_sdk.fragments_state

/**
 * Activity identifier which is the combination of the activity name and activity hash code
 *
 * @property name folder name where is placed the activity [Activity] in the app (filesystem path) or
 * class name if there is no folder.
 * @property hashCode hashcode of the activity
 */
internal data class ActivityInfoKey(val name: String, val hashCode: Int)
