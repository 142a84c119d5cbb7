package pl.com.ralmetra.centauros.settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.dialog.ChangePasswordSuccessDialog

/**
 * Changing the password: a new password that breaks the rules (no capital, no digit) shows the rule's error and
 * sends nothing; a good one is sent, the success dialog shows, and the shop then takes only the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsChangePasswordActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun changesThePassword() {
        signIn()
        val screen = Robolectric.buildActivity(SettingsChangePasswordActivityV6::class.java,
            SettingsChangePasswordActivityV6.newIntent(ApplicationProvider.getApplicationContext())).setup().get()
        // Both new-password fields get the same value, so a rejection comes from the password rule
        // and not from a mismatch between them.
        fun fill(old: String, new: String) {
            screen.findViewById<RalmetraInput>(R.id.change_password_old_password)!!.setValue(old)
            screen.findViewById<RalmetraInput>(R.id.change_password_new_password)!!.setValue(new)
            screen.findViewById<RalmetraInput>(R.id.change_password_new_repeat_password)!!.setValue(new)
            screen.findViewById<View>(R.id.change_password_button)!!.performClick()
        }
        fill("Haslo123!", "nowehaslo")
        waitFor { screen.getString(R.string.reset_password_error_invalid) in screen.shownTexts() }
        // The old password still signing in shows that the rejected attempt changed nothing in the
        // shop.
        assertTrue(signsIn("Haslo123!"))

        fill("Haslo123!", "NoweHaslo1")
        // The wait ends as soon as the success dialog is among the fragments, whether or not it is
        // already showing.
        waitFor { screen.supportFragmentManager.fragments.any { it is ChangePasswordSuccessDialog } }
        assertTrue(signsIn("NoweHaslo1"))
        assertEquals(false, signsIn("Haslo123!"))
    }

    /**
     * This gives true only when the reply is a JSONObject holding "token": any other reply makes
     * as? yield null, and null == true is false.
     */
    private fun signsIn(password: String) =
        (api.call("POST", "auth/token", JSONObject().put("userName", "anna@example.com").put("password", password)) as? JSONObject)?.has("token") == true
}
