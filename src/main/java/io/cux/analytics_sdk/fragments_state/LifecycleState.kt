package io.cux.analytics_sdk.fragments_state

import android.app.Activity
import androidx.fragment.app.Fragment
import io.cux.analytics_sdk.sender.FragmentRectangles
import io.cux.analytics_sdk.sender.VisibleRectangle

/**
 * Keeps activities from start to stop and fragments from resume to pause, so touch points can be
 * mapped to the fragment under them. Coordinates are screen pixels with (0,0) at the top left,
 * matching the MotionEvent rawX/rawY passed in by handleOnTouch. When the lookup returns null,
 * handleOnTouch reports the touch under the activity name alone.
 */
internal interface LifecycleState {

    /**
     * On activity started either:
     * 1. create [Activity] object with list of [Fragment] objects
     * 2. update [Activity] object with new list of [Fragment] objects
     *
     * @param activity Activity which just started
     */
    fun onActivityStarted(activity: Activity)

    /**
     * On activity stopped:
     * 1. Remove [Activity] object
     *
     * @param activity Activity which just stopped
     */
    fun onActivityStopped(activity: Activity)

    /**
     * On fragment resumed:
     * 1. add [Fragment] to activity object
     *
     * @param fragment Fragment which is resumed
     */
    fun onFragmentResumed(fragment: Fragment)

    /**
     * On fragment paused:
     * 1. remove [Fragment] from activity object
     *
     * @param fragment Fragment which is paused
     */
    fun onFragmentPaused(fragment: Fragment)

    /**
     * get [Rect] position of [Fragment]
     *
     * @param fragment Fragment which position is checked
     * @return position of the [Fragment] represented by [Rect]
     */
    fun getFragmentRectangles(fragment: Fragment): FragmentRectangles

    /**
     * get [Rect] position of [Activity]
     *
     * @param activity activity which position is checked
     * @return position of the [Activity] represented by [Rect]
     */
    fun getActivityVisibleRectangle(activity: Activity): VisibleRectangle

    /**
     * find the name of the fragment placed at the given coordinates
     *
     * @param x coordinate x where is touched on the screen related to left upper screen corner = (0,0)
     * @param y coordinate y where is touched on the screen related to left upper screen corner = (0,0)
     * @return name of the fragment or null
     */
    fun getFragmentNameByCoordinates(x: Int, y: Int): String?

    /**
     * Represent this:
     * Activity1
     * ├── Fragment10
     * │   └── Fragment101
     * └── Fragment11
     *     ├── Fragment110
     *     ├── Fragment111
     *     └── Fragment112
     *
     * as:
     * [Activity1->Fragment10->Fragment101,Activity1->Fragment110,Activity1->Fragment111,Activity1->Fragment112]
     *
     * @param activityKey [ActivityInfoKey] activity key to be transformed to list of names
     * @return hierarchy of nested fragments as names
     */
    fun getFragmentsNames(activityKey: ActivityInfoKey): List<String>
}
