package pl.com.ralmetra.centauros.settings

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONArray
import org.junit.Assert.assertEquals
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
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.settings.SettingsMyAddressActivityV6.AddressOperation
import pl.com.ralmetra.centauros.settings.SettingsMyAddressActivityV6.ScreenName

/**
 * The checkout's address form: a postal code the shop doesn't know marks the code as wrong and nothing is saved;
 * a known one fills in its city, and the address is saved to the user's account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsMyAddressActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun savesTheAddress() {
        val token = signIn().authTokenV5
        val intent = SettingsMyAddressActivityV6.newIntent(ApplicationProvider.getApplicationContext(), AddressOperation.ADD_NEW, ScreenName.CHECKOUT)
        val form = Robolectric.buildActivity(SettingsMyAddressActivityV6::class.java, intent).setup().get()
        fun input(id: Int) = form.findViewById<EditText>(id)!!
        input(R.id.street_input).setText("Prosta")
        input(R.id.street_number_input).setText("5")
        input(R.id.city_input).setText("Warszawa")
        input(R.id.zip_code_input).setText("99-999")
        // The error is read from the TextInputLayout that wraps the code field, and it is compared
        // with the postal_code_error string.
        waitFor { form.findViewById<TextInputLayout>(R.id.zip_code_edit)!!.error == form.getString(R.string.postal_code_error) }
        form.findViewById<View>(R.id.confirm_button)!!.performClick()
        // A list of length 0 shows that the confirm with the unknown code saved no address.
        assertEquals(0, (api.call("GET", "usr/api/user/shipping/addresses", token = token) as JSONArray).length())

        // The city is cleared first, so the wait below passes only when the form writes the city
        // found for the code and not the "Warszawa" typed earlier.
        input(R.id.city_input).setText("")
        input(R.id.zip_code_input).setText("30-001")
        waitFor { input(R.id.city_input).text.toString() == "Kraków" }
        form.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { form.isFinishing }
        // The list was empty before, so its first entry is the address that this confirm saved.
        val address = (api.call("GET", "usr/api/user/shipping/addresses", token = token) as JSONArray).getJSONObject(0)
        // The keys and the expected values are paired by position: street Prosta, number 5,
        // postalCode 30-001, city Kraków.
        assertEquals(listOf("Prosta", "5", "30-001", "Kraków"), listOf("street", "number", "postalCode", "city").map { address.getString(it) })
    }
}
