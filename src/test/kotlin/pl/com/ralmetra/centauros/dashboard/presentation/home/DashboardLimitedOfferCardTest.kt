package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardLimitedOfferView
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.voucher.VoucherDetailsActivity
import pl.com.ralmetra.centauros.voucher.VoucherInitActivity

/**
 * The limited offer card on a signed-in user's home list: the day's voucher to open, with the pool left as the shop's
 * event stream tells it (Remote Config's sseLimitedOffer); its button opens the voucher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardLimitedOfferCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun cardShowsThePoolLeft() {
        val login = signIn()
        waitFor { login.isCrm }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        fun offer(v: View): DashboardLimitedOfferView? = when (v) {
            is DashboardLimitedOfferView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { offer(v.getChildAt(it)) }
            else -> null
        }
        runUntil(20) {
            val counter = offer(activity.window.decorView)?.takeIf { it.isShown && it.binding.textView46.text == "voucherów" }?.binding?.limitedOfferCounter?.binding
            scrollTo(activity.findViewById(R.id.dashboardList)!!, "voucherów") && counter != null && listOf(counter.number1, counter.number2, counter.number3, counter.number4, counter.number5, counter.number6).joinToString("") { it.text } == "000050"
        }
        // under the voucher the card shows none of the switch's texts, which nothing on the card uses
        val texts = shownTexts(offer(activity.window.decorView)!!)
        assertTrue(texts.toString(), texts.none { "Switch" in it || it == "Text view29" })

        // its button, on screen, opens the voucher: the voucher's coupon is of the VOUCHER type
        runUntil { scrollTo(activity.findViewById(R.id.dashboardList)!!) { offer(activity.window.decorView)?.binding?.limitedOfferWantButton?.isOnScreen() == true } }
        offer(activity.window.decorView)!!.binding.limitedOfferWantButton.performClick()
        Robolectric.buildActivity(VoucherInitActivity::class.java, started(activity, VoucherInitActivity::class.java)).setup()
        assertEquals(VoucherDetailsActivity::class.java.name, nextStartedScreen().component?.className)
    }
}
