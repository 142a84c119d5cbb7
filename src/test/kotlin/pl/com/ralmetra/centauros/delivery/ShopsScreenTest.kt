package pl.com.ralmetra.centauros.delivery

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** The shop finder, as the profile's "Znajdź drogerie" opens it (on the list): it lists the shops with their addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "h3000dp")
class ShopsScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun listsTheShops() {
        val intent = ShopsActivity.prepareIntent(RuntimeEnvironment.getApplication(), DeliveryStatus.DEFAULT, "", false, true)
        val shops = Robolectric.buildActivity(ShopsActivity::class.java, intent).setup().get()
        runUntil { shops.shownTexts().containsAll(listOf("Marszałkowska 10", "Warszawa", "Floriańska 3", "Kraków")) }
    }
}
