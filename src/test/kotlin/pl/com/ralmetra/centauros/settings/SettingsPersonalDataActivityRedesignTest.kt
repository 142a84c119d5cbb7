package pl.com.ralmetra.centauros.settings

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** The account's data screen shows the user's name, e-mail and delivery addresses as the shop holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsPersonalDataActivityRedesignTest {
    @get:Rule val api = StandInApi()

    @Test
    fun showsTheAccountsData() {
        val token = signIn().authTokenV5
        api.call("POST", "usr/api/user/shipping/address", JSONObject().put("street", "Prosta").put("number", "5")
            .put("postalCode", "00-950").put("city", "Warszawa"), token)
        val screen = Robolectric.buildActivity(SettingsPersonalDataActivityRedesign::class.java,
            SettingsPersonalDataActivityRedesign.prepareIntent(ApplicationProvider.getApplicationContext(), false)).setup().get()
        waitFor { screen.shownTexts().containsAll(listOf("Anna Nowak", "anna@example.com", "Prosta 5, 00-950 Warszawa")) }
    }
}
