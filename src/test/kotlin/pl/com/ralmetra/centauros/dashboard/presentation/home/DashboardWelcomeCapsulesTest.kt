package pl.com.ralmetra.centauros.dashboard.presentation.home

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** The welcome card's capsules of a signed-in user, hers among them: her coupons' capsule opens her coupons. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardWelcomeCapsulesTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun capsuleOpensItsLink() {
        signIn()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { shown(activity.window.decorView).containsAll(listOf("Promocje", "Moje kupony")) }

        tapOn(activity.window.decorView, "Moje kupony")
        started(activity, CouponsActivityRedesign::class.java)
    }
}
