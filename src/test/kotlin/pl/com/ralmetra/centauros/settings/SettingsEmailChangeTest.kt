package pl.com.ralmetra.centauros.settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.deepLinking.openShopLink
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollAndTap
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.profile.dialog.ChangeEmailSuccessDialog
import pl.com.ralmetra.centauros.redesign23.RalmetraInput

/**
 * Her e-mail changed from her data's contact row: the form sends the new address and closes; the shop mails the link that
 * confirms it to the new address, which opens the profile with its success dialog, and her data then shows the new e-mail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class SettingsEmailChangeTest {
    @get:Rule val api = StandInApi()

    @Test
    fun theMailedLinkChangesTheEmail() {
        signIn("kasia@example.com", "Kasia123!")
        // Each call builds a new activity, so the second screen loads her data afresh instead of
        // showing what the first one loaded.
        fun data() = Robolectric.buildActivity(SettingsPersonalDataActivityRedesign::class.java,
            SettingsPersonalDataActivityRedesign.prepareIntent(ApplicationProvider.getApplicationContext(), false)).setup().get()
        val mine = data()
        waitFor { "kasia@example.com" in mine.shownTexts() }
        scrollAndTap(mine.findViewById<View>(R.id.contact_categories_view)!!.findViewById(R.id.update_label)!!)
        // The form is built from the intent that the tap started, so it gets the extras the data
        // screen put there.
        val form = Robolectric.buildActivity(SettingsEditDataActivityRedesign::class.java, nextStartedScreen()).setup().get()
        val email = form.findViewById<RalmetraInput>(R.id.email)!!
        waitFor { email.getTextValue() == "kasia@example.com" }
        email.getEditText().setText("kasia.nowak@example.com")
        scrollAndTap(form.findViewById(R.id.save)!!)
        waitFor { form.isFinishing }

        // single() fails unless exactly one mail went to the new address.
        val link = api.server.mailbox("kasia.nowak@example.com").single()
        // removePrefix leaves only the link's path and query for openShopLink; a link without that
        // prefix would be passed unchanged.
        val profile = openShopLink(link.removePrefix("https://www.shop.example"), ProfileActivity::class.java)
        // The dialog must be showing, not just added, before the new data screen is opened.
        runUntil { profile.supportFragmentManager.fragments.any { it is ChangeEmailSuccessDialog && it.dialog?.isShowing == true } }
        val changed = data()
        waitFor { "kasia.nowak@example.com" in changed.shownTexts() }
    }
}
