package pl.com.ralmetra.centauros.delivery

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.swipeThrough

/** The shop finder, as the profile's "Znajdź drogerie" opens it (on the list): it lists the shops with their addresses, and its map tab opens their map. */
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
            runUntil { swipeThrough(list) { shownTexts(list).containsAll(shop) } }
        shops.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.view.performClick()
        runUntil { shops.supportFragmentManager.fragments.any { it is ShopMapFragmentV6 && it.isResumed } }
    }
}
