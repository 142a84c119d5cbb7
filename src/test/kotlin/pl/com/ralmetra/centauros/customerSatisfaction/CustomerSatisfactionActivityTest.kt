package pl.com.ralmetra.centauros.customerSatisfaction

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** A shop-visit survey opened by its invitation token shows the survey's first question. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CustomerSatisfactionActivityTest {
    @get:Rule val api = StandInApi()
    @Test
    fun showsTheSurveysFirstQuestion() {
        val intent = CustomerSatisfactionActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "ankieta-sklep-1")
        val survey = Robolectric.buildActivity(CustomerSatisfactionActivity::class.java, intent).setup().get()
        waitFor { survey.findViewById<TextView>(R.id.questionLabel)?.text?.toString() == "Jak oceniasz zakupy w sklepie?" }
    }
}
