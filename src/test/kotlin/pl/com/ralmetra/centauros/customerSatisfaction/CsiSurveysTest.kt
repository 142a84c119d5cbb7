/*
 * Drives two survey activities through one shared helper, then asks the api rule's service whether
 * both are recorded, and finally opens the shop-visit thanks screen on its own. The helper follows
 * the same steps for each survey: it waits for the expected title, taps rate 9 and then the
 * continue button, types an open answer and waits for the given thanks fragment. Both surveys run
 * one after the other in a single test, sharing the api rule's state.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.CustomerSatisfactionCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.EcomCsiCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.fragments.RGoCsiCongratsFragment
import pl.com.ralmetra.centauros.customerSatisfaction.views.NpsProgressButtonView
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The e-shop and Ralmetra Go surveys opened from their invitations (a push or a link): the ten-point question,
 * the open one it leads to, then the thanks; the shop holds each survey as completed. The shop-visit survey's
 * closing screen shows its thanks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CsiSurveysTest {
    @get:Rule val api = StandInApi()

    @Test
    fun answersTheSurveys() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        answer(Robolectric.buildActivity(EcomCsiActivity::class.java, EcomCsiActivity.prepareIntent(context, "ankieta-ecom-1")).setup().get(),
            "Jak oceniasz zamówienie w e-sklepie?", EcomCsiCongratsFragment::class.java)
        answer(Robolectric.buildActivity(RGoCsiActivity::class.java, RGoCsiActivity.prepareIntent(context, "ankieta-rgo-1")).setup().get(),
            "Jak oceniasz zakupy z Ralmetra Go?", RGoCsiCongratsFragment::class.java)
        // Each path ends in the token given to prepareIntent above. A completed survey answers a
        // GET with an errors array whose first message says so, and that message is what gets
        // checked.
        for (path in listOf("surveys/v5/ecom/ankieta-ecom-1", "surveys/v5/rgo/ankieta-rgo-1"))
            assertEquals("Survey already completed", (api.call("GET", path) as JSONObject).getJSONArray("errors").getJSONObject(0).getString("message"))

        // The activity is built from a plain Intent with no extras, so this screen is checked only
        // for holding its fragment.
        val congrats = Robolectric.buildActivity(CustomerSatisfactionCongratsActivity::class.java,
            Intent(context, CustomerSatisfactionCongratsActivity::class.java)).setup().get()
        assertTrue(congrats.supportFragmentManager.fragments.any { it is CustomerSatisfactionCongratsFragment })
    }

    private fun answer(survey: AppCompatActivity, question: String, thanks: Class<*>) {
        waitFor { survey.findViewById<TextView>(R.id.titleLabel)?.text?.toString() == question }
        // The target is rate 9's inner fab button, not the NpsProgressButtonView itself. Each
        // control is scrolled to and asserted on screen before its click, so a control left
        // off-screen fails the test.
        for (control in listOf<View>(survey.findViewById<NpsProgressButtonView>(R.id.rate_9)!!.binding.fabButton, survey.findViewById(R.id.nps_continue_button)!!)) {
            scrollOnScreen(control)
            assertTrue(control.isOnScreen())
            control.performClick()
        }
        // The open question is awaited in questionLabel, whereas the first question was awaited in
        // titleLabel.
        waitFor { survey.findViewById<TextView>(R.id.questionLabel)?.text?.toString() == "Co możemy poprawić?" }
        survey.findViewById<EditText>(R.id.input)!!.setText("Szybsza dostawa")
        survey.findViewById<View>(R.id.goNextButton)!!.performClick()
        waitFor { survey.supportFragmentManager.fragments.any { thanks.isInstance(it) } }
    }
}
