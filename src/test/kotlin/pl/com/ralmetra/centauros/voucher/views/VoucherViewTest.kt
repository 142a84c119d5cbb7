package pl.com.ralmetra.centauros.voucher.views

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.mapper.CouponViewMapper

/** A coupon card that a list reuses shows only the coupon it holds now: its own price, and no price where it has none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherViewTest {
    private val card = ApplicationProvider.getApplicationContext<Application>()
        // the picture loader that the app's start sets up (once for the JVM: a second setting fails)
        .also { runCatching { Picasso.setSingletonInstance(Picasso.Builder(it).build()) } }
        .let { VoucherView(ContextThemeWrapper(it, R.style.AppTheme)) }

    private fun coupon(cmpName: String?) = CouponViewMapper(null, cmpName, "Rabat", null, false, true, false)

    @Test
    fun aWholePriceAfterOneWithDecimalsShowsNoDecimals() {
        card.setView(coupon("12,99"))
        card.setView(coupon("5"))
        val shown = listOf(R.id.cmp_name_big, R.id.cmp_name_small).map { card.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("5", ""), shown)
    }

    @Test
    fun aCouponWithoutNameHidesTheEarlierPrice() {
        card.setView(coupon("12,99"))
        card.setView(coupon(null))
        assertEquals(View.GONE, card.findViewById<View>(R.id.group2)!!.visibility)
    }
}
