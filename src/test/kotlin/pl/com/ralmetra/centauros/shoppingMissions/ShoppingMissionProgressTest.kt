package pl.com.ralmetra.centauros.shoppingMissions

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** A member who joined a mission and then shopped (from another device) sees her purchase counted in its details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShoppingMissionProgressTest {
    @get:Rule val api = StandInApi()

    @Test
    fun progressCountsThePurchasesSinceJoining() {
        val token = signIn().authTokenV5
        api.call("POST", "missions/v5/missions/misja-1/agreement", JSONObject(), token)
        api.call("POST", "missions/v5/missions/misja-1/answer", JSONObject().put("answer", "Bo są blisko"), token)
        api.call("POST", "basket/api/Basket/item", JSONObject().put("id", 202).put("quantity", 2), token)
        // One order holding two pieces of one product is expected to count as one purchase, which
        // gives "1 z 3" below rather than "2 z 3".
        api.call("POST", "order/zamowienie-7/application/1/system/1/saveWithStep2", JSONObject(), token)
        val screen = Robolectric.buildActivity(ShoppingMissionDetailsActivity::class.java,
            ShoppingMissionDetailsActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "misja-1")).setup().get()
        waitFor { "Zakupy: 1 z 3" in screen.shownTexts() }
    }
}
