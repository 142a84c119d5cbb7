/*
 * Builds the counter view directly on a themed context, binds counts to it and reads back the six
 * digit views of its binding.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R

/** The limited offer's six-digit pool counter, as the voucher screens update it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardLimitedOfferCounterViewTest {

    @Test
    fun poolRunningOutShowsZero() {
        // The context is wrapped in AppTheme because Config swaps in the plain Application, so the
        // app's theme is not applied by itself.
        val counter = DashboardLimitedOfferCounterView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        )
        // A non-zero count is bound first, so the check covers the drop to zero and not just the
        // view's starting digits.
        counter.bind(3)
        counter.bind(0)
        val digits = with(counter.binding) { listOf(number1, number2, number3, number4, number5, number6) }
        // Zero is padded out to six digits, one per view: "000000".
        assertEquals("000000", digits.joinToString("") { it.text })
    }
}
