/*
 * Exercises FormsActivityV6 as the invoice form under Robolectric. openInvoiceForm signs in,
 * fetches the delivery form definition from the api rule, keeps only the two invoice groups and
 * starts the activity with person-invoice extras. InvoiceCompanyChoiceTest starts from it too. The
 * test waits for the labels and checks that confirming an empty form does not finish it. It then
 * fills the fields, types the postal code key by key, waits for the city to be filled and reads
 * the group and field list back from the result intent.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.shipping.model.FormField

/**
 * The e-invoice form of Ralmetra Go's data profile (a person's invoice): the shop's invoice fields are shown; confirming
 * with them empty keeps the form open; a person's data (the postal code typed digit by digit, its city found) goes back as
 * the invoice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class FormsActivityV6Test {
    @get:Rule val api = StandInApi()

    @Test
    fun personInvoiceIsFilledAndReturned() {
        val form = api.openInvoiceForm()
        // Each input is a compound view whose editor shares the inner id edit_text, so the outer
        // id picks the field and the inner one its EditText.
        fun input(id: Int) = form.findViewById<View>(id)!!.findViewById<EditText>(R.id.edit_text)!!
        fun title(id: Int) = form.findViewById<View>(id)!!.findViewById<android.widget.TextView>(R.id.title)!!.text.toString()
        // The titles come from the loaded fields, so waiting for the first name's title shows the
        // form is bound before anything is clicked.
        runUntil { title(R.id.input_first_name) == "Imię" }

        form.findViewById<View>(R.id.invoice_form_confirm_button)!!.performClick()
        // Checked right after the click: confirming an empty form must leave it open.
        assertFalse(form.isFinishing)

        input(R.id.input_first_name).setText("Anna")
        input(R.id.input_last_name).setText("Nowak")
        input(R.id.input_street).setText("Prosta")
        input(R.id.input_number).setText("5")
        // Each character is inserted at the cursor instead of using setText, so the field sees one
        // edit per key. The typed 00950 comes back as 00-950 in the result.
        input(R.id.input_zip_code).let { zip -> "00950".forEach { zip.text!!.insert(zip.selectionStart, "$it") } } // key by key, as typed
        // The city is filled in asynchronously from the postal code, so it is awaited before
        // confirming.
        runUntil { input(R.id.input_city).text.toString() == "Warszawa" }
        form.findViewById<View>(R.id.invoice_form_confirm_button)!!.performClick()
        runUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val result = shadowOf(form).resultIntent
        assertEquals(GroupType.INVOICE_PERSON, result.getSerializableExtra(FormsActivityV6.GROUP_TYPE))
        @Suppress("UNCHECKED_CAST")
        val sent = result.getSerializableExtra(FormsActivityV6.FORM_LIST) as List<FormField>
        // There are seven values in form order, and the fifth field, never touched, comes back
        // empty.
        assertEquals(listOf("Anna", "Nowak", "Prosta", "5", "", "00-950", "Warszawa"), sent.map { it.value })
    }
}

/** The invoice form as scan-and-go's data profile opens it (a person's invoice, with the shop's invoice fields), signed in. */
fun StandInApi.openInvoiceForm(): FormsActivityV6 {
    // The token from signIn authorises the form request below.
    val token = signIn().authTokenV5
    // Gson is set to upper camel case naming so the api's capitalised keys map onto FormField's
    // properties, and only the person and company invoice groups are kept.
    val fields = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()
        .fromJson(call("GET", "shipping/DELIVERY/1000/form", null, token).toString(), Array<FormField>::class.java)
        .filter { it.groupType == GroupType.INVOICE_PERSON || it.groupType == GroupType.INVOICE_COMPANY }
    // The filtered fields go in as an ArrayList so the list is Serializable. The person group, the
    // Ralmetra Go flag and form id 0 follow.
    val intent = Intent(ApplicationProvider.getApplicationContext(), FormsActivityV6::class.java)
        .putExtra(FormsActivityV6.FORM_LIST, ArrayList(fields)).putExtra(FormsActivityV6.GROUP_TYPE, GroupType.INVOICE_PERSON)
        .putExtra(FormsActivityV6.IS_RALMETRA_GO, true).putExtra(FormsActivityV6.ID_FORM, 0)
    // setup runs create, start and resume, so the form is showing when it is returned.
    return Robolectric.buildActivity(FormsActivityV6::class.java, intent).setup().get()
}
