/*
 * Sets up the dashboard so the app is open, then hands MyFirebaseMessagingService a message. Its
 * data carries an issuer, a title and a content JSON whose notification action is a url item. The
 * test skips other started screens until it finds CustomerSatisfactionActivity, builds that
 * activity from the found intent, and waits until it shows the question.
 */
package pl.com.ralmetra.centauros.push

import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.customerSatisfaction.CustomerSatisfactionActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.waitFor

/** A survey invitation pushed by the campaign system while the app is open opens the shop-visit survey it names. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CsiPushTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun csiPushOpensTheSurvey() {
        // The dashboard is set up first so the push arrives while the app is open, and the screens
        // the dashboard starts come before the survey.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The action's type "url" and its item, a /csi/ address, are what lead to the survey
        // screen.
        val action = JSONObject().put("item", "https://www.shop.example/csi/ankieta-sklep-1").put("type", "url")
        val content = JSONObject().put("notification", JSONObject().put("action", action))
        // The service is created by Robolectric and its onMessageReceived is called directly. The
        // content map value is the JSON text, not an object.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com")
                .setData(mapOf("issuer" to "Ixlera", "title" to "Jak było w sklepie?", "content" to content.toString())).build()
        )
        // past what the dashboard opens at its start (its full-screen banner, a permission request)
        val survey = generateSequence { nextStartedScreen() }.first { it.component?.className == CustomerSatisfactionActivity::class.java.name }
        // The survey is built from the intent the push started, so the survey name in that intent
        // is what the screen loads.
        val screen = Robolectric.buildActivity(CustomerSatisfactionActivity::class.java, survey).setup().get()
        // The question label is compared with the exact question text, which shows the survey's
        // data has loaded.
        waitFor { screen.findViewById<TextView>(R.id.questionLabel)?.text?.toString() == "Jak oceniasz zakupy w sklepie?" }
    }
}
