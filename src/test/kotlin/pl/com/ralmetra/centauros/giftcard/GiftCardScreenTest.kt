package pl.com.ralmetra.centauros.giftcard

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn

/** The gift-card shop, as a push opens it: the card's first step shows what the card gives, the amounts to choose and the shop's form field for the wishes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "h3000dp")
class GiftCardScreenTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun showsTheCardToPersonalize() {
        signIn()
        val intent = GiftCardActivity.prepareIntent(RuntimeEnvironment.getApplication(), "push")
        val shop = Robolectric.buildActivity(GiftCardActivity::class.java, intent).setup().get()
        runUntil { shop.shownTexts().containsAll(listOf("Wygodna forma prezentu", "50 zł", "Do 200 znaków")) }
    }
}
