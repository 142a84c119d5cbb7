/*
 * Inflates the terms row on a themed context and binds it twice to the same row with the same
 * CouponDetails, first with false and then with true. The test then counts descriptionText's
 * children. The terms HTML holds two list items, so 2 is one view per term, whatever was bound
 * before.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.CouponDetailsProduct
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherWhatsNowBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherWhatsOnHolder

/** A voucher's terms row, bound again (as on activation, or when the list reuses it), lists each term once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherWhatsNowViewHolderTest {

    @Test
    fun boundAgainListsEachTermOnce() {
        // The test config uses the plain Application, so the app's own start code does not run.
        // Wrapping in AppTheme gives the inflated layout the theme attributes it resolves.
        val context = ApplicationProvider.getApplicationContext<Application>()
            // the picture loader that the app's start sets up (once for the JVM: a second setting fails)
            .also { runCatching { Picasso.setSingletonInstance(Picasso.Builder(it).build()) } }
            .let { ContextThemeWrapper(it, R.style.AppTheme) }
        val row = VoucherWhatsNowViewHolder(ViewHolderVoucherWhatsNowBinding.inflate(LayoutInflater.from(context)))
        val voucher = CouponDetails(
            termsAndConditions = "<ol><li>Jeden kupon na osobę</li><li>Do wyczerpania zapasów</li></ol>",
            products = listOf(CouponDetailsProduct(id = 1, price = 9.99, brand = "Isana", name = "Krem", lastLowestPrice = null, cmpType = null))
        )
        // The second bind reuses the row. If a bind added term views without clearing the earlier
        // ones, the count below would be 4 (2 + 2) instead of 2.
        row.bind(VoucherWhatsOnHolder(voucher, false), null)
        row.bind(VoucherWhatsOnHolder(voucher, true), null)
        assertEquals(2, row.binding.descriptionText.childCount)
    }
}
