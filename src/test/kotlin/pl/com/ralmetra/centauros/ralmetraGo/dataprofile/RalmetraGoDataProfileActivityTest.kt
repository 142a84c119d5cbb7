/*
 * Drives the scan-and-go data profile screen in Robolectric against StandInApi. Each test signs
 * in, seeds a company invoice address through the API with the user's token, builds the activity
 * from its prepareIntent, then taps views and polls with runUntil until the screen reflects the
 * change. Each UI change is also checked against what the API returns for the same token, so a
 * test passes only once the server holds the change too. Screens the activity starts are read with
 * nextStartedScreen; the invoice form is built by hand, and its result is handed back with
 * receiveResult.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.navigationButton
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity

/**
 * Scan-and-go in the user's profile: it lists the user's saved invoice data; its terms, not yet accepted, keep the
 * history button off; ticking them accepts them at the shop and lets the user on; unticking asks first and, confirmed,
 * withdraws them; the toolbar's back (on the screen) closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoDataProfileActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StandInApi.
     * api.call reaches it directly, beside the app's own requests.
     */
    @get:Rule val api = StandInApi()

    @Test
    fun acceptingAndWithdrawingTheTerms() {
        // signIn signs the app in, and its authTokenV5 lets the test's own calls act as that same
        // user.
        val token = signIn().authTokenV5
        // The invoice is seeded before the screen is built, so the screen's first load can already
        // list it.
        api.call("POST", "usr/api/user/invoiceAddresses", JSONObject("""{"typeId": ${GroupType.INVOICE_COMPANY.id}, "companyName": "Kwiaciarnia Róża",
            "nip": "5260001246", "street": "Kwiatowa", "number": "5", "postalCode": "00-950", "city": "Warszawa"}"""), token)
        // Reads the agreement state straight from the API, so the assertions check what the server
        // holds and not only what the checkbox shows.
        fun accepted() = (api.call("GET", "scanandgo/api/Agreements", null, token) as JSONObject).getBoolean("isAccepted")
        val screen = Robolectric.buildActivity(RalmetraGoDataProfileActivity::class.java,
            RalmetraGoDataProfileActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val history = screen.findViewById<View>(R.id.btnShowHistoryRGO)!!
        // Waits for the status to be false (not merely unset) and for the seeded company to be
        // listed. Without this, the disabled-button check could pass before the status had loaded.
        runUntil { screen.viewModel.statusAgreementLiveData.value == false && "Kwiaciarnia Róża" in screen.shownTexts() }
        assertTrue(!history.isEnabled)

        // With the terms not yet accepted, a click accepts them; the enabled history button and
        // the API read below both confirm it.
        screen.findViewById<View>(R.id.checkbox_clickable_view)!!.performClick()
        runUntil { history.isEnabled }
        assertTrue(accepted())
        // Once enabled, the history button starts InitialRalmetraGoActivity, which is read back
        // from the next started intent.
        history.performClick()
        assertEquals(InitialRalmetraGoActivity::class.java.name, nextStartedScreen().component!!.className)

        // With the terms accepted, the same click opens an AlertDialog first; only its positive
        // button withdraws them.
        screen.findViewById<View>(R.id.checkbox_clickable_view)!!.performClick()
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { !history.isEnabled }
        assertTrue(!accepted())

        // the toolbar's back, on the screen under the profile's data, closes it
        scrollAndTap(screen.findViewById<Toolbar>(R.id.toolbar)!!.navigationButton())
        // Tapping the toolbar's navigation button finishes the activity.
        assertTrue(screen.isFinishing)
    }
}

/**
 * Scan-and-go's invoice data in the profile: an invoice set as the default is the shop's default and heads the list; a second
 * invoice saved through the add row's form becomes the default; an invoice deleted from its "more" menu is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoInvoiceDataTest {
    @get:Rule val api = StandInApi()

    @Test
    fun defaultSecondAndDeletedInvoice() {
        val token = signIn().authTokenV5
        api.call("POST", "usr/api/user/invoiceAddresses", JSONObject("""{"typeId": ${GroupType.INVOICE_COMPANY.id}, "companyName": "Kwiaciarnia Róża",
            "nip": "5260001246", "street": "Kwiatowa", "number": "5", "postalCode": "00-950", "city": "Warszawa"}"""), token)
        // Turns the API's JSON array into a list of objects in the API's order, for the assertions
        // below.
        fun saved() = (api.call("GET", "usr/api/user/invoiceAddresses", null, token) as JSONArray).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val screen = Robolectric.buildActivity(RalmetraGoDataProfileActivity::class.java,
            RalmetraGoDataProfileActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.einvoice_recycler_view)!!
        // A RecyclerView keeps view holders only for laid-out rows, so the row is scrolled to
        // first; the result is still null while the row is not bound.
        fun row(position: Int): View? { list.scrollToPosition(position); return list.findViewHolderForAdapterPosition(position)?.itemView }
        // Gives the texts of row 0, or an empty list while that row is not laid out.
        fun first() = row(0)?.let { shownTexts(it) }.orEmpty()
        // Polls until the row holds a view with the given id, then returns that view.
        fun rowView(position: Int, id: Int): View { runUntil { row(position)?.findViewById<View>(id) != null }; return row(position)!!.findViewById<View>(id)!! }
        // The default label is taken from resources, so the test follows any change to the string.
        val isDefault = screen.getString(R.string.take_and_go_invoice_default)
        runUntil { "Kwiaciarnia Róża" in first() }

        // Tapping row 0's selector makes the company invoice the default; single() below fails
        // unless the API holds exactly one invoice.
        scrollAndTap(rowView(0, R.id.selector))
        runUntil { isDefault in first() }
        assertTrue(saved().single().getBoolean("isDefaultInvoice"))

        // a second invoice, through the add row's form, becomes the default
        scrollAndTap(rowView(1, R.id.fab_add_invoice))
        // The started intent is kept because receiveResult below matches the result to it.
        val opened = nextStartedScreen(clock = true)
        val form = Robolectric.buildActivity(FormsActivityV6::class.java, opened).setup().get()
        // Each form field wraps its own EditText with id edit_text, so the field is found by its
        // id first.
        fun input(id: Int) = form.findViewById<View>(id)!!.findViewById<EditText>(R.id.edit_text)!!
        // Waits until the first-name field's title is bound, so no text is set into a form still
        // being built.
        runUntil { form.findViewById<View>(R.id.input_first_name)!!.findViewById<TextView>(R.id.title)!!.text.toString() == "Imię" }
        for ((id, text) in listOf(R.id.input_first_name to "Jan", R.id.input_last_name to "Kowalski", R.id.input_street to "Prosta",
                R.id.input_number to "12", R.id.input_zip_code to "30-001")) input(id).setText(text)
        // The city is not typed; the test waits for the form to fill it in after the zip code.
        runUntil { input(R.id.input_city).text.toString() == "Kraków" }
        form.findViewById<View>(R.id.invoice_form_confirm_button)!!.performClick()
        runUntil { form.isFinishing }
        // Hands the form's result code and intent back to the profile screen, as the system would
        // on return.
        shadowOf(screen).receiveResult(opened, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        runUntil { first().any { "Jan Kowalski" in it } && isDefault in first() }
        // Expects the new invoice first and default, and the company invoice second and not
        // default. optString gives an empty string for the company's missing last name.
        assertEquals(listOf("Kowalski" to true, "" to false), saved().map { it.optString("lastName") to it.getBoolean("isDefaultInvoice") })

        // the company's invoice, now second, deleted from its "more" menu
        scrollAndTap(rowView(1, R.id.more))
        // The more button opens a fragment tagged "Dialog" in the screen fragment's child manager;
        // tapping waits until it is resumed.
        runUntil { screen.fragment.childFragmentManager.findFragmentByTag("Dialog")?.isResumed == true }
        tapText(screen.fragment.childFragmentManager.findFragmentByTag("Dialog")!!.requireView(), screen.getString(R.string.take_and_go_invoice_delete))
        // Two items is the count the list had with one invoice: its row plus the add row at
        // position 1.
        runUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Kowalski"), saved().map { it.optString("lastName") })
    }
}
