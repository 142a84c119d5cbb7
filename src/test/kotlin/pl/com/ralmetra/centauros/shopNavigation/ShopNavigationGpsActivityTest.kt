package pl.com.ralmetra.centauros.shopNavigation

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.middayOnThePhone
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.scannerQr.scanShopCode
import pl.com.ralmetra.centauros.scannerQr.viewmodel.ScannerQRCodeViewModel
import pl.com.ralmetra.centauros.shopNavigation.gps.ShopNavigationGpsActivity
import pl.com.ralmetra.centauros.shopNavigation.gps.fragments.SummaryUserPositionFragment

/**
 * Shop navigation's finding of the shop by its QR code (the GPS step's scanner): the shop being open now by its hours,
 * the step sums up the user's place in that shop rather than saying it is closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopNavigationGpsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun anOpenShopsCodePlacesTheUserInIt() {
        signIn()
        middayOnThePhone()
        val next = scanShopCode(ScannerQRCodeViewModel.ScanningView.SHOP_NAVIGATION, "2024002002")
        val gps = Robolectric.buildActivity(ShopNavigationGpsActivity::class.java, next).setup().get()
        runUntil { gps.supportFragmentManager.fragments.any { it is SummaryUserPositionFragment && it.isResumed } }
        assertEquals(2002, gps.viewModel.shopNavigationHelper.shopInformation?.shopNumber)
    }
}
