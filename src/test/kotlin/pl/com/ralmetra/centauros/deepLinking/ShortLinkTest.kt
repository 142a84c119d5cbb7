package pl.com.ralmetra.centauros.deepLinking

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.productV2.ProductActivity

/** A short link of the shop (link.shop.example) from another app, resolved by the short-link service, opens the screen it stands for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class ShortLinkTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun shortLinkOpensItsProduct() {
        api.overHttps("dynalinks.app")
        val product = openShopLink("/produkt/202", ProductActivity::class.java, "https://link.shop.example")
        runUntil { "Herbana Odżywka do włosów 200 ml" in product.shownTexts() }
    }
}
