package pl.com.ralmetra.centauros.orderHistory

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.orderHistory.details.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.order.dialogs.ConfirmDialog as OrderConfirmDialog

/** An order's yes/no question (confirm, cancel, pay), up when the phone turns: the screen comes back without it (it lost its question and action). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {

    private fun turningThePhoneCloses(dialog: DialogFragment) {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        dialog.show(screen.get().supportFragmentManager, "DIALOG")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate() // the phone turned
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("DIALOG"))
    }

    @Test
    fun turningThePhoneClosesTheOrderHistoryQuestion() =
        turningThePhoneCloses(ConfirmDialog().setMessage("Anulować zamówienie?").setPositiveListener { _, _ -> })

    @Test
    fun turningThePhoneClosesTheOrderQuestion() =
        turningThePhoneCloses(OrderConfirmDialog().setMessage("Anulować zamówienie?").setPositiveListener { _, _ -> })
}
