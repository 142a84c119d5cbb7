/*
 * Runs a festival occasion from its rules to activation, then opens a voucher to see the accepted
 * rules carried over. The occasion screen is built for id 1 with two colours and waits for its
 * counter label. The test checks that activation starts disabled, taps the rules link and checks
 * the started intent's data, then ticks the agreement and activates. Finishing must start the
 * coupon details flagged as coming from the festival. A voucher details screen built afterwards
 * must show activation enabled with its regulation box hidden.
 */
package pl.com.ralmetra.centauros.coupon.festivalCoupon

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.voucher.VoucherDetailsActivity

/**
 * A festival coupon's occasion: its rules box links the festival's rules; once its regulation is accepted and it is activated,
 * its coupon's details open, and the limited offer's voucher then opens with the vouchers' rules accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FestivalOccasionActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun activatesTheFestivalCoupon() {
        signIn()
        val intent = FestivalOccasionActivity.newIntent(ApplicationProvider.getApplicationContext(), 1, "#E6007E", "#7A0043")
        val occasion = Robolectric.buildActivity(FestivalOccasionActivity::class.java, intent).setup().get()
        // The label textView46 reading kuponów marks the loaded occasion, and the voucher screen
        // below uses the same id with voucherów.
        waitFor { occasion.findViewById<TextView>(R.id.textView46)!!.text.toString() == "kuponów" }
        val activate = occasion.findViewById<View>(R.id.activate_button)!!
        // Activation stays locked until the agreement is ticked.
        assertEquals(false, activate.isEnabled)
        val rules = occasion.findViewById<RalmetraCheckBox>(R.id.agreement_check)!!.binding.description
        // The description's only link is clicked directly, as a tap would do, and single() fails
        // if the text holds no link or more than one.
        rules.urls.single().onClick(rules) // the user taps the link
        assertEquals("http://www.shop.example/regulaminy/festiwal.pdf", nextStartedScreen().dataString)
        occasion.findViewById<RalmetraCheckBox>(R.id.agreement_check)!!.setCheckboxValue(true)
        // After the agreement is set from code, the button's enabling is awaited rather than read
        // at once.
        waitFor { activate.isEnabled }
        activate.performClick()
        // Activation finishes the occasion, so the details screen is the next started intent.
        runUntil { occasion.isFinishing }
        val details = nextStartedScreen()
        assertEquals(CouponDetailsActivityRedesign::class.java.name, details.component!!.className)
        // The default false means a missing extra fails this check.
        assertTrue(details.getBooleanExtra(CouponDetailsActivityRedesign.IS_FROM_FESTIVAL, false))

        // the vouchers' rules she accepted stand: the limited offer's voucher opens with them accepted, ready to activate
        val voucher = Robolectric.buildActivity(VoucherDetailsActivity::class.java, VoucherDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), 2)).setup().get()
        // The voucher screen is built in the same test, so it sees the rules accepted above.
        waitFor { voucher.findViewById<TextView>(R.id.textView46)!!.text.toString() == "voucherów" }
        assertTrue(voucher.findViewById<View>(R.id.activate_button)!!.isEnabled)
        // A hidden regulation box and an enabled button together show that the earlier acceptance
        // applies to the voucher.
        assertFalse(voucher.findViewById<View>(R.id.regulation_container)!!.isShown)
    }
}
