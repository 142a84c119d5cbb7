package pl.com.ralmetra.centauros.orderHistory

import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity

/**
 * The order history, opened by the profile's "Historia zakupów" row (scrolled onto the screen, as a user does): an order the user
 * placed is listed with its number, price (with its delivery's) and status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderHistoryListTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsThePlacedOrder() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        val inpost = JSONObject().put("delivery", JSONObject().put("typeId", 7))
        val order = api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", inpost, token) as JSONObject
        // the profile's row, scrolled wholly onto the screen as a user does, and tapped
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        runUntil { profile.findViewById<RecyclerView>(R.id.profile_rv)?.let { scrollTo(it, "Historia zakupów") } == true }
        tapText(profile.window.decorView, "Historia zakupów")
        val intent = nextStartedScreen()
        assertEquals(OrderHistoryListActivity::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(OrderHistoryListActivity::class.java, intent).setup().get()
        runUntil { history.shownTexts().containsAll(listOf("Zamówienie ${order.getLong("OrderId")}", "59,46 zł", "Przyjęte")) }
    }
}
