package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs.DashboardLotteryStartingDialog
import pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels.DashboardHomeViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * While the shop's banner is the lottery's, the home opens the lottery's starting dialog, whose play opens the lottery;
 * once: the home opened again doesn't show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DashboardLotteryDialogTest {
    @get:Rule val api = StandInApi()

    @Test
    fun lotteryDialogShowsOnce() {
        (api.state("clubRegistrationBanner") as JsonObject).addProperty("bannerType", "Lottery")
        signIn()
        // dialog looks only at the activity's top-level fragments and yields null when none is a
        // DashboardLotteryStartingDialog.
        fun dialog(home: DashboardActivity) = home.supportFragmentManager.fragments.filterIsInstance<DashboardLotteryStartingDialog>().firstOrNull()
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        runUntil { dialog(home)?.dialog?.isShowing == true }
        dialog(home)!!.dialog!!.findViewById<View>(R.id.button_play)!!.performClick()
        assertEquals(LotteryWebViewActivity::class.java.name, nextStartedScreen(clock = true).component?.className)

        // the home again: the shop answers the lottery's banner, and no dialog opens
        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val homeList = again.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // Waiting for the view model's flag first means the banner answer has arrived, so an
        // absent dialog is not merely one not yet posted. The looper idle then runs pending UI
        // work before the assertion.
        runUntil { ViewModelProvider(homeList)[DashboardHomeViewModel::class.java].isLotteryBannerShow.value == true }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog(again))
    }
}
