/*
 * Two Robolectric tests on CouponDetailsActivityRedesign for coupon 2. The first scrolls the
 * product list to each of the two products and then to its end, collecting every text shown on the
 * way, and asserts that none of it names a cream or a liquid. The second scrolls to the filter
 * row, taps it and checks that the next started screen is FilterActivityV7.
 */
package pl.com.ralmetra.centauros.coupon

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.filterV6.FilterActivityV7
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText

/** A coupon's details list the products the coupon covers, and those only. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponProductsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun listsTheCouponsProducts() {
        signIn()
        val intent = CouponDetailsActivityRedesign.newIntent(ApplicationProvider.getApplicationContext(), 2)
        val details = Robolectric.buildActivity(CouponDetailsActivityRedesign::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.couponList)!!
        // what the user sees while swiping to both products and on to the list's end
        val shown = mutableListOf<String>()
        // shown is appended on every pass of runUntil, so the texts passed while scrolling count
        // too, and scrollTo, the lambda's last expression, decides when the wait ends.
        runUntil { shown += details.shownTexts(); scrollTo(list, "Szampon ziołowy 300 ml") }
        runUntil { shown += details.shownTexts(); scrollTo(list, "Odżywka do włosów 200 ml") }
        // The list then moves half its height per step until it cannot scroll down, with the texts
        // sampled after each step. For example, a list 800 px high moves 400 px per step.
        while (list.canScrollVertically(1)) { list.scrollBy(0, list.height / 2); shown += details.shownTexts() }
        // The collected texts serve as the failure message, and any text holding Krem or Płyn
        // fails the test.
        assertTrue(shown.toString(), shown.none { "Krem" in it || "Płyn" in it })
    }
}

/** The coupon's filter row, the one that shows its products' count, opens the filters. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CouponFilterRowTest {
    @get:Rule val api = StandInApi()

    @Test
    fun filterRowOpensTheFilters() {
        signIn()
        val intent = CouponDetailsActivityRedesign.newIntent(ApplicationProvider.getApplicationContext(), 2)
        val details = Robolectric.buildActivity(CouponDetailsActivityRedesign::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.couponList)!!
        // The filter row lies further down the list, so the list is scrolled until it is shown.
        runUntil { scrollTo(list, "Products count") }
        // The row's text starts with Products count and goes on with the count, so it is found by
        // that prefix and tapped by its full text.
        tapText(list, shownTexts(list).first { it.startsWith("Products count") })
        // The started intent's component must name the filters screen.
        assertEquals(FilterActivityV7::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
