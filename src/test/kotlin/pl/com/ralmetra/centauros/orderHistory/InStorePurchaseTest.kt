/*
 * Signs in as a user who has in-store purchases and opens the shop's link for them. That link
 * leads to the order history list filtered to offline purchases. The test scrolls that list to a
 * purchase's price and taps the details button in the same row. The details screen is built from
 * the intent that was started, and its list is scrolled while the texts seen are gathered until
 * all expected ones have appeared.
 */
package pl.com.ralmetra.centauros.orderHistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity

/**
 * A club member's in-store purchases: the shop's link to them opens the order history filtered to them, and a purchase
 * opens its details: its transaction's number, products, price and the shop it was made in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InStorePurchaseTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun purchaseOpensFromTheHistory() {
        signIn("kasia@example.com", "Kasia123!")
        val history = openShopLink("/profil/zamowienia?type=offline", OrderHistoryListActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.list_order)!!
        runUntil { scrollTo(list, "36,97 zł") }
        // Of the rows now on screen, the first one showing the price is chosen, and its own
        // details button is tapped.
        scrollAndTap((0 until list.childCount).map { list.getChildAt(it) }.first { "36,97 zł" in shownTexts(it) }.findViewById<View>(R.id.details_button)!!)

        val details = Robolectric.buildActivity(OrderHistoryActivity::class.java, nextStartedScreen()).setup().get()
        val shown = listOf("Nr transakcji 73001245", "Zakupy stacjonarne", "36,97 zł", "LUMERA Płyn micelarny 400 ml", "HERBANA Odżywka do włosów 200 ml",
            "Ralmetra Sklep Warszawa Centrum", "Marszałkowska 10,\n00-001 Warszawa")
        val seen = mutableSetOf<String>() // as the user swipes down through the details
        // RecyclerView only binds rows near the screen, so texts are gathered across scrolls
        // rather than read all at once.
        runUntil { scrollTo(details.findViewById<RecyclerView>(R.id.recycler_view)!!) { seen.addAll(details.shownTexts()); seen.containsAll(shown) } }
    }
}
