package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.isOnScreen
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.tapText
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The home screen's card button opens the member's card, whose carousel shows the shop's card banners: the charity points'
 * (with the card's CSR message and link) and the family programme's, with their pictures; the card's number, the carousel and the close button lie
 * on a phone's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CardDetailsCarouselTest {
    @get:Rule val api = StandInApi()

    @Test
    fun cardShowsItsBanners() {
        signIn()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val card = activity.findViewById<View>(R.id.dashboardSearchLayout)!!.findViewById<View>(R.id.welcome_card)!!
        waitFor { card.isShown }
        card.performClick()
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        runUntil {
            val dialog = all(activity.supportFragmentManager).filterIsInstance<CardDetailsBottomDialog>().firstOrNull()?.dialog
            dialog != null && shownTexts(dialog.window!!.decorView).containsAll(listOf("Punkty pomagam", "Przejdź do Rossnę!", "Pomagam razem z Centauros")) &&
                listOf(R.id.card_number_label, R.id.carousel_view, R.id.close).all { dialog.findViewById<View>(it)!!.isOnScreen() }
        }
        val sheet = all(activity.supportFragmentManager).filterIsInstance<CardDetailsBottomDialog>().first().dialog!!.window!!.decorView
        // the banner's picture arrives
        runUntil { sheet.findViewById<View>(R.id.carousel_view)!!.findViewById<ImageView>(R.id.background)?.drawable != null }
        // the charity tile shows the card's CSR message, and its button opens the card's CSR link
        tapText(sheet, "Sprawdź jak pomagamy")
        assertTrue(nextStartedScreen().dataString!!.startsWith("https://www.shop.example/pomagamy"))
    }
}
