package pl.com.ralmetra.centauros.login

import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/** A wrong password: the shop refuses it, the form shows the shop's message and the app stays signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class LoginWrongPasswordTest {
    @get:Rule val api = StandInApi()

    @Test
    fun wrongPasswordShowsTheShopsError() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val error = activity.findViewById<TextView>(R.id.errorMessageLabel)!!
        // The shown texts are passed as the failure message, so a wrong state can be diagnosed.
        assertFalse(activity.shownTexts().toString(), error.isShown) // no error before an attempt
        activity.findViewById<EditText>(R.id.emailInput)!!.setText("anna@example.com")
        activity.findViewById<EditText>(R.id.passwordInput)!!.setText("Zle-haslo")
        activity.findViewById<android.view.View>(R.id.confirmButton)!!.performClick()
        // The label only appears once the refusal has come back, so the wait is needed before
        // reading its text.
        waitFor { error.isShown }
        assertEquals("Nieprawidłowy login lub hasło", error.text.toString())
        // The refusal must leave the helper signed out, not only show text.
        assertFalse(activity.loginHelper.isLoged)
    }
}
