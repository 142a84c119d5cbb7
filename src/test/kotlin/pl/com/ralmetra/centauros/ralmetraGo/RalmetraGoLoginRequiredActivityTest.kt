/*
 * Runs without signIn(), so there is no session. The scan-and-go entry is built and the main
 * looper idled until its login dialog is present under its tag; the login-required screen is then
 * built on its own. That screen's shadow records what it starts: earlier starts are drained, the
 * login button is clicked, and receiveResult feeds the screen a RESULT_OK, which drives the
 * screen's result handling as if the login had really returned.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.login.LoginActivity

/**
 * Scan-and-go for a signed-out user: its start asks for a login (the bottom dialog), and its login-required screen
 * sends the user to the login, after which scan-and-go starts again from its beginning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class RalmetraGoLoginRequiredActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signedOutUserIsSentToTheLogin() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val entry = Robolectric.buildActivity(InitialRalmetraGoActivity::class.java, InitialRalmetraGoActivity.prepareIntent(app)).setup().get()
        // idle() runs the work posted to the main thread, so a dialog added by a fragment
        // transaction that did not commit during setup() is in place before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(entry.supportFragmentManager.findFragmentByTag("LoginRequiredBottomDialog"))

        val gate = Robolectric.buildActivity(RalmetraGoLoginRequiredActivity::class.java, RalmetraGoLoginRequiredActivity.prepareIntent(app)).setup().get()
        assertTrue(gate.getString(R.string.rgo_login_description) in gate.shownTexts())
        val shadow = shadowOf(gate)
        generateSequence { shadow.nextStartedActivity }.count() // what opened on start (the version check)
        gate.findViewById<View>(R.id.login)!!.performClick()
        // The login must be started for a result. The queue was drained above, so no earlier start
        // is returned here.
        val login = shadow.nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The result carries an empty Intent; only the RESULT_OK code matters to what follows.
        shadow.receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertTrue(gate.isFinishing)
        // After a successful login the screen closes and starts the entry screen again, so
        // scan-and-go runs from its beginning.
        assertEquals(InitialRalmetraGoActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }
}
