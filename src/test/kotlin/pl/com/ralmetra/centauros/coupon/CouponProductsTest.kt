package pl.com.ralmetra.centauros.coupon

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
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** A coupon's details list the products the coupon covers, and those only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class CouponProductsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheCouponsProducts() {
        signIn()
        val intent = CouponDetailsActivityRedesign.newIntent(ApplicationProvider.getApplicationContext(), 2)
        val details = Robolectric.buildActivity(CouponDetailsActivityRedesign::class.java, intent).setup().get()
        runUntil { details.shownTexts().any { "Szampon ziołowy 300 ml" in it } }
        val shown = details.shownTexts()
        assertTrue(shown.toString(), shown.any { "Odżywka do włosów 200 ml" in it } && shown.none { "Krem" in it || "Płyn" in it })
    }
}
