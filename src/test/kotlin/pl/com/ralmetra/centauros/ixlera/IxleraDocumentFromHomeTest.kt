package pl.com.ralmetra.centauros.ixlera

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The home's Ixlera card opens its promotion's document from the Ixlera platform (the SDK's default address, as the app
 * sets none): its header and its text modules show, its slider module's products come from the shop's API, and the
 * screen's view reaches the platform among the client's events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class IxleraDocumentFromHomeTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun homeCardOpensTheDocument() {
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil(20) { scrollTo(home.findViewById(R.id.dashboardList)!!, "Poradnik na zimę") }
        tapOn(home.window.decorView, "Poradnik na zimę")

        val screen = Robolectric.buildActivity(IxleraActivity::class.java, started(home, IxleraActivity::class.java)).setup().get()
        runUntil { "Skóra zimą" in screen.shownTexts() }
        val texts = screen.shownTexts().joinToString("\n")
        check("Rano nawilżaj skórę lekkim kremem." in texts && "Wieczorem sięgnij po krem na noc." in texts) { texts }
        val slider = screen.viewModel.documentLiveData.value!!.content.data.modules.single { it.typeId == 2 }
        assertEquals(listOf("Krem nawilżający 50 ml", "Krem na noc 50 ml"), slider.data.sliderProducts.map { it.name })

        @Suppress("UNCHECKED_CAST")
        val events = api.state("ixleraEvents") as Map<String, List<JsonObject>>
        waitFor { events.values.flatten().any { it["action"].asString == "screen.view" && it["label"].asString == "Ixlera" } }
    }
}
