package pl.com.ralmetra.centauros.registration

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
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
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.crmV6.summary.CrmSummaryFragment
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.initialsetup.InitialSetupActivity
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.profile.LoginWorker
import pl.com.ralmetra.centauros.phoneVerification.views.VerificationCodeView
import pl.com.ralmetra.centauros.profile.dialog.AccountActivatedDialog
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.registration.activationlink.RegistrationActivationLinkFragment

/**
 * A new account joins the club: registered and activated by the e-mailed link, the user signs in on the screen the link
 * opens, gives her name in the initial setup and opens joining the club from it; the shop holds her loyalty profile
 * outside the club, so the agreements step shows the club's agreements, and with its terms accepted she joins; back home,
 * once the app has reloaded her data, the card button opens her card sheet with the number of the card the join issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NewAccountJoinsTheClubTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aNewAccountJoinsTheClub() {
        val registration = register("ola@example.com", "NoweHaslo1")
        waitFor { registration.supportFragmentManager.fragments.any { it is RegistrationActivationLinkFragment } }
        val login = openShopLink(api.server.mailbox("ola@example.com").single().removePrefix("https://www.shop.example"), LoginActivity::class.java)
        runUntil { login.supportFragmentManager.findFragmentByTag("DIALOG") is AccountActivatedDialog }
        login.findViewById<EditText>(R.id.emailInput)!!.setText("ola@example.com")
        login.findViewById<EditText>(R.id.passwordInput)!!.setText("NoweHaslo1")
        login.findViewById<View>(R.id.confirmButton)!!.performClick()
        // the login's start of the home after an activation (a sign-in's "back to the dashboard" may start another first)
        var homeIntent: Intent? = null
        waitFor { started(login, DashboardActivity::class.java).takeIf { it.hasExtra(LoginActivity.IS_ACCOUNT_ACTIVATION) }?.also { homeIntent = it } != null }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, homeIntent).setup().get()
        val setup = Robolectric.buildActivity(InitialSetupActivity::class.java, started(dashboard, InitialSetupActivity::class.java)).setup().get()
        setup.findViewById<EditText>(R.id.input)!!.setText("Ola")
        setup.findViewById<View>(R.id.confirm_button)!!.performClick()
        runUntil { setup.findViewById<View>(R.id.openCrmButton)?.isShown == true }
        setup.findViewById<View>(R.id.openCrmButton)!!.performClick()

        val screen = Robolectric.buildActivity(CrmActivityV6::class.java, started(setup, CrmActivityV6::class.java)).setup().get()
        fun step(id: Int): View { runUntil { screen.findViewById<View>(id)?.isShown == true }; return screen.findViewById<View>(id)!! }
        step(R.id.femaleOptionButton).performClick()
        (step(R.id.input) as EditText).setText("15-03-1990")
        step(R.id.confirmButton).performClick()
        (step(R.id.phone_number_input) as RalmetraInput).getEditText().setText("600100200")
        step(R.id.confirmButton).performClick()
        runUntil { (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as? DialogFragment)?.view?.findViewById<View>(R.id.verification_code)?.isShown == true }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("PhoneVerificationDialogFragment") as DialogFragment).requireView()
        runUntil { dialog.findViewById<View>(R.id.progress)?.isShown != true }
        val sent = (api.state("smsCodes") as Map<*, *>).values.single() as Array<*> // her phone's SMS: the number and the code
        dialog.findViewById<VerificationCodeView>(R.id.verification_code)!!.also { assertTrue(it.isOnScreen()) }.setCode(sent[1] as String)
        tapOnScreen(dialog.findViewById(R.id.verification_code_button)!!)
        runUntil { dialog.findViewById<View>(R.id.success_verification_button)?.isShown == true }
        tapOnScreen(dialog.findViewById(R.id.success_verification_button)!!)

        // the club's agreements, its terms required: ticked, they let her join
        val agreements = step(R.id.agreementsList)
        runUntil { shownTexts(agreements).containsAll(listOf("Akceptuję regulamin Klubu Kwiatex.", "Chcę dostawać newsletter Klubu Kwiatex.")) }
        tapText(agreements, "Akceptuję regulamin Klubu Kwiatex.")
        step(R.id.confirmButton).performClick()
        runUntil { screen.supportFragmentManager.fragments.any { it is CrmSummaryFragment && it.isResumed } }
        val helper = login.loginHelper
        assertTrue((api.call("GET", "users/${helper.userId}/loyaltyProfile", token = helper.authTokenV5) as JSONObject).getBoolean("IsInNCrm"))

        // back home once the app's reload after the join (LoginWorker) has ended: her card sheet shows her new card's number
        waitFor { WorkManager.getInstance(login).getWorkInfosByTag(LoginWorker::class.java.name).get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.capsuleHolder) != null }
        val button = (home.findViewById<View>(R.id.capsuleHolder)!!.parent as ViewGroup).children.first { it.id == R.id.welcome_card }
        val list = home.findViewById<RecyclerView>(R.id.dashboardList)!!
        waitFor { button.isOnScreen() || false.also { list.scrollBy(0, list.height / 4) } }
        button.performClick()
        waitFor { (home.supportFragmentManager.findFragmentByTag("CardDetailsBottomDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val sheet = (home.supportFragmentManager.findFragmentByTag("CardDetailsBottomDialog") as DialogFragment).requireView()
        val number = sheet.findViewById<TextView>(R.id.card_number_label)!!
        waitFor { number.text.isNotEmpty() }
        assertEquals((api.call("GET", "users/${helper.userId}/loyaltyCards", token = helper.authTokenV5) as JSONObject).getString("Number"), number.text.toString())
    }
}

/** Taps [view] of the SMS code's sheet as a user does: where it lies on the phone's screen. */
private fun tapOnScreen(view: View) {
    assertTrue(view.isOnScreen())
    view.performClick()
}
