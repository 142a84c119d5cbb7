/*
 * Signs in, uses the returned authTokenV5 to POST an empty JSON body to the discovery path through
 * StandInApi, and only after that builds VoucherDetailsActivity for coupon 2. The test waits until
 * the product name is among the activity's shown texts. Once it is, the test checks that none of
 * the seven listed views is shown.
 */
package pl.com.ralmetra.centauros.voucher

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** A voucher the member has opened: its details show the coupon's product, with its brand and caption, and no empty-list or error view (nor the empty list's newsletter switch). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoucherDetailsOpenedTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheCouponsProduct() {
        val token = signIn().authTokenV5
        api.call("POST", "loyalty/api/Vouchers/v-1/discovery", JSONObject(), token)
        val voucher = Robolectric.buildActivity(VoucherDetailsActivity::class.java,
            VoucherDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        waitFor { voucher.shownTexts().contains("Herbana Szampon ziołowy 300 ml") }
        // The !! makes an id missing from the inflated layout fail with a NullPointerException
        // instead of counting as hidden. isShown is true only when the view is attached and it and
        // all its ancestors are visible.
        assertFalse(listOf(R.id.empty_voucher_layout, R.id.emptyListLabel1, R.id.voucher_error_layout, R.id.errorButton, R.id.switch2, R.id.switchText, R.id.switchBackground).any { voucher.findViewById<View>(it)!!.isShown })
    }
}
