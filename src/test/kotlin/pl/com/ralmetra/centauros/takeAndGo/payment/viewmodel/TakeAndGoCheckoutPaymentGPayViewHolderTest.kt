/*
 * Binds one Google Pay row outside any activity and checks that its group ends up with no click
 * listener. The listener is a reflection proxy whose handler returns null for every call, so the
 * row's calls on it do nothing. A listener method returning a primitive would throw on that null.
 * The context wraps the application in AppTheme so that the row's layout can inflate with its
 * theme attributes. The main looper is drained before the check, so anything that bind posted has
 * run first.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewholderCheckoutPaymentGpayRalmetraGoBinding
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/** The scan-and-go checkout's Google Pay row on a device that is not ready to pay (the stand-in answers false): it can't be chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakeAndGoCheckoutPaymentGPayViewHolderTest {

    @Test
    fun aDeviceNotReadyToPayCannotChooseGooglePay() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val listener = Proxy.newProxyInstance(TakeAndGoCheckoutPaymentListener::class.java.classLoader,
            arrayOf(TakeAndGoCheckoutPaymentListener::class.java)) { _, _, _ -> null } as TakeAndGoCheckoutPaymentListener
        val row = TakeAndGoCheckoutPaymentGPayViewHolder(ViewholderCheckoutPaymentGpayRalmetraGoBinding.inflate(LayoutInflater.from(context)), listener)
        row.bind(TakeAndGoCheckoutPaymentItems.GpayItem(TakeAndGoPaymentItem(7, null, "Google Pay", 0, "", null), false))
        shadowOf(Looper.getMainLooper()).idle()
        // hasOnClickListeners is true as soon as a non-null listener is set, so a row that
        // attaches one and ignores the taps still fails here.
        assertFalse(row.binding.paymentMethodGooglePayGroup.hasOnClickListeners())
    }
}
