/*
 * Signs in, opens a behavioural mission's link through DeepLinkingActivity and builds the details
 * activity from the intent that activity started. The test waits for the join button and its
 * label, checks the mission's texts, scrolls to the button and taps it. It then finds the
 * agreement dialog among the fragments, ticks its check once enabled and confirms. The join counts
 * as done when the button hides, and the server's list for the same token must then hold misja-b1
 * as InProgress.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.content.Intent
import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.databinding.ActivityMissionBehavioralDetailsBinding
import pl.com.ralmetra.centauros.databinding.DialogShoppingMissionAgreementBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.shoppingMissions.dialog.ShoppingMissionAgreementBottomDialog

/** A behavioural mission's link opens its details for a club member; she joins it by accepting its rules: the shop then holds it as in progress, and the screen offers joining no more. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class MissionBehavioralDetailsActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aMissionLinkShowsTheMissionAndJoinsIt() {
        // The same token reads the user's missions at the end.
        val token = signIn().authTokenV5
        val link = Robolectric.buildActivity(DeepLinkingActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/behavioralMission?missionId=misja-b1"))).setup().get()
        // started gives the intent the link activity started for the details screen, so the
        // details open as they would from the link.
        val screen = Robolectric.buildActivity(MissionBehavioralDetailsActivity::class.java,
            started(link, MissionBehavioralDetailsActivity::class.java)).setup().get()
        // binding is cast to the details screen's own binding type to reach actionButton.
        val button = (screen.binding as ActivityMissionBehavioralDetailsBinding).actionButton
        // Both visibility and label are polled, because the button is ready only once the
        // mission's data has loaded.
        waitFor { button.isShown && button.text.toString() == "Dołącz do misji" }
        assertTrue(screen.shownTexts().containsAll(listOf("Wykonaj dwa zadania", "Kup krem z filtrem i balsam po opalaniu.")))
        // The button is scrolled to and checked on screen before the click, so the tap is one a
        // user could make.
        scrollOnScreen(button)
        assertTrue(button.isOnScreen())
        button.performClick()

        lateinit var dialog: ShoppingMissionAgreementBottomDialog
        // dialog is assigned inside the poll through also; the expression turns non-null only when
        // such a fragment exists, so dialog is set before it is read below.
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<ShoppingMissionAgreementBottomDialog>().firstOrNull()?.also { dialog = it } != null }
        val agreement = DialogShoppingMissionAgreementBinding.bind(dialog.requireView())
        // Ticking counts only once the check is enabled, so the test waits for that first.
        waitFor { agreement.agreementCheck.isEnabled }
        agreement.agreementCheck.isChecked = true
        agreement.agreementConfirmButton.performClick()

        // The button hiding is the screen's sign that it no longer offers joining.
        waitFor { !button.isShown }
        val missions = (api.call("GET", "missions/v5/missions", token = token) as JSONObject).getJSONArray("userShoppingMissions")
        // single fails if misja-b1 is missing or listed twice; the state is compared as the raw
        // string.
        assertEquals("InProgress", (0 until missions.length()).map(missions::getJSONObject).single { it.getString("shoppingMissionId") == "misja-b1" }.getString("userStateShoppingMission"))
    }
}
