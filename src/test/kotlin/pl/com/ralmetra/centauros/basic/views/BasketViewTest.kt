/*
 * Checks the add-to-basket counter at quantity 0. Its add button is visible, its plus button is
 * gone, and a click on the add button calls the listener's onClickAdd once.
 */
package pl.com.ralmetra.centauros.basic.views

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R

/** The add-to-basket counter at quantity 0: it shows the add button without the plus, and a tap on it reaches its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketViewTest {
    @Test
    fun theShownAddButtonReachesTheListener() {
        // The counter is created on the app's theme rather than on the bare application context.
        val counter = BasketView(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme))
        var adds = 0
        // Only onClickAdd is counted. The other callbacks are left empty because at quantity 0
        // there is nothing to remove.
        counter.setListener(object : BasketView.BasketViewListener {
            override fun onClickAdd() { adds++ }
            override fun onClickRemove() {}
            override fun onLongClickRemove() {}
        })
        val add = counter.findViewById<View>(R.id.cartAdd)!!
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals(View.GONE, counter.findViewById<View>(R.id.cartPlus)!!.visibility)
        add.performClick()
        assertEquals(1, adds)
    }
}
