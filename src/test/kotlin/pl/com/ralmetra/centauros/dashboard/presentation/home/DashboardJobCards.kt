package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.view.View
import android.view.ViewGroup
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
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardWelcomeSmileAgreementDialog
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.dashboard.presentation.main.shown
import pl.com.ralmetra.centauros.dashboard.presentation.main.started
import pl.com.ralmetra.centauros.dashboard.presentation.main.tapOn
import pl.com.ralmetra.centauros.gtp.GtpStartGameActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationActivity
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity

/**
 * The signed-in member's home list on a phone, scrolled down to the cards that lead to the in-shop jobs: each shows and
 * opens its screen (scan and go from its card and from the useful-in-shop card's tile, the run's registration, guess
 * the price, the smile detector once its consent is given, the charity card's link). One class a path: the app starts
 * once a JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardScanAndGoCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun scanAndGoCardOpensScanAndGo() {
        val home = homeAt("lista-plus", "Skanuj i płać")
        tapOn(home.window.decorView, "Skanuj i płać")
        started(home, InitialRalmetraGoActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardUsefulInShopCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun usefulInShopTileOpensScanAndGo() {
        val home = homeAt("przydatne-w-sklepie", "Ralmetra GO")
        tapOn(home.window.decorView, "Ralmetra GO")
        started(home, InitialRalmetraGoActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardRunCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun runCardOpensTheRegistration() {
        val home = homeAt("bieg", "Bieg Ralmetra")
        tapOn(home.window.decorView, "Bieg Ralmetra")
        started(home, RalmetraRunRegistrationActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardGuessThePriceCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun guessThePriceCardOpensTheGame() {
        val home = homeAt("rozgryz-cene", "Biorę udział")
        tapOn(home.window.decorView, "Biorę udział")
        started(home, GtpStartGameActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardWelcomeSmileCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun welcomeSmileCardOpensTheDetectorOnceConsented() {
        val home = homeAt("usmiech", "Uśmiecham się")
        tapOn(home.window.decorView, "Uśmiecham się")
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        lateinit var consent: View
        waitFor { all(home.supportFragmentManager).filterIsInstance<DashboardWelcomeSmileAgreementDialog>().firstOrNull()?.view
            ?.takeIf { "Smile agreement first point" in shown(it).joinToString() }?.also { consent = it } != null }
        consent.findViewById<RalmetraCheckBox>(R.id.agreementCheck)!!.setCheckboxValue(true)
        consent.findViewById<View>(R.id.agreementConfirmButton)!!.performClick()
        started(home, SmileDetectorActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class], qualifiers = "w360dp-h640dp")
class DashboardCharityCardTest {
    @get:Rule
    val api = StandInApi()

    @Test
    fun charityCardOpensItsLink() {
        val home = homeAt("pomagam", "Punkty pomagają")
        tapOn(home.window.decorView, "Punkty pomagają")
        waitFor { shown(home.window.decorView); shadowOf(home).nextStartedActivity?.dataString?.startsWith("https://www.shop.example/pomagamy") == true }
    }
}

/** The signed-in member's home, scrolled as a user scrolls it to the card [id], once that shows [text]. */
private fun homeAt(id: String, text: String): DashboardActivity {
    val login = signIn()
    waitFor { login.isCrm }
    val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    fun list(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter is DashboardHomeAdapter -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) }
        else -> null
    }
    waitFor(20) {
        val cards = list(home.window.decorView)
        val at = (cards?.adapter as? DashboardHomeAdapter)?.currentList?.indexOfFirst { it.id == id } ?: -1
        if (at >= 0) cards!!.scrollToPosition(at)
        at >= 0 && text in shown(home.window.decorView)
    }
    return home
}
