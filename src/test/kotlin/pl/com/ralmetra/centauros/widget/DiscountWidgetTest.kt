/*
 * Places one DiscountWidget under id 3, sends it an update through onReceive, and checks the join
 * label on widget_button. It then clicks the button and runs the main looper. Finally it reads the
 * started activities, in order, from the application's shadow.
 */
package pl.com.ralmetra.centauros.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.landing.LandingScreenActivity

/** The discount widget of a guest offers to join; its button opens the sign-in choice over the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowWidgetHost::class])
class DiscountWidgetTest {

    @Test
    fun aGuestsJoinButtonOpensTheLandingScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val home = shadowOf(AppWidgetManager.getInstance(app))
        home.bindAppWidgetId(3, ComponentName(app, DiscountWidget::class.java))
        DiscountWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        val button = home.getViewFor(3)!!.findViewById<TextView>(R.id.widget_button)!!
        // The label is compared with the string resource read through the app, so the check holds
        // in whatever locale the resources resolve to.
        assertEquals(app.getString(R.string.small_widget_join), button.text.toString())

        button.performClick()
        // The click goes through the widget's remote views. Idling the main looper runs anything
        // posted by it before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app)
        // the top of the stack first: the landing screen over the dashboard
        assertEquals(LandingScreenActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Each read removes one queued start. If fewer than two activities were started, this read
        // gives null and the test fails with a NullPointerException on component.
        assertEquals(DashboardActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }
}
