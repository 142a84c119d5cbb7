package pl.com.ralmetra.centauros.orderHistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.fillBasket
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity

/**
 * The order history of a user with an online, a scan-and-go and a gift-card order lists all three, with a filter
 * for each kind; the scan-and-go filter leaves only that order, "all" brings the others back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class OrderHistoryFilterTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun filterLeavesOneKindOfOrder() {
        val token = signIn().authTokenV5
        // The save below sends an empty body, so the online order relies on this basket being
        // filled first.
        api.fillBasket(token, 101 to 2, 201 to 1)
        api.call("POST", "order/00000000-0000-0000-0000-000000000001/application/2/system/1/saveWithStep2", JSONObject(), token)
        api.call("POST", "scanandgo/api/Orders", JSONObject("""{"shopNumber": 1001, "sngId": "s1", "deviceId": "d",
            "payment": {"groupId": 5, "operatorId": 0}, "products": [{"id": 103, "quantity": 2}], "discounts": []}"""), token)
        api.call("POST", "giftcards/v5/orders", JSONObject("""{"delivery": {"email": "ola@example.com"},
            "giftCards": [{"quantity": 1, "value": 100.0, "cardImage": ""}], "payment": {"groupId": 4, "operatorId": 1}}"""), token)
        val history = Robolectric.buildActivity(OrderHistoryListActivity::class.java,
            OrderHistoryListActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        val filters = history.findViewById<View>(R.id.list_capsule_filter)!!
        // whether the orders' list holds a row of that status, swiped through as a user does
        fun listed(status: String) = history.findViewById<RecyclerView>(R.id.list_order)!!.let { list -> scrollTo(list) { status in shownTexts(list) } }
        // Also waits for the gift-card capsule, so the taps below do not run before the filter bar
        // holds its labels.
        runUntil { listOf("Przyjęte", "Nieopłacone", "Nowe").all { listed(it) } && "E-karty podarunkowe" in shownTexts(filters) }

        tapText(filters, "Ralmetra Go")
        // Under the scan-and-go filter only the unpaid row stays; listed scrolls the whole list,
        // so false for the other two means they are gone, not merely off screen.
        runUntil { listed("Nieopłacone") && !listed("Przyjęte") && !listed("Nowe") }
        tapText(filters, "Wszystkie")
        // Back on "all", the same three statuses must be reachable again.
        runUntil { listOf("Przyjęte", "Nieopłacone", "Nowe").all { listed(it) } }
    }
}
