/*
 * Drives a password reset through the login screen and the shop's mail. The forgot-password button
 * opens a bottom dialog inside LoginFormFragment's child fragment manager, and its reset button
 * sends the e-mail. The sent state is detected by that button's text changing. The single mailed
 * link is then opened as a deep link into a fresh LoginActivity, whose own fragment manager hosts
 * the new-password dialog. After submitting, the congratulations container replaces the submit
 * button, and signIn proves the new password works.
 */
package pl.com.ralmetra.centauros.resetpassword

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.login.fragments.LoginFormFragment

/**
 * A forgotten password: from the login screen, the account's e-mail asks the shop for a reset link, and the dialog says it
 * is sent; the link in the shop's e-mail opens the new-password dialog, which then shows its congratulations in place of
 * the form, and the new password signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InitResetPasswordBottomDialogTest {
    /**
     * The rule supplies api, whose server mailbox receives the reset e-mail read further down.
     */
    @get:Rule val api = StandInApi()

    @Test
    fun resetsThePasswordFromTheMailedLink() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.forgotPasswordButton)!!.performClick()
        // single() fails the test if the login screen holds no LoginFormFragment or more than one.
        val form = login.supportFragmentManager.fragments.filterIsInstance<LoginFormFragment>().single()
        // The dialog lives in the form's child fragment manager, not the activity's, and its view
        // exists only once the transaction has run, so the wait is on the view rather than on the
        // fragment.
        waitFor { form.childFragmentManager.findFragmentByTag("InitResetPasswordBottomDialog")?.view != null }
        val dialog = form.childFragmentManager.findFragmentByTag("InitResetPasswordBottomDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.input_edit_text)!!.setText("anna@example.com")
        val reset = dialog.findViewById<TextView>(R.id.reset_button)!!
        reset.performClick()
        // The reset button's own text switching to the congrats string is taken as the sign that
        // the request finished.
        waitFor { reset.text == login.getString(R.string.reset_init_password_dialog_congrats_button) }

        // single() also requires that exactly one e-mail reached the address.
        val link = api.server.mailbox("anna@example.com").single()
        // The host prefix is stripped because openShopLink is given only the path.
        val fromLink = openShopLink(link.removePrefix("https://www.shop.example"), LoginActivity::class.java)
        runUntil { fromLink.supportFragmentManager.findFragmentByTag("ResetPasswordBottomDialog")?.view != null }
        val newPassword = fromLink.supportFragmentManager.findFragmentByTag("ResetPasswordBottomDialog")!!.requireView()
        newPassword.findViewById<EditText>(R.id.input_edit_text)!!.setText("NoweHaslo123!")
        newPassword.findViewById<EditText>(R.id.input_repeat_edit_text)!!.setText("NoweHaslo123!")
        scrollAndTap(newPassword.findViewById(R.id.submit_button)!!)
        runUntil { newPassword.findViewById<View>(R.id.congrats_container)!!.isShown }
        // The hidden submit button confirms the congratulations took the form's place rather than
        // appearing beside it.
        assertFalse(newPassword.findViewById<View>(R.id.submit_button)!!.isShown)
        signIn("anna@example.com", "NoweHaslo123!")
    }
}
