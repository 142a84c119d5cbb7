package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.UsefulInShopMoreTilesDialog
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The home's useful-in-shop button names its section and opens the section's tiles (in-shop navigation among them), also
 * when tapped at the start, once the home shows its first cards, before its useful-in-shop card was scrolled into view;
 * the sheet shows the member's card code under its title, on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardUsefulInShopButtonTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun buttonOpensTheSectionsTiles() {
        signIn()
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val button = home.findViewById<View>(R.id.usefullInShopButton)!!
        runUntil(20) { scrollTo(home.findViewById(R.id.dashboardList)!!, "Nowość: krem z filtrem") }
        waitFor { "Przydatne w drogerii" in shown(button) && button.isOnScreen() }

        tapOn(button, "Przydatne w drogerii")
        lateinit var sheet: UsefulInShopMoreTilesDialog
        waitFor { (home.supportFragmentManager.findFragmentByTag("UsefulInShopMoreTilesDialog") as? UsefulInShopMoreTilesDialog)?.also { sheet = it }
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { "Nawigacja w sklepie" in shown(it) } == true }
        // the member's card code shows with the sheet's title on screen, and no placeholder of the parts the sheet doesn't use
        waitFor { sheet.dialogBinding.loyalityCardCode.run { isShown && drawable != null } }
        val texts = shown(sheet.dialog!!.window!!.decorView)
        check(sheet.binding.title.isOnScreen() && listOf("First button", "Second button", "Third button", "Simple text").none { it in texts }) { texts }
    }
}
