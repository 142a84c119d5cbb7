package de.syritia.blaetterkatalog.xcore.android.ui.articleview

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import de.syritia.blaetterkatalog.xcore.android.R
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.promotion.BlatterCatalogHelper

/**
 * The leaflet's article view as the viewer opens it for the page on show (the intent XCoreAndroidUi builds: the
 * catalogue's summary address, the page, the viewer's settings): it loads the leaflet's articles and shows the first
 * one of that page, the product's article.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ArticleViewActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun articlesOfThePageOnShowOpenAtItsFirstProduct() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val leaflet = "http://api.shop.example/magazine/api/v1/frame/catalogs/gazetka-2026-50"
        val intent = Intent(app, ArticleViewActivity::class.java)
            .putExtra(ArticleViewActivity.SUMMARY_URL_JSON, "$leaflet/articles/summary.json")
            .putExtra(ArticleViewActivity.CURRENT_PAGE_ID, "2")
            .putExtra(ArticleViewActivity.XCORE_DATA_BUNDLE, BlatterCatalogHelper.prepareIntent(app, leaflet)!!.extras)

        val activity = Robolectric.buildActivity(ArticleViewActivity::class.java, intent).setup().get()

        runUntil { "Szampon ziołowy 300 ml" in activity.shownTexts() }
        assertTrue(activity.shownTexts().containsAll(listOf("Herbana", "do włosów przetłuszczających się", "9,49 zł")))
        // the leaflet's articles in reading order: page 1's cream, page 2's shampoo, page 2's cream
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pager)!!.currentItem)
    }
}
