package pl.com.ralmetra.centauros.crm.service

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.LoginService

/**
 * The start-up login service of a signed-in member: it loads the loyalty profile and card (the member becomes a
 * club member with the card's number and discount) and starts the club products' service, which keeps the shop's
 * club products; the NFC card service then answers a till's card selection with that number, and anything else
 * with the failure status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CrmServicesTest {
    @get:Rule val api = StandInApi()

    @Test
    fun loadsTheMembersCard() {
        val loginHelper = signIn()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildService(LoginService::class.java, Intent(app, LoginService::class.java)).create().startCommand(0, 1)
        waitFor { loginHelper.isCrm && loginHelper.cardNumber == "2100000012345" }
        assertEquals(10, loginHelper.cardDiscount)
        assertTrue(CrmProductService::class.java.name in generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList())

        val products = Robolectric.buildService(CrmProductService::class.java, Intent(app, CrmProductService::class.java)).create()
        products.startCommand(0, 2)
        waitFor { products.get().crmProductHelper.isCrmProduct(201) }

        val card = Robolectric.buildService(CardService::class.java).create().get()
        assertArrayEquals("2100000012345".toByteArray() + byteArrayOf(0x90.toByte(), 0),
            card.processCommandApdu(CardService.buildSelectApdu("F0487304572194903427206376776266"), null))
        assertArrayEquals(byteArrayOf(0, 0), card.processCommandApdu(byteArrayOf(0, 0xB0.toByte(), 0, 0), null))
    }
}
