package pl.com.ralmetra.centauros.ixlera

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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/**
 * A dashboard card's Ixlera document whose promotion the platform doesn't hold (none of the client's promotions is
 * named so): the screen stops loading and tells the user to try again later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class IxleraActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun withoutItsPromotionTheScreenAsksToTryLater() {
        val intent = IxleraActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "kampania-wiosenna", "karta")
        val screen = Robolectric.buildActivity(IxleraActivity::class.java, intent).setup().get()
        val message = screen.getString(R.string.try_again_later)
        runUntil { message in screen.shownTexts() }
        check(screen.findViewById<View>(R.id.ixlera_progress)!!.visibility != View.VISIBLE)
    }
}
