package pl.com.ralmetra.centauros.basket

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.activity.BasketActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** The basket screen: what the user's basket holds, priced; a quantity changed and a product removed on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BasketScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsChangesAndRemoves() {
        val token = signIn().authTokenV5
        api.fillBasket(token, 101 to 2, 201 to 1)
        val activity = Robolectric.buildActivity(BasketActivity::class.java).setup().get()
        waitFor { activity.shownTexts().containsAll(listOf("Aqualis Krem nawilżający 50 ml", "49,47 zł", "Brakuje 49,53 zł do darmowej dostawy")) }

        fun row(name: String): View {
            val list = activity.findViewById<RecyclerView>(R.id.cart_list_recycler)!!
            return (0 until list.childCount).map { list.getChildAt(it) }.first { r -> shownTexts(r).any { it.contains(name) } }
        }
        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
            .let { items -> (0 until items.length()).associate { items.getJSONObject(it).getInt("id") to items.getJSONObject(it).getInt("quantity") } }

        row("Krem nawilżający").findViewById<View>(R.id.button_plus)!!.performClick()
        waitFor { basket() == mapOf(101 to 3, 201 to 1) && activity.shownTexts().containsAll(listOf("69,46 zł", "Brakuje 29,54 zł do darmowej dostawy")) }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen takes the next change after its summary settles
        row("Krem nawilżający").findViewById<View>(R.id.product_remove)!!.performClick()
        waitFor { basket() == mapOf(201 to 1) && "9,49 zł" in activity.shownTexts() }
        assertEquals(false, activity.shownTexts().any { it.contains("Krem") })
    }
}
