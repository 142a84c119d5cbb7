/*
 * Activates coupon 1 through CouponDetailsActivityRedesign and its confirmation dialog, then
 * checks both the screen and the api. It waits for the coupon's title and activable flag, taps the
 * activate button, and finds the dialog fragment by its tag once its view exists. It then taps the
 * dialog's confirm button, waits for the scan prompt and reads the coupon's StatusId back with the
 * same token.
 */
package pl.com.ralmetra.centauros.coupon

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.views.CouponDetailsActivateDialog
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** A member activates a coupon from its details: the shop then holds it as active and the screen offers the card scan instead. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponActivationTest {
    @get:Rule val api = StandInApi()

    @Test
    fun activatesTheCoupon() {
        // The token is kept for the api check at the end.
        val token = signIn().authTokenV5
        val intent = CouponDetailsActivityRedesign.newIntent(ApplicationProvider.getApplicationContext(), 1)
        val details = Robolectric.buildActivity(CouponDetailsActivityRedesign::class.java, intent).setup().get()
        // The button is tapped only after the details have loaded and report the coupon as
        // activable.
        waitFor { "-20% na kremy" in details.shownTexts() && details.couponDetails?.isActivable == true }
        details.findViewById<View>(R.id.activeCoupon)!!.performClick()
        lateinit var dialog: CouponDetailsActivateDialog
        // The fragment is looked up by tag on each pass and kept in dialog. The wait ends only
        // once its view exists, so requireView below does not throw.
        waitFor { (details.supportFragmentManager.findFragmentByTag("CouponDetailsActivateDialog") as? CouponDetailsActivateDialog)?.also { dialog = it }?.view != null }
        dialog.requireView().findViewById<View>(R.id.activate)!!.performClick()
        waitFor { "Zeskanuj kartę, by skorzystać" in details.shownTexts() }
        // The check asks the api, not the screen, so it shows the activation reached the api.
        assertEquals("1", (api.call("GET", "nCrm/coupons/1", token = token) as JSONObject).getString("StatusId"))
    }
}
