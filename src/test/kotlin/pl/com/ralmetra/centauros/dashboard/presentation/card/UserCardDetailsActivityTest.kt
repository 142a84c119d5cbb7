package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.view.View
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The loyalty card screen of a signed-in member shows the stand-in's card: its number and the points on it, under its toolbar on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class UserCardDetailsActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheCardNumberAndPoints() {
        signIn()
        val intent = createUserCardDetailsIntent(ApplicationProvider.getApplicationContext(), "karta")
        val card = Robolectric.buildActivity(UserCardDetailsActivity::class.java, intent).setup().get()
        runUntil { card.shownTexts().containsAll(listOf("2100000012345", "120")) && card.findViewById<View>(R.id.toolbar)!!.isOnScreen() }
    }
}
