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

/** A notification naming a shop the stand-in doesn't know: the screen leaves loading and shows its empty message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ProductAvailabilityUnknownShopTest {
    @get:Rule val api = StandInApi()

    @Test
    fun anUnknownShopShowsTheEmptyMessage() {
        // Only the shop is unknown here; the product is the one that resolves in the sibling test.
        val screen = Robolectric.buildActivity(ProductAvailabilityNotificationActivity::class.java,
            ProductAvailabilityNotificationActivity.prepareIntent(ApplicationProvider.getApplicationContext(), 101, 9999)).setup().get()
        // Requiring the progress to be gone keeps a state still loading from passing the wait.
        waitFor { screen.binding.productEmptyMessage.isShown && !screen.binding.progress.isShown }
        assertTrue(screen.binding.productName.text.isEmpty())
    }
}
