package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardWelcomeSmileAgreementDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders.DashboardCsrViewHolder
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.gtp.GtpStartGameActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.scrollOnScreen
import pl.com.ralmetra.centauros.host.scrollTo
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity

/**
 * The signed-in member's home on a phone, scrolled as a user scrolls it to each card that leads to an in-shop job: each
 * opens its screen (scan and go from its card and from the useful-in-shop card's tile, the run's registration, guess
 * the price, the charity card's link (the card wholly on the screen), the smile detector once its consent is given).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the cards' texts take the height that a phone's fonts give them
class DashboardJobCardsTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun jobCardsOpenTheirScreens() {
        val login = signIn()
        waitFor { login.isCrm }
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // scrolls the home to [seen] on screen and taps [text]
        fun tap(text: String, seen: String = text) {
            runUntil(20) { scrollTo(home.findViewById(R.id.dashboardList)!!, seen) }
            tapOn(home.window.decorView, text)
        }
        tap("Skanuj i płać")
        started(home, InitialRalmetraGoActivity::class.java)
        tap("Ralmetra GO", seen = "Czytnik cen") // the tile's row ("Ralmetra GO" is also in the card above)
        started(home, InitialRalmetraGoActivity::class.java)
        tap("Bieg Ralmetra")
        started(home, RalmetraRunRegistrationActivity::class.java)
        tap("Biorę udział")
        started(home, GtpStartGameActivity::class.java)
        // the charity card, scrolled to, lies wholly on the screen
        val list = home.findViewById<RecyclerView>(R.id.dashboardList)!!
        fun charity() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is DashboardCsrViewHolder && it.getGlobalVisibleRect(android.graphics.Rect()) }
        runUntil(20) { scrollTo(list) { charity() != null } }
        scrollOnScreen(charity()!!) // dragged up into view, as a user does with a card cut by the screen's edge
        check(charity()!!.isOnScreen())
        tap("Punkty pomagają")
        waitFor { shown(home.window.decorView); shadowOf(home).nextStartedActivity?.dataString?.startsWith("https://www.shop.example/pomagamy") == true }

        tap("Uśmiecham się")
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        lateinit var consent: View
        waitFor { all(home.supportFragmentManager).filterIsInstance<DashboardWelcomeSmileAgreementDialog>().firstOrNull()?.view
            ?.takeIf { "Smile agreement first point" in shown(it).joinToString() }?.also { consent = it } != null }
        consent.findViewById<RalmetraCheckBox>(R.id.agreementCheck)!!.setCheckboxValue(true)
        consent.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()
        started(home, SmileDetectorActivity::class.java)
    }
}
