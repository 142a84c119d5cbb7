/*
 * Builds home-card responses from JSON with Gson and checks which cards DashboardValidCardFilter,
 * invoked as a function, keeps and in what order.
 */
package pl.com.ralmetra.centauros.dashboard.network

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

/** Which home cards the app can show: supported layouts (1-16, 24-38), the lottery card, and coupon cards whatever their layout. */
class DashboardValidCardFilterTest {

    private fun card(id: String, layout: Int, action: Int = 0) = Gson().fromJson(
        """{"cardId": "$id", "cardLayoutType": $layout, "cardActionType": $action}""", DashboardHomeCardResponse::class.java
    )

    @Test
    fun keepsOnlyCardsTheAppCanShow() {
        // Layouts 16, 24 and 38 sit on the edges of the kept ranges, while 17, 23, 39 and 50 lie
        // just outside them. The "coupons" card has layout 48 yet is expected to be kept, through
        // its action 11.
        val cards = listOf(
            card("single", 1), card("grid-end", 16), card("old-17", 17), card("old-23", 23), card("list", 24),
            card("modal-end", 38), card("new-39", 39), card("lottery", 28), card("coupons", 48, action = 11), card("calendar", 50)
        )

        assertEquals(
            listOf("single", "grid-end", "list", "modal-end", "lottery", "coupons"),
            DashboardValidCardFilter()(cards).map { it.cardId }
        )
    }
}
