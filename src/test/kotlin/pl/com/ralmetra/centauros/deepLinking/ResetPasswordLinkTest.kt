/*
 * Opens the login screen through the reset link, fills both password fields of the dialog and
 * submits, then looks for the shop's refusal inside the dialog.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.widget.EditText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.login.LoginActivity

/**
 * The e-mailed password-reset link (/reset-hasla?token=...) opens the login screen with the new-password dialog; a new
 * password sent with a token the shop no longer knows shows the shop's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ResetPasswordLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theLinkAsksForTheNewPassword() {
        val login = openShopLink("/reset-hasla?token=wygasly-token", LoginActivity::class.java)
        // Until the dialog's fragment has been added and shown, its view is null, so the fields
        // are not looked up before then.
        runUntil { login.supportFragmentManager.findFragmentByTag("ResetPasswordBottomDialog")?.view != null }
        val dialog = login.supportFragmentManager.findFragmentByTag("ResetPasswordBottomDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.input_edit_text)!!.setText("NoweHaslo123!")
        dialog.findViewById<EditText>(R.id.input_repeat_edit_text)!!.setText("NoweHaslo123!")
        dialog.findViewById<android.view.View>(R.id.submit_button)!!.performClick()
        // Only the dialog's own views are searched, so the same text shown elsewhere on the login
        // screen would not count.
        runUntil { "Link do zmiany hasła wygasł" in shownTexts(dialog) }
    }
}
