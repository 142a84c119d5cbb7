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
 * when tapped at the start, once the home shows its first cards, before its useful-in-shop card was scrolled into view.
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
        waitFor { (home.supportFragmentManager.findFragmentByTag("UsefulInShopMoreTilesDialog") as? UsefulInShopMoreTilesDialog)
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { "Nawigacja w sklepie" in shown(it) } == true }
    }
}
