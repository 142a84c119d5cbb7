/*
 * Walks a signed-in member to the inactive coupons tab of CouponsActivityRedesign. The profile
 * screen is built first and the test waits for isCrm on the sign-in helper. Only then is the
 * coupons screen built and its second tab selected. The page fragment holding the coupon is found
 * by searching each fragment's text views with the private texts helper, which reads every
 * TextView whether or not it is visible.
 */
package pl.com.ralmetra.centauros.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.fragments.CouponsFragmentRedesign
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.profile.ProfileActivity

/** A club member's coupons: the shop's coupons not yet activated are listed under "Nieaktywne", with no empty-list note; the voucher's card names its product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponsActivityRedesignTest {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheMembersCoupons() {
        val loginHelper = signIn()
        Robolectric.buildActivity(ProfileActivity::class.java).setup() // the profile screen loads the loyalty profile
        // The coupons screen is built only after isCrm turns true, so it starts with the member's
        // loyalty state already set.
        waitFor { loginHelper.isCrm }
        val coupons = Robolectric.buildActivity(CouponsActivityRedesign::class.java).setup().get()
        val tabs = coupons.findViewById<TabLayout>(R.id.tab_layout)!!
        // The tabs arrive asynchronously, and the second one, index 1, is selected once both
        // exist.
        waitFor { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        waitFor { texts(coupons.window.decorView).any { "-20% na kremy" in it } }
        // Each coupons fragment has its own view, and the first whose texts include the coupon is
        // the page checked below.
        val page = coupons.supportFragmentManager.fragments.filterIsInstance<CouponsFragmentRedesign>().map { it.requireView() }
            .first { page -> texts(page).any { "-20% na kremy" in it } }
        // With coupons listed, the empty-list label must not be shown on that page.
        assertFalse(page.findViewById<View>(R.id.emptyListLabel)!!.isShown)
        waitFor { "Herbana Szampon ziołowy 300 ml" in shownTexts(page) }
    }

    /**
     * A recursive walk: a TextView, including subclasses such as buttons, gives its text, a group
     * gives its children's texts in order, and any other view gives nothing. Visibility is not
     * checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
