/*
 * Walks a club member from sign-in to an opened coupon window. The profile screen is built first
 * so that the login helper's isCrm turns true. The calendar then shows its rules dialog, which is
 * accepted before any window is tapped. After window 7 opens, the coupon fragment must be shown
 * with the coupon text. The coupon list, read from StandInApi with the member's token, must also
 * hold coupon 4 with StatusId 1.
 */
package pl.com.ralmetra.centauros.calendar.xmass

import android.widget.CheckBox
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.calendar.xmass.dialog.XmassAgreementBottomDialog
import pl.com.ralmetra.centauros.calendar.xmass.fragment.XmassCalendarCouponFragment
import pl.com.ralmetra.centauros.calendar.xmass.view.BoubleView
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.ProfileActivity

/**
 * A club member accepts the advent calendar's rules and opens a coupon window on the tree (the one that reads its day, 7): the window's coupon is then
 * the member's, active at the shop, and the calendar shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class XmassCalendarCouponTest {
    @get:Rule val api = StandInApi()

    @Test
    fun openingACouponWindowGivesTheMemberItsCoupon() {
        val loginHelper = signIn()
        Robolectric.buildActivity(ProfileActivity::class.java).setup() // the profile screen loads the loyalty profile
        // Waiting here keeps the calendar from being built while isCrm is still false.
        waitFor { loginHelper.isCrm }
        val calendar = Robolectric.buildActivity(XmassCalendarActivity::class.java,
            XmassCalendarActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        lateinit var rules: XmassAgreementBottomDialog
        // The dialog is captured into rules while the condition is checked. findFragmentByTag
        // gives null until the dialog is added, and view stays null until its view is made, so
        // after this wait the requireView calls below cannot throw.
        runUntil { (calendar.supportFragmentManager.findFragmentByTag("XmassAgreementBottomDialog") as? XmassAgreementBottomDialog)?.also { rules = it }?.view != null }
        // The checkbox is set only once the confirm button is shown, so both views exist in the
        // laid-out dialog.
        runUntil { rules.requireView().findViewById<View>(R.id.agreementConfirmButton)!!.isShown }
        rules.requireView().findViewById<CheckBox>(R.id.agreementCheck)!!.isChecked = true
        rules.requireView().findViewById<View>(R.id.agreementConfirmButton)!!.performClick()

        // A tap made before the window view has a click listener would do nothing, so the wait is
        // on the listener itself, reached through the view's binding root.
        runUntil { calendar.findViewById<BoubleView>(R.id.boubleDay7)?.binding?.root?.hasOnClickListeners() == true }
        tapText(calendar.window.decorView, "7") // the window that reads its day, 7
        runUntil { calendar.supportFragmentManager.fragments.any { it is XmassCalendarCouponFragment } && "-25% na krem z filtrem" in calendar.shownTexts() }
        // The coupons are read back with the member's authTokenV5, and the answer is cast to
        // JSONArray.
        val coupons = api.call("GET", "nCrm/coupons", token = loginHelper.authTokenV5) as JSONArray
        // single throws unless exactly one coupon has Id 4. getString turns a numeric StatusId
        // into text too, so the check reads "1" whichever JSON type the status has.
        assertEquals("1", (0 until coupons.length()).map { coupons.getJSONObject(it) }.single { it.getInt("Id") == 4 }.getString("StatusId"))
    }
}
