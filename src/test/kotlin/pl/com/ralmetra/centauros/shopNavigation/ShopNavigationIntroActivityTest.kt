package pl.com.ralmetra.centauros.shopNavigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsActivity

/**
 * Shop navigation's first visit: the intro asks the navigation server which shops have a map (the check of the shop
 * later reads that list); skipping it, with no shop chosen yet, goes on to finding the shop by location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopNavigationIntroActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun skippingTheIntroLooksForTheShop() {
        api.overHttps()
        val intro = Robolectric.buildActivity(ShopNavigationIntroActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), ShopNavigationIntroActivity::class.java)).setup().get()
        waitFor { intro.viewModel.shopNavigationHelper.availableShopList.isNotEmpty() }
        assertEquals(listOf(1001), intro.viewModel.shopNavigationHelper.availableShopList)
        intro.binding.skip.performClick()

        assertEquals(ShopNavigationGpsActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }
}
