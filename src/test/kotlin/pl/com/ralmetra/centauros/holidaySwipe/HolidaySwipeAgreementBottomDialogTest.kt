package pl.com.ralmetra.centauros.holidaySwipe

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The game's consent sheet, up when the phone turns: the screen comes back without it (it lost its link and listener; the screen asks anew). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HolidaySwipeAgreementBottomDialogTest {

    @Test
    fun turningThePhoneClosesTheConsent() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        HolidaySwipeAgreementBottomDialog().apply {
            regulationsLink = "http://www.shop.example/regulaminy/swieta.pdf"
            agreementListener = {}
        }.show(screen.get().supportFragmentManager, "DIALOG")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate() // the phone turned
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DIALOG"))
    }
}
