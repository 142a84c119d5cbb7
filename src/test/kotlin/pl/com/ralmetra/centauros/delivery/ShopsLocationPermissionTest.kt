/*
 * Opens the shop finder with the same arguments ShopsScreenTest uses, waits for a shop's address
 * and then reads the last permission request the screen made.
 */
package pl.com.ralmetra.centauros.delivery

import android.Manifest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts

/** The shop finder asks for the phone's location when it loads the shops, so that the nearest shops can come first. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShopsLocationPermissionTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun asksForTheLocation() {
        val intent = ShopsActivity.prepareIntent(RuntimeEnvironment.getApplication(), DeliveryStatus.DEFAULT, "", false, true)
        val shops = Robolectric.buildActivity(ShopsActivity::class.java, intent).setup().get()
        // Waiting for a loaded address first lets the request that comes with the shops' loading
        // be made before it is read.
        runUntil { "Marszałkowska 10" in shops.shownTexts() }
        // Null if the screen asked for no permission at all, which the next line reports with its
        // message.
        val asked = shadowOf(shops).lastRequestedPermission
        assertNotNull("the shop finder asked for no permission", asked)
        // Only fine location is checked; other permissions in the same request do not fail the
        // test.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked!!.requestedPermissions)
    }
}
