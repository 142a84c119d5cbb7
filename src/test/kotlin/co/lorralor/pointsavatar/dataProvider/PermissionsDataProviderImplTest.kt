/*
 * Builds the permissions data provider the way the app's modules do, from Robolectric's
 * SharedPreferences and the module's Moshi. It then checks the session counter: the getter returns
 * nothing before the first store, and each store adds one.
 */
package co.lorralor.pointsavatar.dataProvider

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.lorralor.pointsavatar.module.ClientComponentsDataModule
import co.lorralor.pointsavatar.module.InternalCommonDataProviderModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsDataProviderImplTest {

    @Test
    fun eachPermissionsCheckCountsOneMoreSession() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val provider = InternalCommonDataProviderModule.providePermissionsData(
            InternalCommonDataProviderModule.provideSharedPreferences(context),
            ClientComponentsDataModule.provideMoshi()
        )
        // A fresh test application has no stored counter, so the getter returns null rather than
        // zero.
        assertNull(provider.getSessionCounterAfterPermissionsCheck())

        provider.storeSessionCounterAfterPermissionsCheck()
        provider.storeSessionCounterAfterPermissionsCheck()

        // Two stores starting from nothing give 2.
        assertEquals(2, provider.getSessionCounterAfterPermissionsCheck()?.sessionNumber)
    }
}
