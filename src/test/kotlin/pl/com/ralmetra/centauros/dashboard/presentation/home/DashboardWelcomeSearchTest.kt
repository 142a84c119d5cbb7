package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.scanner.ScannerActivity
import pl.com.ralmetra.centauros.searchV6.SearchActivityV6

/**
 * The home screen's welcome search bar, once the home list has its welcome card: the field opens the search, the scanner
 * button the scanner; both and the useful-in-shop button lie on a phone's screen above the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardWelcomeSearchTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun welcomeSearchOpensSearchAndScanner() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val bar = activity.findViewById<View>(R.id.dashboardSearchLayout)!!
        val field = bar.findViewById<View>(R.id.text_search_expanded)!!
        val scanner = bar.findViewById<View>(R.id.barcode_scanner)!!
        val usefulInShop = activity.findViewById<View>(R.id.usefullInShopButton)!!
        runUntil { field.isOnScreen() && scanner.isOnScreen() && usefulInShop.isOnScreen() }

        field.performClick()
        started(activity, SearchActivityV6::class.java)
        scanner.performClick()
        started(activity, ScannerActivity::class.java)
    }
}
