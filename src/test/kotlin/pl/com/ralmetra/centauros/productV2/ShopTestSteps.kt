package pl.com.ralmetra.centauros.productV2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The texts the screen shows now (non-breaking spaces, as in prices, read as spaces). */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString().replace('\u00a0', ' '))
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the main looper with its clock going (the screens' debounces and delays run on it) until [done] holds;
 * fails after [seconds] of real time (answers come on OkHttp's threads).
 */
fun runUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not reached in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * A crash on a library's background thread (Firebase sessions' messenger, which Robolectric's bound service lacks)
 * is printed, not handed to Crashlytics' handler, which ends the JVM when no default handler stands behind it.
 */
fun printBackgroundCrashes() = Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("$thread: $e") }

/** Taps the row that shows [text] (the nearest clickable view around it), as a user does. */
fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target = find(root)
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    checkNotNull(target) { "nothing to tap shows \"$text\"" }.performClick()
}
