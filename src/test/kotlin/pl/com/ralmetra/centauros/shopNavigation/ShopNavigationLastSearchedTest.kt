/*
 * Opens the intro activity only to reach its view model's shopNavigationHelper, seeds the recent
 * list with five ids and calls addLastSearchedProductId twice. Both steps work on the same list,
 * so the second expectation builds on the result of the first.
 */
package pl.com.ralmetra.centauros.shopNavigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi

/**
 * Shop navigation's recently searched products, newest first: a new product goes to the front (the oldest of five
 * leaves), and one searched again moves to the front.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopNavigationLastSearchedTest {
    @get:Rule val api = StandInApi()

    @Test
    fun newestSearchComesFirst() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val helper = Robolectric.buildActivity(ShopNavigationIntroActivity::class.java,
            Intent(app, ShopNavigationIntroActivity::class.java)).setup().get().viewModel.shopNavigationHelper
        // Five ids, newest first, fill the list, so the next new id has to push one out.
        helper.lastSearchedProductsIds = listOf(105, 104, 103, 102, 101)

        helper.addLastSearchedProductId(106)
        // 106 is new: it goes in front and 101, the last, drops, so the size stays five.
        assertEquals(listOf(106, 105, 104, 103, 102), helper.lastSearchedProductsIds)
        helper.addLastSearchedProductId(103)
        // 103 is already present: it moves to the front and the rest keep their order, so nothing
        // drops and the size stays five.
        assertEquals(listOf(103, 106, 105, 104, 102), helper.lastSearchedProductsIds)
    }
}
