package pl.com.ralmetra.centauros.calendar

import android.view.View
import androidx.test.core.app.ApplicationProvider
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
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The smile calendar's winner screen names the signed-in user's e-mail, where the prize goes, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CalendarSmileWinnerActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheWinnersEmail() {
        signIn()
        val screen = Robolectric.buildActivity(CalendarSmileWinnerActivity::class.java,
            CalendarSmileWinnerActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "smile-card")).setup().get()
        assertTrue("anna@example.com" in screen.shownTexts())

        screen.findViewById<View>(R.id.button3)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
