package pl.com.ralmetra.centauros.host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.RalmetraGoShopConfirmationDialog
import pl.com.ralmetra.centauros.versionCheck.VersionCheckActivity

/**
 * Signs a user in as a user does (the login screen: e-mail, password, the button) against the API stand-in
 * (a StandInApi rule must run); answers the app's LoginHelper once it holds the sign-in (its `authTokenV5` is the token)
 * and the login screen, with the user's data loaded, has closed. The screen it then opens (the dashboard) is taken off
 * the record, so that a test sees its own screens' starts.
 */
fun signIn(email: String = "anna@example.com", password: String = "Haslo123!"): LoginHelper {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.emailInput)!!.setText(email)
    login.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
    login.findViewById<View>(R.id.confirmButton)!!.performClick()
    waitFor { login.loginHelper.isLoged && login.isFinishing }
    shadowOf(login.application).clearNextStartedActivities()
    return login.loginHelper
}

/** A call to the stand-in on the user's behalf (another device of the user); answers the envelope's data (v5) or value (v4), else the whole answer (null for an empty one). */
fun StandInApi.call(method: String, path: String, body: Any? = null, token: String? = null): Any? {
    val request = Request.Builder().url("http://localhost:${server.port()}/$path")
        .method(method, body?.let { it.toString().toRequestBody("application/json".toMediaType()) })
    token?.let { request.header("Authorization", "Bearer $it") }
    val answer = OkHttpClient().newCall(request.build()).execute().use { it.body!!.string().ifBlank { return null }.let { text -> JSONTokener(text).nextValue() } }
    return if (answer is JSONObject) answer.opt("data") ?: answer.opt("Value") ?: answer else answer
}

/** The texts the screen shows now (non-breaking spaces, as in prices, read as spaces). */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString().replace('\u00a0', ' '))
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether the view lies wholly in the window, where a user can see and tap it (isShown doesn't tell where it is). */
fun View.isOnScreen(): Boolean = android.graphics.Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

/**
 * Looks through [list] for a view whose text holds [text], lying wholly on screen, as a user does: see the other scrollTo.
 * A check for runUntil.
 */
fun scrollTo(list: RecyclerView, text: String): Boolean {
    fun onScreen(view: View): Boolean = when {
        view is TextView -> view.isShown && text in view.text.toString() && view.isOnScreen()
        view is ViewGroup -> (0 until view.childCount).any { onScreen(view.getChildAt(it)) }
        else -> false
    }
    return scrollTo(list) { onScreen(list) }
}

/**
 * Looks through [list] as a user does until [found] holds (answers true): unless it holds already, from the list's top,
 * swiping up by half its height; past its last row it answers false (rows below the fold are laid out only as they come
 * into view, and rows may still be coming: the next look starts from the top again). A check for runUntil.
 */
fun scrollTo(list: RecyclerView, found: () -> Boolean): Boolean {
    // whether a swipe moved the list (its can-scroll estimate may still say yes at an end)
    fun swipe(by: Int) = list.computeVerticalScrollOffset().let { before -> list.scrollBy(0, by); list.computeVerticalScrollOffset() != before }
    if (found()) return true
    while (swipe(-list.height)) continue
    while (!found()) if (!swipe(list.height / 2)) return false
    return true
}

/** The texts the activity's window shows now. */
fun android.app.Activity.shownTexts(): List<String> = shownTexts(window.decorView)

/**
 * Runs the main looper with its clock going (the screens' debounces and delays run on it) until [done] holds;
 * fails after [seconds] of real time (answers come on OkHttp's threads).
 */
fun runUntil(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "not reached in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * The next screen that the app starts, once it does: past the version check's screen, which the app may open at any
 * start (the stand-in names a newer version than the app's). With [clock], the looper's clock goes while waiting (runUntil).
 */
fun nextStartedScreen(clock: Boolean = false): android.content.Intent {
    val app = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
    var next: android.content.Intent? = null
    val found = { app.nextStartedActivity?.takeIf { it.component?.className != VersionCheckActivity::class.java.name }?.also { next = it } != null }
    if (clock) runUntil(done = found) else waitFor(done = found)
    return next!!
}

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

/**
 * Sets the phone's time zone to one whose clock reads midday now (12:00 to 12:59), as on a phone there: the screens that
 * check a shop's opening hours read them against the phone's clock.
 */
fun middayOnThePhone() {
    val hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour
    java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - hour)))
}

/** Scrolls the lists and scroll views that hold [view], as a user's swipe does, until it lies on the screen (where they can). */
fun scrollOnScreen(view: View) {
    // content that still loads above the view may move it off again: scrolled again, as a user does, for up to two seconds
    val end = System.currentTimeMillis() + 2000
    while (true) {
        // the view's whole area, in its content's coordinates (a text field may have scrolled its text)
        view.requestRectangleOnScreen(android.graphics.Rect(view.scrollX, view.scrollY, view.scrollX + view.width, view.scrollY + view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        if (view.isOnScreen() || System.currentTimeMillis() > end) break
        Thread.sleep(20)
    }
}

/** The toolbar's navigation button (its back or close), the one image button among its children. */
fun androidx.appcompat.widget.Toolbar.navigationButton(): View = (0 until childCount).map { getChildAt(it) }.first { it is android.widget.ImageButton }

/** Scrolls [view] onto the screen as a user does, checks that it lies there whole and taps it. */
fun scrollAndTap(view: View) {
    scrollOnScreen(view)
    check(view.isOnScreen()) { "not on screen: $view" }
    view.performClick()
}

/**
 * Answers scan-and-go's question whether the user is still in her shop (asked at the basket's checkout where the app can't
 * tell the phone's place), once [screen] asks it: yes, as a user in the shop does.
 */
fun stillInTheShop(screen: androidx.fragment.app.FragmentActivity) {
    var asked: androidx.fragment.app.Fragment? = null
    runUntil { screen.supportFragmentManager.fragments.firstOrNull { it is RalmetraGoShopConfirmationDialog && it.isResumed }?.also { asked = it } != null }
    scrollAndTap(asked!!.requireView().findViewById(R.id.continue_rgo_process_btn)!!)
}

/** Shows [dialog] over a bare screen and turns the phone: the screen comes back without it. */
fun turningThePhoneCloses(dialog: DialogFragment) {
    val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    dialog.show(screen.get().supportFragmentManager, "DIALOG")
    shadowOf(Looper.getMainLooper()).idle()
    screen.recreate() // the phone turned
    shadowOf(Looper.getMainLooper()).idle()
    assertNull(screen.get().supportFragmentManager.findFragmentByTag("DIALOG"))
}
