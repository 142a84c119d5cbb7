package io.cux.analytics_sdk.fragments_state

/**
 * Fragment identifier which is the combination of the fragment name and fragment hash code
 *
 * @property name folder name where is placed the fragment [Fragment] in the app (filesystem path) or
 * class name if there is no folder.
 * @property hashCode hashcode of the fragment
 */
internal data class FragmentInfoKey(val name: String, val hashCode: Int)
