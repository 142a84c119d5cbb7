/*
 * Opens the invoice form through openInvoiceForm and checks which inputs are shown before and
 * after the company radio button is tapped. The person's fields are shown first, and after the tap
 * the tax number and company name are shown instead.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil

/** The scan-and-go invoice form starts as a person's invoice; choosing a company asks for its tax number and name instead of a name. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class InvoiceCompanyChoiceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun companyChoiceAsksForTheCompanysData() {
        val form = api.openInvoiceForm()
        fun shown(id: Int) = form.findViewById<View>(id)!!.isShown
        // isShown stays false until the view and all its parents are visible, so this wait makes
        // sure the form is up before the hidden NIP field is checked.
        runUntil { shown(R.id.input_first_name) }
        assertFalse(shown(R.id.input_nip))

        form.findViewById<View>(R.id.invoice_form_company_rb)!!.performClick()
        // Checked with no wait, so the switch of fields must happen within the click itself.
        assertTrue(shown(R.id.input_nip) && shown(R.id.input_company_name))
        assertFalse(shown(R.id.input_first_name))
    }
}
