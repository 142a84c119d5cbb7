/*
 * Signs in, opens the address editor for adding a new address from the settings, and fills it in
 * the order a user would. The postal code goes in first, then the test waits until the city input
 * reads Warszawa, then street and number follow. Each input and the save button pass through
 * onScreen, which scrolls them into view and asserts they're visible before use. After the click
 * the test waits for the activity to finish and reads the user's addresses back through api.call
 * with the same token, comparing the first one field by field.
 */
package pl.com.ralmetra.centauros.settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.redesign23.RalmetraInput
import pl.com.ralmetra.centauros.settings.SettingsssssEditAddressActivity.AddressOperation
import pl.com.ralmetra.centauros.settings.SettingsssssEditAddressActivity.ScreenName

/** A new delivery address from the settings: the postal code fills in its city, the inputs and the save button come onto the screen, and the saved address is the user's at the shop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsssssEditAddressActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun addsTheAddress() {
        // The token from this sign-in is reused at the end, so the addresses read back are this
        // user's.
        val token = signIn().authTokenV5
        val intent = SettingsssssEditAddressActivity.newIntent(ApplicationProvider.getApplicationContext(), AddressOperation.ADD_NEW, ScreenName.SETTINGS)
        val screen = Robolectric.buildActivity(SettingsssssEditAddressActivity::class.java, intent).setup().get()
        fun input(id: Int) = screen.findViewById<RalmetraInput>(id)!!
        // Returns the same view after scrolling, so a call can chain straight into setValue; the
        // assertion fails the test if scrolling leaves the view off the screen.
        fun <V : View> onScreen(view: V) = view.also { scrollOnScreen(it); assertTrue(it.isOnScreen()) }
        onScreen(input(R.id.zipcode)).setValue("00-950")
        // The city is filled from the postal code, not by the test, so street and number are set
        // only after it has arrived.
        waitFor { input(R.id.city).getTextValue() == "Warszawa" }
        onScreen(input(R.id.street)).setValue("Prosta")
        onScreen(input(R.id.street_number)).setValue("5")
        // Here the save button is only checked for visibility; the click on the next line uses a
        // fresh lookup of the same id.
        onScreen(screen.findViewById<View>(R.id.save)!!)
        screen.findViewById<View>(R.id.save)!!.performClick()
        // Finishing is taken as the sign the save went through before the server is asked for the
        // list.
        waitFor { screen.isFinishing }
        val address = (api.call("GET", "usr/api/user/shipping/addresses", token = token) as JSONArray).getJSONObject(0)
        // Only the entry at index 0 is checked; its four fields are compared in the order street,
        // number, postalCode, city.
        assertEquals(listOf("Prosta", "5", "00-950", "Warszawa"), listOf("street", "number", "postalCode", "city").map { address.getString(it) })
    }
}
