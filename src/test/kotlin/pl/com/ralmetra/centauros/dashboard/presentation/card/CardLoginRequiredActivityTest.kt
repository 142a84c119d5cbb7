/*
 * Opens the sign-in gate and taps its login button, then actually runs LoginActivity with typed
 * credentials until it finishes, and hands its result back to the gate. Unlike the club gate test,
 * the result code and intent come from the real login screen. The gate's RESULT_OK therefore
 * depends on that sign-in succeeding against the api rule.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity

/** The card's sign-in gate: its button opens the login screen, and a sign-in there lets the card's caller through. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class CardLoginRequiredActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun signingInOpensTheWay() {
        val gate = Robolectric.buildActivity(CardLoginRequiredActivity::class.java,
            CardLoginRequiredActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        gate.findViewById<View>(R.id.login)!!.performClick()

        // The login screen is built from the very intent the gate started, so whatever the gate
        // put in that intent reaches LoginActivity.
        val loginIntent = started(gate, LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.findViewById<EditText>(R.id.emailInput)!!.setText("anna@example.com")
        login.findViewById<EditText>(R.id.passwordInput)!!.setText("Haslo123!")
        login.findViewById<View>(R.id.confirmButton)!!.performClick()
        waitFor { login.isFinishing }

        // Passing loginIntent lets Robolectric match the result to the request the gate made when
        // it started the login screen.
        shadowOf(gate).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        assertTrue(gate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
    }
}
