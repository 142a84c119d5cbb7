package pl.com.ralmetra.centauros.registration

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.profile.dialog.AccountActivatedDialog
import pl.com.ralmetra.centauros.registration.activationlink.RegistrationActivationLinkFragment

/**
 * A new account: e-mail, password and the required agreement, sent to the shop, which refuses its sign-in until the
 * activation link it e-mails is opened; the link opens the login screen, which says the account is activated, and the new user signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RegistrationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun registersANewAccount() {
        val activity = register("jan@example.com", "NoweHaslo1")
        waitFor { activity.supportFragmentManager.fragments.any { it is RegistrationActivationLinkFragment } }

        // before the link is opened, the shop refuses the new account's sign-in with its words
        val early = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        early.findViewById<EditText>(R.id.emailInput)!!.setText("jan@example.com")
        early.findViewById<EditText>(R.id.passwordInput)!!.setText("NoweHaslo1")
        early.findViewById<View>(R.id.confirmButton)!!.performClick()
        val error = early.findViewById<TextView>(R.id.errorMessageLabel)!!
        waitFor { error.isShown || early.loginHelper.isLoged }
        assertEquals("Konto nie zostało jeszcze aktywowane", error.text.toString())
        assertFalse(early.loginHelper.isLoged)

        // the activation link from the shop's e-mail opens the login screen, which says the account is activated
        val link = api.server.mailbox("jan@example.com").single()
        val login = openShopLink(link.removePrefix("https://www.shop.example"), LoginActivity::class.java)
        runUntil { login.supportFragmentManager.findFragmentByTag("DIALOG") is AccountActivatedDialog }
        assertTrue(login.supportFragmentManager.findFragmentByTag("DIALOG")!!.requireView().isShown)
        signIn("jan@example.com", "NoweHaslo1")
    }
}

/** The registration form filled in and sent: the e-mail, the password and the required agreement. */
fun register(email: String, password: String): RegistrationActivity {
    val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.email_input)!!.setText(email)
    activity.findViewById<View>(R.id.confirm_button)!!.performClick()
    waitFor { activity.findViewById<View>(R.id.password_input) != null }
    activity.findViewById<EditText>(R.id.password_input)!!.setText(password)
    activity.findViewById<View>(R.id.confirm_button)!!.performClick()
    waitFor { (activity.findViewById<RecyclerView>(R.id.agreementsList)?.childCount ?: 0) == 2 }
    val agreements = activity.findViewById<RecyclerView>(R.id.agreementsList)!!
    agreements.getChildAt(0).findViewById<View>(R.id.title)!!.performClick()
    activity.findViewById<View>(R.id.confirmButton)!!.performClick()
    return activity
}
