/*
 * Checks that the mission coupon screen, opened through its own prepareIntent with a mission id
 * and a second argument "1", shows the coupon the StandInApi rule serves. The test signs in first
 * so that the screen's requests carry a user.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** A mission's reward: the screen shows the coupon the member won for the mission. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShoppingMissionCouponActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheMissionsCoupon() {
        signIn()
        val screen = Robolectric.buildActivity(ShoppingMissionCouponActivity::class.java,
            ShoppingMissionCouponActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "misja-1", "1")).setup().get()
        // The test waits for the discount text before it asserts the validity text, so the
        // assertion cannot run before the coupon has loaded. The assertion's message is the full
        // list of shown texts, so a failure prints what the screen did show.
        waitFor { "-20% na kremy" in screen.shownTexts() }
        assertTrue(screen.shownTexts().toString(), "do końca miesiąca" in screen.shownTexts())
    }
}
