package pl.com.ralmetra.centauros.couponRenovation

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.ProfileActivity

/**
 * A shop's QR link (coupon and shop in its qr parameter) for a coupon the member already has opens that coupon's details;
 * a renovated shop's link for its coupon assigns it to her first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RenovationCouponActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun opensTheMembersCoupon() {
        val loginHelper = signIn()
        Robolectric.buildActivity(ProfileActivity::class.java).setup() // the profile screen loads the loyalty profile
        waitFor { loginHelper.isCrm }
        val qr = Base64.encodeToString("1,1001".toByteArray(), Base64.NO_WRAP)
        val intent = RenovationCouponActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "https://www.shop.example/kupon?qr=$qr")
        val screen = Robolectric.buildActivity(RenovationCouponActivity::class.java, intent).setup().get()
        waitFor { screen.isFinishing }
        val details = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component!!.className == CouponDetailsActivityRedesign::class.java.name }
        assertEquals(1, details.getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, 0))

        // a renovated shop's QR link for its coupon, not hers yet: the shop assigns it to her, and its details open
        fun hers() = (api.call("GET", "nCrm/coupons", token = loginHelper.authTokenV5) as JSONArray).let { all -> (0 until all.length()).any { all.getJSONObject(it).getInt("Id") == 5 } }
        assertFalse(hers())
        val renovation = openShopLink("/kupon-za-remont?qr=" + Base64.encodeToString("5,1001".toByteArray(), Base64.NO_WRAP), RenovationCouponActivity::class.java)
        waitFor { renovation.isFinishing }
        val assigned = generateSequence { shadowOf(renovation).nextStartedActivity }.first { it.component!!.className == CouponDetailsActivityRedesign::class.java.name }
        assertEquals(5, assigned.getIntExtra(CouponDetailsActivityRedesign.KEY_COUPON_ID, 0))
        assertTrue(hers())
    }
}
