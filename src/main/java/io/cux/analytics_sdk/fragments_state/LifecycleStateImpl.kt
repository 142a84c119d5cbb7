/*
 * Tracks started activities and their resumed fragments, with screen rectangles captured at each
 * start or resume, to answer queries about visible rectangles and which fragment lies under a
 * touch point. Lifecycle callbacks fill an OrderedMap of ActivityInfo, and each ActivityInfo holds
 * its own map of fragments. A fragment is recorded only if its activity was started here first.
 * Every callback sets stateChanged, which lets getFragmentNameByCoordinates reuse its cached
 * lastTouchedFragment until the next lifecycle change.
 */
package io.cux.analytics_sdk.fragments_state

import android.app.Activity
import androidx.fragment.app.Fragment
import io.cux.analytics_sdk.sender.FragmentRectangles
import io.cux.analytics_sdk.sender.VisibleRectangle
import io.cux.analytics_sdk.sender.toClassName

internal class LifecycleStateImpl : LifecycleState {
    private var foregroundActivityName: String? = null
    private var lastTouchedFragment: FragmentInfo? = null
    /**
     * Cleared only after a full lookup in getFragmentNameByCoordinates; while it is false, the
     * cached fragment may be returned.
     */
    private var stateChanged = false
    /**
     * Keys pair class name with hash code, so two instances of one activity class are separate
     * entries; insertion order makes lastOrNull the most recently started activity.
     */
    private val activities = OrderedMap<ActivityInfoKey, ActivityInfo, String>()

    override fun onActivityStarted(activity: Activity) {
        foregroundActivityName = activity.toClassName()
        // Starting the same instance again replaces its entry and moves it to the end; the
        // rectangle is measured at this moment.
        activities.put(activity.toInfoKey(), activity.toInfo())
        stateChanged = true
    }

    override fun onActivityStopped(activity: Activity) {
        activities.remove(activity.toInfoKey())
        stateChanged = true
    }

    override fun onFragmentResumed(fragment: Fragment) {
        // A fragment whose activity is null or not tracked is silently not recorded.
        val activity = fragment.activity?.let { activities.getOrNull(it.toInfoKey()) }
        activity?.fragments?.put(fragment.toInfoKey(), fragment.toInfo())
        stateChanged = true
    }

    override fun onFragmentPaused(fragment: Fragment) {
        val key = fragment.toInfoKey()
        // All activities are searched, because the fragment key does not say which activity owns
        // the fragment.
        activities.firstOrNull { it.fragments?.contains(key) ?: false }?.fragments?.remove(key)
        stateChanged = true
    }

    override fun getActivityVisibleRectangle(activity: Activity): VisibleRectangle {
        return activities.getOrNull(activity.toInfoKey())?.rect?.toVisibleRectangle() ?: VisibleRectangle.EMPTY
    }

    override fun getFragmentRectangles(fragment: Fragment): FragmentRectangles {
        val key = fragment.toInfoKey()
        val activityInfo = activities.firstOrNull { it.fragments?.contains(key) ?: false }
        val fragmentInfo = activityInfo?.fragments?.getOrNull(key)
        return FragmentRectangles(
                parentFragment = fragmentInfo?.parent,
                activityVisibleRectangle = activityInfo?.rect?.toVisibleRectangle() ?: VisibleRectangle.EMPTY,
                fragmentVisibleRectangle = fragmentInfo?.rect?.toVisibleRectangle() ?: VisibleRectangle.EMPTY
        )
    }

    override fun getFragmentNameByCoordinates(x: Int, y: Int): String? {
        // The cache is used only if the point is inside the cached fragment and it is the single
        // hit in the top activity; overlapping hits fall through to a fresh lookup.
        if (!stateChanged) {
            lastTouchedFragment?.let {
                if (it.containsCoordinate(x, y) &&
                        activities.lastOrNull()?.fragments?.filter { f -> f.containsCoordinate(x, y) }?.size == 1) {
                    return it.toFormattedName()
                }
            }
        }

        // Only the most recently started activity is consulted.
        val activityInfo = activities.lastOrNull() ?: return null
        val fragments = activityInfo.fragments?.filter { it.containsCoordinate(x, y) } ?: return null

        // Example: two hits with equal rectangles resumed at 1000 and 1500 ms resolve to the one
        // from 1500. An empty result returns null and leaves both the cache and the flag
        // unchanged.
        lastTouchedFragment = when {
            fragments.isEmpty() -> return null
            fragments.size == 1 -> fragments[0]
            fragments.allRectanglesAreSame() -> fragments.maxByOrNull { it.resumedAt }
            else -> fragments.choseChild()
        }

        stateChanged = false
        return lastTouchedFragment?.toFormattedName()
    }

    /**
     * Names come back in insertion order; an unknown activity yields an empty list.
     */
    override fun getFragmentsNames(activityKey: ActivityInfoKey): List<String> = activities.getOrNull(activityKey)?.fragments?.map { it.name } ?: emptyList()
}

private fun FragmentInfo.containsCoordinate(x: Int, y: Int): Boolean = rect.contains(x, y)
