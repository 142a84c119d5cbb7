/*
 * Turns process, activity and fragment lifecycle events, network changes and on-screen layout
 * changes into payloads for a single Sender. The resumed activity is held in foregroundActivity,
 * which the screenshot, viewport and rotation paths all read. Screenshots use a dirty flag: layout
 * passes, UI events, rotation and post-resume only set makeScreenshotNeeded, and a repeating
 * CountDownTimer takes at most one screenshot per tick when the flag is set. onActivityResumed
 * installs the layout listener, orientation listener, timer and sender ticker, and
 * onActivityPaused removes them in the reverse direction before clearing the foreground activity.
 */
package io.cux.analytics_sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.cux.analytics_sdk.crawlers.OnUiEventListener
import io.cux.analytics_sdk.customevents.EventsHandlerImpl
import io.cux.analytics_sdk.fragments_state.LifecycleState
import io.cux.analytics_sdk.listeners.OnKeyboardVisibilityListener
import io.cux.analytics_sdk.logger.CuxLog
import io.cux.analytics_sdk.screenshotshandler.ScreenshotsHandler
import io.cux.analytics_sdk.screenshotshandler.ScreenshotsHandlerImpl
import io.cux.analytics_sdk.sender.AppLifecyclePayload
import io.cux.analytics_sdk.sender.FragmentRectangles
import io.cux.analytics_sdk.sender.IdentityPayload
import io.cux.analytics_sdk.sender.InternalErrorLogPayload
import io.cux.analytics_sdk.sender.KeyboardPayload
import io.cux.analytics_sdk.sender.NewFragmentPayload
import io.cux.analytics_sdk.sender.NewScreenPayload
import io.cux.analytics_sdk.sender.ScreenshotSendingControllerImpl
import io.cux.analytics_sdk.sender.Sender
import io.cux.analytics_sdk.sender.SenderImpl
import io.cux.analytics_sdk.sender.VisibleRectangle
import io.cux.analytics_sdk.sender.createCustomEventPayload
import io.cux.analytics_sdk.sender.toActivityName
import io.cux.analytics_sdk.sender.toArguments
import io.cux.analytics_sdk.sender.toClassName
import io.cux.analytics_sdk.sender.network.ConnectionListener
import io.cux.analytics_sdk.sender.network.NetworkListener
import io.cux.analytics_sdk.touchy.TouchyCallback
import io.cux.analytics_sdk.touchy.TouchyCallbackImpl

/**
 * Registered with recursive fragment callbacks on every FragmentActivity it sees, so fragments
 * nested inside other fragments report here too.
 */
internal class CuxActivityLifeCycleCallbacks(private val logger: CuxLog, private val lifecycleState: LifecycleState) :
    FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, NetworkListener {

    /**
     * Set only in onActivityResumed and cleared in onActivityPaused; while null, screenshots,
     * viewport updates and root view lookups are skipped.
     */
    private var foregroundActivity: Activity? = null
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Null until the first orientation reading; it is not reset on pause, so it carries across
     * activities.
     */
    private var lastRotation: Int? = null

    private val onUiEventListener = object : OnUiEventListener {
        override fun onEvent() {
            // Posting sets the flag on the main thread after pending layout work; with no
            // foreground activity the event is dropped.
            getActivityRootView()?.post {
                makeScreenshotMarkNeeded()
            }
        }
    }

    private val connectionListener = object : ConnectionListener {
        override fun onConnected() {
            // Restarting gives a full sampling interval after the screenshot taken here, which
            // runs immediately instead of waiting for the dirty flag.
            timer.cancel()
            timer.start()
            foregroundActivity?.let {
                screenshotsHandler.makeScreenshot(it, sender, true)
            }
        }
    }

    /**
     * Receives connectionListener so that reconnections come back to this class and trigger a
     * fresh screenshot.
     */
    val sender: Sender = SenderImpl(
        logger,
        connectionListener,
        ScreenshotSendingControllerImpl(logger),
        EventsHandlerImpl(logger),
        EventsHandlerImpl(logger),
        EventsHandlerImpl(logger)
    )
    /**
     * Shares the same sender; gets the activity after post-resume and null on pause.
     */
    val touchyCallback: TouchyCallback = TouchyCallbackImpl(logger, sender)

    /**
     * Lets many triggers within one timer interval collapse into a single screenshot.
     */
    private var makeScreenshotNeeded = false
    private val screenshotsHandler: ScreenshotsHandler = ScreenshotsHandlerImpl(logger)
    /**
     * The same instance must be passed to both add and remove, which is why it is a field rather
     * than a lambda created per activity.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        makeScreenshotMarkNeeded()
        sendViewPort()
    }
    private fun getActivityRootView(): View? {
        return foregroundActivity?.window?.decorView
    }

    private val keyboardVisibilityListener: OnKeyboardVisibilityListener = object : OnKeyboardVisibilityListener {
        override fun onVisibilityChanged(visible: Boolean) {
            sender.send(KeyboardPayload(visible))
        }
    }

    private fun makeScreenshotMarkNeeded() {
        makeScreenshotNeeded = true
    }

    private fun makeScreenshot() {
        // Cleared before capturing, so a failed capture is not retried on every tick but only
        // after the next trigger.
        makeScreenshotNeeded = false
        foregroundActivity?.let { activity ->
            try {
                screenshotsHandler.makeScreenshot(activity, sender)
            } catch (e: Exception) {
                logger.logD("Error of making screenshot, screen is not ready yet")
            }
        }
    }

    /**
     * Used as both the total duration and the tick interval in milliseconds, so e.g. a sampling of
     * 1000 checks the flag about once per second.
     */
    val timerInterval = CuxAnalytics.config.screenshots.sampling
    private val timer = object : CountDownTimer(timerInterval.toLong(), timerInterval.toLong()) {

        override fun onTick(millisUntilFinished: Long) {
            if (makeScreenshotNeeded) {
                makeScreenshot()
            }
        }

        override fun onFinish() {
            // Restarting from onFinish makes the timer repeat until onActivityPaused cancels it.
            start()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The network check runs before the foreground payload is queued.
        needToCheckNetwork()
        sender.send(AppLifecyclePayload(true))
    }

    override fun onPause(owner: LifecycleOwner) {
        sender.send(AppLifecyclePayload(false))
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends the sender's connection when the observed owner is destroyed.
        sender.closeConnection()
        super.onDestroy(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // The keyboard listener below is attached once per created activity, on its content
            // view.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
        setKeyboardVisibilityListener(activity, keyboardVisibilityListener)
    }

    override fun onActivityStarted(activity: Activity) {
        logger.logD("onActivityStarted ${activity.toClassName()}")
        lifecycleState.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        logger.logD("onActivityResumed ${activity.toClassName()}")
        // The screen payload goes out before this activity becomes the foreground one and before
        // any listener is attached.
        sendActivity(activity, lifecycleState.getActivityVisibleRectangle(activity))

        foregroundActivity = activity
        getActivityRootView()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        orientationEventListener = listenRotation(activity)
        timer.start()
        sender.startTicker()

        // onActivityPostResumed is only delivered by the platform from Android 10 (API 29), so
        // older versions call it by hand here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            onActivityPostResumed(activity)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        logger.logD("onActivityPostResumed ${activity.toClassName()}")

        // Deferred to after the decor view's current layout so the viewport has real, non-zero
        // dimensions.
        getActivityRootView()?.post {
            makeScreenshotMarkNeeded()
            sendViewPort()
            touchyCallback.provideContext(activity, onUiEventListener)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        logger.logD("onActivityPaused ${activity.toClassName()}")

        // Must run before foregroundActivity is cleared, because getActivityRootView reads it.
        getActivityRootView()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // Disables the orientation listener but keeps lastRotation.
        unregisterSensorListener()
        foregroundActivity = null
        timer.cancel()
        sender.stopTicker()
        touchyCallback.provideContext(null, null)
    }

    override fun onActivityStopped(activity: Activity) {
        logger.logD("onActivityStopped ${activity.toClassName()}")
        lifecycleState.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        super.onFragmentStarted(fm, f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Fragment state is updated synchronously on pause, unlike resume, which waits for the
        // view to post.
        lifecycleState.onFragmentPaused(f)
        super.onFragmentPaused(fm, f)
    }

    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fragmentManager, fragment)

        try {
            // Posting lets the fragment lay out before its rectangles are measured; a fragment
            // without a view updates no state and sends nothing.
            fragment.view?.post {
                lifecycleState.onFragmentResumed(fragment)
                sendFragment(fragment, lifecycleState.getFragmentRectangles(fragment))
            }
        } catch (e: Exception) {
            // If posting throws, the state is still updated but no fragment payload is sent.
            lifecycleState.onFragmentResumed(fragment)
        }

        // Runs right away, not posted, so it is skipped when the root view has no size yet.
        sendViewPort()
    }

    private fun listenRotation(context: Context): OrientationEventListener? {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        val orientationEventListener =
            object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                override fun onOrientationChanged(orientation: Int) {
                    // Reads the display's quarter-turn rotation rather than the raw sensor angle,
                    // so only changes between the four Surface rotations pass the check below.
                    val currentRotation = manager?.defaultDisplay?.rotation
                    val isNotInitiated = lastRotation == null
                    if (currentRotation != lastRotation) {
                        when (currentRotation) {
                            Surface.ROTATION_0 -> {
                                logger.logD("screen rotated to 0 degrees")
                            }
                            Surface.ROTATION_90 -> {
                                logger.logD("screen rotated to 90 degrees")
                            }
                            Surface.ROTATION_270 -> {
                                logger.logD("screen rotated to 270 degrees")
                            }
                            Surface.ROTATION_180 -> {
                                logger.logD("screen rotated to 180 degrees")
                            }
                        }
                        // Also runs for the initial reading: starting from null with ROTATION_0 it
                        // logs 0 degrees, marks a screenshot and sends the viewport, but
                        // sendRotation only fires on a later change, e.g. to ROTATION_90, which
                        // sends 90.
                        makeScreenshotMarkNeeded()
                        sendViewPort()

                        // The first reading only records the initial rotation
                        if (!isNotInitiated)
                            sendRotation(currentRotation)
                    }
                    lastRotation = currentRotation
                }
            }

        // The listener is returned even when the device cannot detect orientation, so disable is
        // still called on pause.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }
        return orientationEventListener
    }

    private fun unregisterSensorListener() {
        orientationEventListener?.disable()
    }

    private fun sendViewPort() {
        val rootView = getActivityRootView()
        // Before the first layout the root view reports 0 for width and height, and those sizes
        // are not sent.
        if (rootView == null || rootView.width == 0 || rootView.height == 0) return
        sender.sendViewPort(rootView.width, rootView.height)
    }

    private fun sendRotation(rotation: Int?) {
        // A null or unrecognised rotation is reported as 0 degrees.
        val rotationInDegrees = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        sender.sendRotation(rotationInDegrees)
    }

    private fun sendActivity(activity: Activity, activityVisibleRectangle: VisibleRectangle) {
        // The activity is registered with the sender before its screen payload is sent.
        sender.registerActivity(activity)
        val className = activity.toClassName()
        // The second value is the intent's data URI as a string, or null when the activity was
        // started without one.
        sender.send(NewScreenPayload(className, activity.intent?.data?.toString(), activity.toArguments(), activityVisibleRectangle))
    }

    private fun sendFragment(fragment: Fragment, rectangles: FragmentRectangles) {
        val activityName = fragment.toActivityName()
        val className = fragment.toClassName()
        // Fragment arguments are sent as the Bundle's toString text, or null when there are none.
        sender.send(
            NewFragmentPayload(
                className,
                activityName,
                fragment.arguments?.toString(),
                rectangles.activityVisibleRectangle,
                rectangles.fragmentVisibleRectangle,
                rectangles.parentFragment
            )
        )
    }

    /**
     * Both NetworkListener callbacks only forward to the sender.
     */
    override fun needToCheckNetwork() {
        sender.needToCheckNetwork()
    }

    override fun onLostNetwork() {
        sender.onLostNetwork()
    }

    private fun setKeyboardVisibilityListener(
        activity: Activity,
        onKeyboardVisibilityListener: OnKeyboardVisibilityListener
    ) {
        val parentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var alreadyOpen = false
            private val defaultKeyboardHeightDP = 100
            private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48
            private val rect = Rect()
            // Only transitions are reported; alreadyOpen starts false, so nothing is sent until
            // the keyboard first opens.
            override fun onGlobalLayout() {
                // 148 dp converted to pixels; at density 2.75 this is 407 px, so a 2400 px root
                // with a visible frame from 0 to 1500 gives a diff of 900 and counts as shown.
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    EstimatedKeyboardDP.toFloat(),
                    parentView.resources.displayMetrics
                ).toInt()
                parentView.getWindowVisibleDisplayFrame(rect)
                // The keyboard is considered shown when it hides at least the estimated height
                val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight
                if (isShown == alreadyOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                alreadyOpen = isShown
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        })
    }

    /**
     * Internal errors, custom events and user identity are all sent through the same sender as the
     * lifecycle payloads.
     */
    internal fun internalLogError(msg: String, stacktrace: String?) {
        sender.send(InternalErrorLogPayload(msg, stacktrace))
    }

    internal fun trackEvent(eventName: String, params: Map<String, String>, label: String?) {
        // The logger is handed on to createCustomEventPayload along with the event data.
        sender.send(createCustomEventPayload(eventName, params, label, logger))
    }

    internal fun trackUserProperties(userId: String, params: Map<String, String>) {
        sender.send(IdentityPayload(userId, params))
    }
}
