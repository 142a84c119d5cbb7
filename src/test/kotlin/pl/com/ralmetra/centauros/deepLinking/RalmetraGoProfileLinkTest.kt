package pl.com.ralmetra.centauros.deepLinking

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.RalmetraGoDataProfileActivity

/** The scan-and-go profile link (/profil/rgo) for a user with no invoice data yet: the profile offers to add them, and the add button opens the invoice form. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class RalmetraGoProfileLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aUserWithoutInvoiceDataCanAddThem() {
        signIn()
        val screen = openShopLink("/profil/rgo", RalmetraGoDataProfileActivity::class.java)
        runUntil { screen.findViewById<View>(R.id.fab_add_invoice)?.isShown == true }
        screen.findViewById<View>(R.id.fab_add_invoice)!!.performClick()
        assertEquals(FormsActivityV6::class.java.name, nextStartedScreen().component!!.className)
    }
}
