package pl.com.ralmetra.centauros.initialsetup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.initialsetup.crm.InitialSetupCrmFragment

/** An activated account opens the initial setup over the dashboard; the name given there becomes the user's name, then the club step follows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InitialSetupActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun theNameIsSavedAndTheClubStepFollows() {
        // authTokenV5 is sent with the later call, so the profile read is the signed-in user's.
        val token = signIn().authTokenV5
        val activation = Intent(ApplicationProvider.getApplicationContext(), DashboardActivity::class.java).putExtra("IS_ACCOUNT_ACTIVATION", true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, activation).setup().get()
        // Unlike the class below, the setup screen is built from the intent that started gives for
        // the dashboard and InitialSetupActivity, not from prepareIntent.
        val setup = Robolectric.buildActivity(InitialSetupActivity::class.java, started(dashboard, InitialSetupActivity::class.java)).setup().get()

        setup.findViewById<EditText>(R.id.input)!!.setText("Ania")
        setup.findViewById<View>(R.id.confirm_button)!!.performClick()

        // The club step's fragment is the sign that the name step is past; the profile is read
        // only then.
        runUntil { setup.supportFragmentManager.fragments.any { it is InitialSetupCrmFragment } }
        // The cast holds because call answers the envelope's data; the check's message shows the
        // whole profile when the name differs.
        val profile = api.call("GET", "users/1/loyaltyProfile", token = token) as JSONObject
        check(profile.getJSONObject("User").getString("FirstName") == "Ania") { profile }
    }
}

/** Past the name, the club and the family steps, the welcome step waits for the user's choice: no photo is taken unasked. A class of its own: the app starts once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InitialSetupWelcomeTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun theWelcomeStepTakesNoPhotoUnasked() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val setup = Robolectric.buildActivity(InitialSetupActivity::class.java, InitialSetupActivity.prepareIntent(app)).setup().get()
        setup.findViewById<EditText>(R.id.input)!!.setText("Ania")
        setup.findViewById<View>(R.id.confirm_button)!!.performClick()
        // Each button is looked up anew, since it belongs to the step now shown; ?.isShown == true
        // stays false while the view is absent.
        runUntil { setup.findViewById<View>(R.id.skipCrmButton)?.isShown == true }
        setup.findViewById<View>(R.id.skipCrmButton)!!.performClick()
        runUntil { setup.findViewById<View>(R.id.skip_rossne_button)?.isShown == true }
        setup.findViewById<View>(R.id.skip_rossne_button)!!.performClick()
        runUntil { setup.findViewById<View>(R.id.take_photo_button)?.isShown == true }
        // One more idle lets anything the welcome step posted run before the dialog's absence is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A fragment under this tag would mean the step opened the options dialog without the
        // user's tap.
        assertNull(setup.supportFragmentManager.findFragmentByTag("OptionsDialogFragment"))
    }
}
