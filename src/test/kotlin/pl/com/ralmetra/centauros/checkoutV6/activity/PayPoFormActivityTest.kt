/*
 * Drives PayPoFormActivity through a refused and then an accepted confirm. It waits for the street
 * hint to show the fields have loaded, then confirms to see the street error while the form stays
 * open. It then fills street, number and postal code, waits for the city and reads the returned
 * field list from the result intent.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.shipping.model.FormField

/**
 * The PayPo address form, as an order's payment opens it: the shop's fields are shown; confirming with a required field
 * empty keeps the form open with that field's hint; a complete address (the city found from the postal code) goes back
 * to the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class PayPoFormActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun incompleteAddressIsRefusedAndACompleteOneReturned() {
        // An empty field list is passed in, and the fields shown appear only after loading, as the
        // wait on the hint shows.
        val intent = PayPoFormActivity.prepareIntent(ApplicationProvider.getApplicationContext(), arrayListOf())
        val form = Robolectric.buildActivity(PayPoFormActivity::class.java, intent).setup().get()
        val street = form.findViewById<TextInputLayout>(R.id.street_edit)!!
        runUntil { street.hint == "Ulica" }

        form.findViewById<View>(R.id.confirm_button)!!.performClick()
        // The error is awaited, not read at once, and it must name the empty street field.
        runUntil { street.error?.toString() == "Podaj ulicę" }
        assertFalse(form.isFinishing)

        form.findViewById<EditText>(R.id.street_input)!!.setText("Prosta")
        form.findViewById<EditText>(R.id.street_number_input)!!.setText("5")
        // Unlike the invoice form's key-by-key typing, the postal code is set whole with its dash
        // here.
        form.findViewById<EditText>(R.id.zip_code_input)!!.setText("00-950")
        val city = form.findViewById<EditText>(R.id.city_input)!!
        // The city is filled from the postal code asynchronously and must be present before the
        // confirm succeeds.
        runUntil { city.text.toString() == "Warszawa" }
        form.findViewById<View>(R.id.confirm_button)!!.performClick()
        runUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        @Suppress("UNCHECKED_CAST")
        val sent = shadowOf(form).resultIntent.getSerializableExtra(PayPoFormActivity.LIST_FORM) as List<FormField>
        // There are five values in form order, and the third field, never touched, comes back
        // empty.
        assertEquals(listOf("Prosta", "5", "", "00-950", "Warszawa"), sent.map { it.value })
    }
}
