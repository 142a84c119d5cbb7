package pl.com.ralmetra.centauros.orderHistory

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.turningThePhoneCloses
import pl.com.ralmetra.centauros.orderHistory.details.dialogs.ConfirmDialog
import pl.com.ralmetra.centauros.order.dialogs.ConfirmDialog as OrderConfirmDialog

/** An order's yes/no question (confirm, cancel, pay), up when the phone turns: the screen comes back without it (it lost its question and action). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {

    @Test
    fun turningThePhoneClosesTheOrderHistoryQuestion() =
        turningThePhoneCloses(ConfirmDialog().setMessage("Anulować zamówienie?").setPositiveListener { _, _ -> })

    @Test
    fun turningThePhoneClosesTheOrderQuestion() =
        turningThePhoneCloses(OrderConfirmDialog().setMessage("Anulować zamówienie?").setPositiveListener { _, _ -> })
}
