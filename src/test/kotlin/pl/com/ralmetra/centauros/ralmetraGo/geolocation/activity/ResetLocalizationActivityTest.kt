/*
 * Builds ResetLocalizationActivity twice from prepareContent. The first instance is given a stored
 * shop through its ralmetraGoHelper; the test shows that back leaves it open and that the finish
 * button closes it and clears the shop. The second instance shows that the reset button closes the
 * screen and starts InitialRalmetraGoActivity. Clicks take effect only after the main looper is
 * idled.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity

import android.os.Looper
import android.view.View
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.geolocation.model.LocationType

/**
 * The user said the shop scan-and-go found is not theirs: the screen can't be left by "back"; ending the service
 * forgets the shop, and choosing the shop again starts scan-and-go from its beginning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ResetLocalizationActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun endOrChooseTheShopAgain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        signIn()
        val end = Robolectric.buildActivity(ResetLocalizationActivity::class.java, ResetLocalizationActivity.prepareContent(app)).setup().get()
        // Stores shop 1001 with GPS as its location type, and the next line confirms it was kept,
        // so the later null check proves the clear.
        end.ralmetraGoHelper.setShopInformation(ShopInformationV5(shopNumber = 1001), LocationType.GPS)
        assertEquals(1001, end.ralmetraGoHelper.shopInformation?.shopNumber)
        end.onBackPressed()
        assertFalse(end.isFinishing)
        end.findViewById<View>(R.id.finish_rgo_process_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the buttons' clicks run as coroutines on the main thread
        assertTrue(end.isFinishing)
        // Polls rather than asserts, so a clear that completes after the activity finishes still
        // passes.
        waitFor { end.ralmetraGoHelper.shopInformation == null }

        // A fresh instance with no shop set up by the test.
        val again = Robolectric.buildActivity(ResetLocalizationActivity::class.java, ResetLocalizationActivity.prepareContent(app)).setup().get()
        again.findViewById<View>(R.id.reset_localization_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.isFinishing)
        assertEquals(InitialRalmetraGoActivity::class.java.name, nextStartedScreen().component!!.className)
    }
}
