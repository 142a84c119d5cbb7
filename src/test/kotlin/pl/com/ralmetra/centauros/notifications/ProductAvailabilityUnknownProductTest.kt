package pl.com.ralmetra.centauros.notifications

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/** A notification naming a product the shop no longer has: the screen shows its empty message and no product. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductAvailabilityUnknownProductTest {
    @get:Rule val api = StandInApi()

    @Test
    fun anUnknownProductShowsTheEmptyMessage() {
        val screen = Robolectric.buildActivity(ProductAvailabilityNotificationActivity::class.java,
            ProductAvailabilityNotificationActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 999, 2002)).setup().get()
        waitFor { screen.binding.productEmptyMessage.isShown && !screen.binding.progress.isShown } // the error state, past loading
        assertTrue(screen.binding.productName.text.isEmpty())
    }
}
