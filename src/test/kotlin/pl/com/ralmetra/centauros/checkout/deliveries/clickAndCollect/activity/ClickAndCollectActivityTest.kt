package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.activity

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.checkout.deliveries.searchPoints
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** Click & collect's shop picker, as the checkout opens it (no shop chosen yet): a phrase finds the shops it names. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ClickAndCollectActivityTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun findsTheShopsAPhraseNames() {
        signIn()
        val picker = Robolectric.buildActivity(ClickAndCollectActivity::class.java,
            ClickAndCollectActivity.prepareIntent(RuntimeEnvironment.getApplication(), null, arrayListOf())).setup().get()
        val found = searchPoints(picker, "Kr", "Floriańska 3")
        assertTrue(shownTexts(found).toString(), "Kraków" in shownTexts(found))
        runUntil { "Marszałkowska 10" !in picker.shownTexts() } // the list keeps only the shops found
    }
}
