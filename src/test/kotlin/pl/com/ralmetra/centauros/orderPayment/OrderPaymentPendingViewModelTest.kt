/*
 * Builds the pending-payment view model by hand, with each network dependency made from one
 * Retrofit instance pointed at a closed port, then calls the DHL point check. While its coroutines
 * run, uncaught exceptions on the test thread are collected instead of thrown, and afterwards the
 * previous handler is restored. The test passes only if nothing was collected.
 */
package pl.com.ralmetra.centauros.orderPayment

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.banners.BannerUseCase
import pl.com.ralmetra.centauros.basic.EncryptDecryptUseCase
import pl.com.ralmetra.centauros.basic.helpers.LoginHelperImplementation
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPointApiMapper
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.orderPayment.history.viewModels.OrderPaymentPendingViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The paid order's screen asks whether its DHL point is a parcel station; with no network the lookup fails quietly. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPaymentPendingViewModelTest {

    @Test
    fun aPointLookupWithoutNetworkDoesNotCrash() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // nothing answers at this address: every request fails as with no network
        val api = Retrofit.Builder().baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create()).build()
        // Arguments are positional and follow the constructor's order; the Lazy lambda creates
        // AuthDaoV5 only when the login helper asks for it, and preferences mode 0 is
        // Context.MODE_PRIVATE.
        val viewModel = OrderPaymentPendingViewModel(
            ProvidersAvailabilityHelper(context),
            LoginHelperImplementation(context.getSharedPreferences("t", 0), Lazy { api.create(AuthDaoV5::class.java) }, EncryptDecryptUseCase()),
            PaymentHelper(),
            FirebaseAnalytics.getInstance(context),
            BannerUseCase(api.create(BannerDaoV5::class.java)),
            InpostUseCase(api.create(InpostDao::class.java), InpostPointApiMapper()),
            api.create(DhlPointsDao::class.java),
            api.create(OrlenPointsDao::class.java)
        )
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // A failure that no coroutine handles goes to the uncaught handler of the thread it is
        // thrown on; on this thread it now lands in crashes instead of ending the test.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            viewModel.checkDhlPoint("WAW123")
            // The scope's job keeps a child for each coroutine still running, so none left means
            // the lookup has ended, whether it succeeded or failed.
            runUntil { viewModel.viewModelScope.coroutineContext.job.children.none() }
        } finally {
            // Restored in finally, so a failing wait does not leave the collector installed for
            // later tests.
            thread.uncaughtExceptionHandler = before
        }
        // Compared with an empty list, so a failure prints the collected throwables themselves.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
