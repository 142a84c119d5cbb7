package pl.com.ralmetra.centauros.shoppingMissions

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.databinding.ActivityShoppingMissionDetailsBinding
import pl.com.ralmetra.centauros.databinding.DialogShoppingMissionAgreementBinding
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionAgreementBottomDialog

/** A club member opens a mission, ticks its rules and joins it: the shop then holds the mission as waiting for her answer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShoppingMissionDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun joiningAMission() {
        // The token is kept because state() calls the API itself and needs it.
        val token = signIn().authTokenV5
        val screen = Robolectric.buildActivity(ShoppingMissionDetailsActivity::class.java,
            ShoppingMissionDetailsActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "misja-1")).setup().get()
        val button = (screen.binding as ActivityShoppingMissionDetailsBinding).actionButton
        waitFor { button.text.toString() == "Weź udział w misji!" }
        button.performClick()

        lateinit var dialog: ShoppingMissionAgreementBottomDialog
        // The dialog is searched for among the activity's fragments. also() stores the first match
        // in the lateinit, so the lines below can use it. Reading dialog before a match is found
        // would throw.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<ShoppingMissionAgreementBottomDialog>().firstOrNull()?.also { dialog = it } != null }
        val agreement = DialogShoppingMissionAgreementBinding.bind(dialog.requireView())
        waitFor { agreement.agreementCheck.isEnabled }
        agreement.agreementCheck.isChecked = true
        agreement.agreementConfirmButton.performClick()

        // The test waits for the state to leave AwaitingConsent rather than for the expected
        // value. If the state moves to some other value, the assertion below then names that value
        // instead of the wait timing out.
        waitFor { state(token) != "AwaitingConsent" }
        assertEquals("WaitingCompetitionAnswer", state(token))
    }

    private fun state(token: String) = (api.call("GET", "missions/v5/missions", token = token) as org.json.JSONObject)
        .getJSONArray("userShoppingMissions").getJSONObject(0).getString("userStateShoppingMission")
}
