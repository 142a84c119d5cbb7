package pl.com.ralmetra.centauros.deepLinking

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** A products link from the shop's site whose brand filter is left empty (/produkty?BrandIds=) opens the catalogue with its products. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CatalogueLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aProductsLinkWithAnEmptyBrandFilterOpensTheCatalogue() {
        val catalogue = openShopLink("/produkty?BrandIds=", CatalogV6Activity::class.java)
        runUntil { catalogue.shownTexts().any { "zł" in it } }
    }
}
