package pl.com.ralmetra.centauros.voucher

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox

/**
 * A limited-offer voucher: its activation waits for the regulation's consent; once activated the voucher is the
 * member's (opened, its coupon active) and the screen offers the card scan. Its rules box links the limited offer's rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoucherDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun activatesTheVoucher() {
        // The token is kept to read the member's vouchers and coupons back from the API at the
        // end.
        val token = signIn().authTokenV5
        val voucher = Robolectric.buildActivity(VoucherDetailsActivity::class.java,
            VoucherDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        val activate = voucher.findViewById<View>(R.id.activate_button)!!
        waitFor { voucher.findViewById<TextView>(R.id.textView46)!!.text.toString() == "voucherów" } // the voucher's module is set
        assertEquals(false, activate.isEnabled)
        val rules = voucher.findViewById<RalmetraCheckBox>(R.id.agreement_check)!!.binding.description
        assertEquals("Akceptuję regulamin oferty limitowanej", rules.text.toString())
        // urls are the TextView's URL spans. single() fails if the text links to none or to more
        // than one.
        rules.urls.single().onClick(rules) // the user taps the link
        assertEquals("http://www.shop.example/regulaminy/oferta-limitowana.pdf", nextStartedScreen().dataString)
        voucher.findViewById<RalmetraCheckBox>(R.id.agreement_check)!!.setCheckboxValue(true)
        waitFor { activate.isEnabled }
        assertTrue(activate.isOnScreen())
        activate.performClick()
        runUntil { voucher.findViewById<View>(R.id.scan_card_button)!!.isShown }
        assertEquals("Opened", (api.call("GET", "loyalty/api/Vouchers", token = token) as JSONObject)
            .getJSONArray("calendar").getJSONObject(0).getString("voucherState"))
        // org.json's getString also turns a numeric StatusId into text, so this holds whether the
        // API sends 1 or "1".
        assertEquals("1", (api.call("GET", "nCrm/coupons/2", token = token) as JSONObject).getString("StatusId"))
    }
}
