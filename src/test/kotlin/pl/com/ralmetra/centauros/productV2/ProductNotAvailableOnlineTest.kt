package pl.com.ralmetra.centauros.productV2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A product that the online shop (the virtual shop that the app's Remote Config fetch names) lacks: no basket button, and the page says so. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w400dp-h4000dp")
class ProductNotAvailableOnlineTest {
    @get:Rule val api = StandInApi()

    @Test
    fun productWithoutOnlineStockIsNotOffered() {
        val product = Robolectric.buildActivity(ProductActivity::class.java,
            ProductActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 301)).setup().get()
        runUntil { "Not available temporary online" in product.shownTexts() }
        assertTrue(product.binding.productAddToList.visibility != View.VISIBLE)
    }
}
