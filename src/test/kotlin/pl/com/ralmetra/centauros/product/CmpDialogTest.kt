package pl.com.ralmetra.centauros.product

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

/** The price-per-unit sheet, up when the phone turns: the screen comes back without it (it lost its text). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmpDialogTest {

    @Test
    fun turningThePhoneClosesTheSheet() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CmpDialog("Cena za 1 l: <b>39,98 zł</b>").show(screen.get().supportFragmentManager, "DIALOG")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate() // the phone turned
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DIALOG"))
    }
}
