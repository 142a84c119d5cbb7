/*
 * Runs three screens in a row inside one test, after a single signIn. The benefit details for id
 * b-1 must show both texts. VoucherNoCrmActivity's register button must start CrmActivityV6 for a
 * result, and a cancelled result must finish it. CouponExhaustedActivity must show the date text
 * it was given in its intent.
 */
package pl.com.ralmetra.centauros.voucher

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.CouponExhaustedActivity
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitDetailsActivity

/**
 * The member's vouchers: a benefit shows its title and code; the voucher screen of a user outside the club sends
 * them to join it and closes when they give up; an exhausted coupon pool says until when.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoucherScreensTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheVouchers() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        signIn()
        val benefit = Robolectric.buildActivity(VoucherBenefitDetailsActivity::class.java,
            VoucherBenefitDetailsActivity.createIntent(context, "b-1")).setup().get()
        waitFor { benefit.shownTexts().containsAll(listOf("Kawa gratis", "KAWA2026")) }

        val noCrm = Robolectric.buildActivity(VoucherNoCrmActivity::class.java, VoucherNoCrmActivity.prepareIntent(context)).setup().get()
        val shadow = shadowOf(noCrm)
        // nextStartedActivity removes and returns the oldest queued start, or null once none is
        // left, so counting the sequence empties the queue. The read for a result below then sees
        // the join screen, not a start made during setup.
        generateSequence { shadow.nextStartedActivity }.count() // what opened on start (the version check)
        noCrm.findViewById<View>(R.id.register_crm_button)!!.performClick()
        val join = shadow.nextStartedActivityForResult
        assertEquals(CrmActivityV6::class.java.name, join.intent.component!!.className)
        // receiveResult calls the activity's onActivityResult with the request code that this
        // intent was started with. Here the result is RESULT_CANCELED with no data intent.
        shadow.receiveResult(join.intent, Activity.RESULT_CANCELED, null)
        assertTrue(noCrm.isFinishing)

        // The same date string passed through prepareIntent is the one looked for among the shown
        // texts below.
        val exhausted = Robolectric.buildActivity(CouponExhaustedActivity::class.java,
            CouponExhaustedActivity.prepareIntent(context, "do 31.12.2026")).setup().get()
        assertTrue("do 31.12.2026" in exhausted.shownTexts())
    }
}
