package pl.com.ralmetra.centauros.orderHistory

import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity

/**
 * An order placed from the basket with a delivery chosen (the stand-in makes it from the basket and empties it), then
 * shown in its details: its products, their price, the delivery's, their sum, and the pick-up point it goes to. The shop's
 * e-mailed link to confirm it (the order's number and token) opens its details with the order confirmed; a link with a
 * token that is not the order's shows the shop's refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderDetailsScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun placedOrderShowsItsDetailsAndIsConfirmedByLink() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        val order = api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", JSONObject().put("delivery", JSONObject().put("typeId", 11).put("targetPointNameId", "5001")), token) as JSONObject
        assertEquals(0, (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items").length())

        val intent = OrderHistoryActivity.prepareIntent(RuntimeEnvironment.getApplication(), order.getLong("OrderId"), 1)
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        // the products' 49,47 zł, the DHL point delivery's 8,99 zł, and their sum to pay
        val shown = listOf("Zamówienie ${order.getLong("OrderId")}", "Zakupy online", "49,47 zł", "(3)",
            "AQUALIS Krem nawilżający 50 ml", "HERBANA Szampon ziołowy 300 ml", "8,99 zł", "58,46 zł",
            "DHL Warszawa Centrum\nZłota 44\n00-120 Warszawa\nPunkt w sklepie")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val seen = mutableSetOf<String>() // as the user swipes down through the details
        waitFor { scrollTo(list) { seen.addAll(activity.shownTexts()); seen.containsAll(shown) } }

        val link = "/profil/zamowienia/${order.getLong("OrderId")}/potwierdz?token=${order.getString("Token")}"
        val confirmed = openShopLink(link, OrderHistoryActivity::class.java)
        runUntil { confirmed.shownTexts().containsAll(listOf("Zamówienie ${order.getLong("OrderId")}", "Potwierdzone")) }
        // a link whose token is not the order's: its details show the shop's refusal
        val refused = openShopLink("/profil/zamowienia/${order.getLong("OrderId")}/anuluj?token=obcy-token", OrderHistoryActivity::class.java)
        runUntil { "Nie ma takiego zamówienia" in refused.shownTexts() }
    }
}
