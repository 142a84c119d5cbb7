package pl.com.ralmetra.centauros.shopNavigation

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.shopNavigation.input.ShopNavigationInput
import pl.com.ralmetra.centauros.shopNavigation.map.ShopNavigationMapActivity

/**
 * Finding a product in a shop with navigation: the shop passes the check (it is on the list of shops with a map),
 * a phrase finds the shop's products (and only them shows, with no empty-search text), and the product chosen opens the shop's
 * map at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopNavigationSearchProductActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun searchedProductOpensTheMap() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val helper = Robolectric.buildActivity(ShopNavigationIntroActivity::class.java,
            Intent(app, ShopNavigationIntroActivity::class.java)).setup().get().viewModel.shopNavigationHelper
        // the shop the user is in, and the list of shops with a map the app keeps from its last answer
        helper.shopInformation = ShopInformationV5(shopNumber = 1001)
        helper.availableShopList = listOf(1001, 2002)

        val check = Robolectric.buildActivity(ShopNavigationUnavailableShopActivity::class.java,
            Intent(app, ShopNavigationUnavailableShopActivity::class.java)).setup().get()
        assertTrue(check.isFinishing)
        val search = Robolectric.buildActivity(ShopNavigationSearchProductActivity::class.java,
            nextStartedScreen(clock = true)).setup().get()
        runUntil { search.findViewById<View>(R.id.search_on_click)?.isShown == true }
        search.findViewById<View>(R.id.search_on_click)!!.performClick()
        runUntil { search.findViewById<View>(R.id.search_input)?.isShown == true }
        search.findViewById<ShopNavigationInput>(R.id.search_input)!!.getEditText().setText("micelarny")
        var found: String? = null
        // the recommended products give way to the search's results
        runUntil { found = search.shownTexts().firstOrNull { "Płyn micelarny 400 ml" in it }; found != null && search.shownTexts().none { "Krem" in it } }
        // products were found: none of the empty search's texts shows
        assertFalse(listOf(R.id.empty_container, R.id.empty_product_description, R.id.empty_product_title).any { search.findViewById<View>(it)!!.isShown })
        tapText(search.window.decorView, found!!)
        val map = Robolectric.buildActivity(ShopNavigationMapActivity::class.java,
            nextStartedScreen(clock = true)).setup().get()
        assertEquals(103, helper.targetProduct?.product?.id)
        val web = map.findViewById<WebView>(R.id.map_web_view)!!
        runUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("shop_id=1001&target_article_id=103"))
    }
}
