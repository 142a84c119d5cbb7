package pl.com.ralmetra.centauros.ralmetraGo.dataprofile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.navigationButton
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity

/**
 * Scan-and-go in the user's profile: it lists the user's saved invoice data; its terms, not yet accepted, keep the
 * history button off; ticking them accepts them at the shop and lets the user on; unticking asks first and, confirmed,
 * withdraws them; the toolbar's back (on the screen) closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoDataProfileActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun acceptingAndWithdrawingTheTerms() {
        val token = signIn().authTokenV5
        api.call("POST", "usr/api/user/invoiceAddresses", JSONObject("""{"typeId": ${GroupType.INVOICE_COMPANY.id}, "companyName": "Kwiaciarnia Róża",
            "nip": "5260001246", "street": "Kwiatowa", "number": "5", "postalCode": "00-950", "city": "Warszawa"}"""), token)
        fun accepted() = (api.call("GET", "scanandgo/api/Agreements", null, token) as JSONObject).getBoolean("isAccepted")
        val screen = Robolectric.buildActivity(RalmetraGoDataProfileActivity::class.java,
            RalmetraGoDataProfileActivity.prepareIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val history = screen.findViewById<View>(R.id.btnShowHistoryRGO)!!
        runUntil { screen.viewModel.statusAgreementLiveData.value == false && "Kwiaciarnia Róża" in screen.shownTexts() }
        assertTrue(!history.isEnabled)

        screen.findViewById<View>(R.id.checkbox_clickable_view)!!.performClick()
        runUntil { history.isEnabled }
        assertTrue(accepted())
        history.performClick()
        assertEquals(InitialRalmetraGoActivity::class.java.name, nextStartedScreen().component!!.className)

        screen.findViewById<View>(R.id.checkbox_clickable_view)!!.performClick()
        runUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { !history.isEnabled }
        assertTrue(!accepted())

        // the toolbar's back, on the screen under the profile's data, closes it
        scrollAndTap(screen.findViewById<Toolbar>(R.id.toolbar)!!.navigationButton())
        assertTrue(screen.isFinishing)
    }
}
