package pl.com.ralmetra.centauros.deepLinking

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/** A link to a card of the home screen (/home?app_id=<card>) opens what the card opens, once the new dashboard has loaded its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardCardLinksTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theCouponsCardLinkOpensTheCoupons() {
        signIn()
        val app = shadowOf(openShopLink("/home?app_id=coupons", DashboardActivity::class.java).application)
        runUntil { generateSequence { app.nextStartedActivity }.any { it.component?.className == CouponsActivityRedesign::class.java.name } }
    }
}
