package pl.com.ralmetra.centauros.ixlera

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The home's Ixlera card opens its promotion's document from the Ixlera platform (the SDK's default address, as the app
 * sets none): its header and its text modules show, its slider module's caption and products (from the shop's API, with
 * their pictures), whose basket button puts the product in the basket; the card's tap (once) and the screen's view reach the platform among the
 * client's events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class IxleraDocumentFromHomeTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun homeCardOpensTheDocument() {
        // This runs before sign-in and the dashboard, because clients read the trust store when
        // they are built; clients built earlier would not trust the tunnel.
        api.overHttps()
        val token = signIn().authTokenV5
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // scrollTo answers false past the last row, so runUntil looks again from the top while
        // cards may still arrive, for up to 20 seconds.
        runUntil(20) { scrollTo(home.findViewById(R.id.dashboardList)!!, "Poradnik na zimę") }
        tapOn(home.window.decorView, "Poradnik na zimę")

        val screen = Robolectric.buildActivity(IxleraActivity::class.java, started(home, IxleraActivity::class.java)).setup().get()
        runUntil { "Skóra zimą" in screen.shownTexts() }
        val texts = screen.shownTexts().joinToString("\n")
        check("Rano nawilżaj skórę lekkim kremem." in texts && "Wieczorem sięgnij po krem na noc." in texts) { texts }
        // single fails when the document holds no module of type 2, or more than one; here that
        // module is read as the slider.
        val slider = screen.viewModel.documentLiveData.value!!.content.data.modules.single { it.typeId == 2 }
        assertEquals(listOf("Krem nawilżający 50 ml", "Krem na noc 50 ml"), slider.data.sliderProducts.map { it.name })
        // The caption and the products get their own wait; any with in matches a text that holds
        // the product's name, not only one equal to it.
        runUntil { "Polecamy na zimę" in screen.shownTexts() && screen.shownTexts().any { "Krem nawilżający 50 ml" in it } }
        val modules = screen.findViewById<ViewGroup>(R.id.ixlera_modules)!!
        // single requires exactly one RecyclerView among the modules' direct children.
        val productList = (0 until modules.childCount).map { modules.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        // the product's picture arrives
        runUntil { (productList.getChildAt(0) as DashboardProductView).binding.listItemProductImage.drawable != null }
        // The first child is the first row laid out; the cast fails if the list's rows are not
        // DashboardProductView.
        val basketButton = (productList.getChildAt(0) as DashboardProductView).binding.listItemProductFab
        // The button is scrolled into view and checked to lie there whole, so the tap is one a
        // user could make.
        scrollOnScreen(basketButton)
        check(basketButton.isOnScreen())
        basketButton.performClick()
        fun basket() = (api.call("GET", "basket/api/Basket", token = token) as JSONObject).getJSONArray("items")
        runUntil { basket().length() > 0 }
        assertEquals(101, basket().getJSONObject(0).getInt("id"))

        @Suppress("UNCHECKED_CAST")
        val events = api.state("ixleraEvents") as Map<String, List<JsonObject>>
        waitFor { events.values.flatten().any { it["action"].asString == "screen.view" && it["label"].asString == "Ixlera" } }
        // Exactly one dashboard.click means the card's tap was sent once, not repeated.
        assertEquals(1, events.values.flatten().count { it["action"].asString == "dashboard.click" })
    }
}
