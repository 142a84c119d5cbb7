package pl.com.ralmetra.centauros.delivery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.fragments.ShopMapFragmentV6
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts

/**
 * The shop finder, as the profile's "Znajdź drogerie" opens it (on the list): it lists the shops with their addresses, and a shop's
 * "show on map" opens the map tab on that shop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopsScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsTheShops() {
        val intent = ShopsActivity.prepareIntent(RuntimeEnvironment.getApplication(), DeliveryStatus.DEFAULT, "", false, true)
        val shops = Robolectric.buildActivity(ShopsActivity::class.java, intent).setup().get()
        val list = shops.findViewById<RecyclerView>(R.id.shopsList)!!
        for (shop in listOf(listOf("Marszałkowska 10", "Warszawa"), listOf("Floriańska 3", "Kraków")))
            runUntil { scrollTo(list) { shownTexts(list).containsAll(shop) } }

        // a shop's "show on map" opens the map tab on that shop
        fun card(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { found -> generateSequence(found) { it.parent as? View }.firstOrNull { it is MaterialCardView } }
        val showOnMap = card(shops.window.decorView, "Floriańska 3")!!.findViewById<TextView>(R.id.actionButton)!!
        assertEquals("Show on map", showOnMap.text.toString())
        showOnMap.performClick()
        // the map tab opens on the shop (its card waits for the map to be ready, which Google's map never is here)
        runUntil { shops.supportFragmentManager.fragments.any { it is ShopMapFragmentV6 && it.isResumed } }
        assertEquals(1, shops.findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        assertEquals("Floriańska 3", shops.viewModel.selectedShop.value?.address?.street)
        assertFalse(shops.isFinishing)
    }
}
