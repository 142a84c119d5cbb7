package pl.com.ralmetra.centauros.amoya

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.waitFor

/**
 * Amoya's home for a user who hasn't signed in: its categories don't load, and its "more" button then leaves her on the
 * home. (A class of its own: the app starts once per JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaHomeCategoriesTest {
    @get:Rule val api = StandInApi()

    @Test
    fun moreButtonWithoutLoadedCategoriesKeepsTheHome() {
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "Error" }
        val categories = home.supportFragmentManager.findFragmentById(R.id.categories_fragment)!!
        scrollAndTap(categories.requireView().findViewById<View>(R.id.more_button)!!)
        assertFalse(home.isFinishing)
    }
}
