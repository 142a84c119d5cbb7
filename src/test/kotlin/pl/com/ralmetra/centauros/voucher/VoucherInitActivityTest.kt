/*
 * Builds VoucherInitActivity for coupon 2 without calling signIn first, then looks for the sign-in
 * dialog by its fragment tag.
 */
package pl.com.ralmetra.centauros.voucher

import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** A voucher opened by a signed-out user asks for a sign-in first instead of opening the voucher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoucherInitActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun asksASignedOutUserToSignIn() {
        val intent = VoucherInitActivity.newIntent(ApplicationProvider.getApplicationContext(), couponId = 2)
        val voucher = Robolectric.buildActivity(VoucherInitActivity::class.java, intent).setup().get()
        // This wait is the test's only check. findFragmentByTag gives null until a fragment with
        // exactly this tag has been added to the activity's support fragment manager.
        waitFor { voucher.supportFragmentManager.findFragmentByTag("LoginRequiredBottomDialog") != null }
    }
}
