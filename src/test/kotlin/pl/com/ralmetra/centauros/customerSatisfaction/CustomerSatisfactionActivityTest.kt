/*
 * Opens the shop-visit survey with one intent, picks the rating answer by tapping the text
 * "Średnio", fills the open question and expects the thanks activity to start. The same intent is
 * then reused to build a second activity, which must start the thanks screen straight away. That
 * second launch depends on the completion the first run left in the api rule's state, since the
 * token is identical.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor

/**
 * A shop-visit survey opened by its invitation token shows the survey's first question; answered to its end, it thanks
 * and, opened again, thanks at once: the shop holds it as completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CustomerSatisfactionActivityTest {
    @get:Rule val api = StandInApi()
    @Test
    fun answersTheSurveyToItsEnd() {
        val intent = CustomerSatisfactionActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "ankieta-sklep-1")
        val survey = Robolectric.buildActivity(CustomerSatisfactionActivity::class.java, intent).setup().get()
        waitFor { survey.findViewById<TextView>(R.id.questionLabel)?.text?.toString() == "Jak oceniasz zakupy w sklepie?" }

        // tapText finds the answer by its visible label rather than a view id, so changing that
        // wording breaks this step.
        tapText(survey.window.decorView, "Średnio")
        survey.findViewById<View>(R.id.goNextButton)!!.performClick()
        waitFor { survey.findViewById<TextView>(R.id.questionLabel)?.text?.toString() == "Co możemy poprawić?" }
        survey.findViewById<EditText>(R.id.input)!!.setText("Więcej kas")
        survey.findViewById<View>(R.id.goNextButton)!!.performClick()
        assertEquals(CustomerSatisfactionCongratsActivity::class.java.name, nextStartedScreen().component!!.className)
        // opened again, the completed survey thanks at once
        Robolectric.buildActivity(CustomerSatisfactionActivity::class.java, intent).setup()
        assertEquals(CustomerSatisfactionCongratsActivity::class.java.name, nextStartedScreen().component!!.className)
    }
}
