package de.syritia.blaetterkatalog.xcore.android.ui.articleview

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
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
        val activity = openThePageOnShow()

        assertTrue(activity.shownTexts().containsAll(listOf("Herbana", "do włosów przetłuszczających się", "9,49 zł")))
        // the leaflet's articles in reading order: page 1's cream, page 2's shampoo, page 2's cream
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pager)!!.currentItem)
    }
}

/**
 * The article's settings, from the menu of the article on show: the dialog opens, and a font picked from its list is
 * the one it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ArticleViewSettingsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun settingsOpenFromTheMenuAndTakeAFont() {
        val activity = openThePageOnShow()
        val pager = activity.findViewById<ViewPager>(R.id.pager)!!

        (pager.adapter as ArticleViewPagerAdapter).getFragmentAtPosition(pager.currentItem).toolbar.menu
            .performIdentifierAction(R.id.menu_settings, 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.article_view_font_picker)!!.performClick()
        dialog.findViewById<RadioButton>(R.id.article_view_serif)!!.performClick()

        assertEquals("Serif", dialog.findViewById<TextView>(R.id.article_view_current_fonts)!!.text.toString())
    }
}

private fun openThePageOnShow(): ArticleViewActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val leaflet = "http://api.shop.example/magazine/api/v1/frame/catalogs/gazetka-2026-50"
    val intent = Intent(app, ArticleViewActivity::class.java)
        .putExtra(ArticleViewActivity.SUMMARY_URL_JSON, "$leaflet/articles/summary.json")
        .putExtra(ArticleViewActivity.CURRENT_PAGE_ID, "2")
        .putExtra(ArticleViewActivity.XCORE_DATA_BUNDLE, BlatterCatalogHelper.prepareIntent(app, leaflet)!!.extras)

    val activity = Robolectric.buildActivity(ArticleViewActivity::class.java, intent).setup().get()
    runUntil { "Szampon ziołowy 300 ml" in activity.shownTexts() }
    return activity
}
