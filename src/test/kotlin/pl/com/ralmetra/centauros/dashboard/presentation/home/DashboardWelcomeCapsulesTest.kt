/*
 * On a 360 by 640 dp screen, signs in and waits for the welcome card's capsules, then taps the
 * coupons capsule and expects CouponsActivityRedesign. The welcome_card view is taken from the
 * capsule holder's siblings, scrolled into view and clicked until CardDetailsBottomDialog shows.
 * The list is then scrolled until cardDetailsButton is on screen, and its click must open the
 * coupons screen again.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.CouponsActivityRedesign
import pl.com.ralmetra.centauros.dashboard.presentation.crmCard.CardDetailsBottomDialog
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The welcome card's capsules of a signed-in user, hers among them: her coupons' capsule opens her coupons; its card button opens her card;
 * the coupons card's details open her coupons too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardWelcomeCapsulesTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun capsuleOpensItsLinkAndCardButtonTheCard() {
        signIn()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { shown(activity.window.decorView).containsAll(listOf("Promocje", "Moje kupony")) }

        tapOn(activity.window.decorView, "Moje kupony")
        started(activity, CouponsActivityRedesign::class.java)

        // the welcome card's own card button (its search bar holds another, hidden on the card)
        val button = (activity.findViewById<View>(R.id.capsuleHolder)!!.parent as ViewGroup).children.first { it.id == R.id.welcome_card }
        val list = activity.findViewById<RecyclerView>(R.id.dashboardList)!!
        // The condition scrolls as a side effect. While the button is off screen, it scrolls down
        // by a quarter of the list's height and returns false, so each round moves the list
        // further.
        waitFor { button.isOnScreen() || false.also { list.scrollBy(0, list.height / 4) } }
        button.performClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("CardDetailsBottomDialog") as? CardDetailsBottomDialog)?.dialog?.isShowing == true }

        // cardDetailsButton is looked up anew each round, because findViewById returns null until
        // such a view is in the hierarchy.
        runUntil(20) { scrollTo(list) { activity.findViewById<View>(R.id.cardDetailsButton)?.isOnScreen() == true } }
        activity.findViewById<View>(R.id.cardDetailsButton)!!.performClick()
        started(activity, CouponsActivityRedesign::class.java)
    }
}
