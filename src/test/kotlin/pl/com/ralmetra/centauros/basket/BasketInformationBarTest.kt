/*
 * Fills the signed-in user's basket and opens BasketActivity. Once the information bar's text has
 * shown, the test taps the bar and expects FreeDeliveryActivity to be started from the basket.
 */
package pl.com.ralmetra.centauros.basket

import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.freeDelivery.activity.FreeDeliveryActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The basket shows the shop's information bar for the basket; the bar, a link as a whole, opens the free-delivery page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketInformationBarTest {
    @get:Rule val api = StandInApi()

    @Test
    fun barOpensItsPage() {
        // The basket is filled through the API before the screen is built, so the screen's first
        // load already holds three of product 202.
        api.fillBasket(signIn().authTokenV5, 202 to 3)
        val basket = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        // The bar's text comes in after setup, so the looper runs until it is among the shown
        // texts.
        runUntil { "Darmowa dostawa do paczkomatu od 99 zł" in basket.shownTexts() }
        val bar = basket.findViewById<View>(R.id.clickableBackground)!!
        // The bar is scrolled into view, and check() stops the test at once if the bar is still
        // off screen before the click.
        scrollOnScreen(bar)
        check(bar.isOnScreen())
        // The click goes to clickableBackground, the view under the whole bar, which makes the bar
        // one link.
        bar.performClick()
        // The returned Intent is not used; the call is here to find FreeDeliveryActivity among the
        // screens the basket started.
        started(basket, FreeDeliveryActivity::class.java)
    }
}
