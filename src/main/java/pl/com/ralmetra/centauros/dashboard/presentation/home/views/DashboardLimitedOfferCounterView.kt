/*
 * Shows a number as six separate digit fields, padded with leading zeros. Both bind overloads feed
 * the same displayCounter routine. One overload takes the available pool from voucher details. The
 * other takes a raw number and can also recolour the background. The layout is inflated lazily and
 * added by every constructor, so the view looks the same whether it is created from code or from
 * XML.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.databinding.ViewDashboardLimitedOfferCounterBinding
import timber.log.Timber

class DashboardLimitedOfferCounterView : FrameLayout {
    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(binding.root)
    }

    /**
     * This is first read inside a constructor body, which runs after property initialisers, so the
     * lazy delegate already exists at that point.
     */
    val binding by lazy {
        ViewDashboardLimitedOfferCounterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Only availablePool is read from the voucher details.
     */
    fun bind(voucherDetails: VoucherDetails) {
        displayCounter(voucherDetails.availablePool)
    }

    fun bind(voucherNumber: Int, backgroundColor: Int? = null) {
        // backgroundColor is a colour resource id, not a colour value; it is resolved through
        // ContextCompat. When it is null, the current background is kept.
        backgroundColor?.let { binding.root.setBackgroundColor(ContextCompat.getColor(context, backgroundColor)) }
        displayCounter(voucherNumber)
    }


    /**
     * Negative values skip the update entirely, so the fields keep whatever digits they showed
     * before.
     */
    private fun displayCounter(availablePool: Int) {
        if (availablePool >= 0) {
            Integer.toString(availablePool)
                .let { String.format("%06d", availablePool) }.also { counter: String ->
                    Timber.i("displayCounter $counter")
                    // Example: 42 is formatted as "000042", which reversed is "240000", so number6
                    // gets '2', number5 gets '4' and number1 to number4 get '0'.
                    var digitPosition = 0
                    // Digits are filled from the last field (number6) backwards
                    counter.toCharArray().reversed().forEach {
                        // A value above 999999 gives more than six characters. Positions 6 and
                        // beyond match no branch, so only the last six digits are shown; for
                        // example, 1234567 shows 234567.
                        when (digitPosition) {
                            0 -> binding.number6.text = it.toString()
                            1 -> binding.number5.text = it.toString()
                            2 -> binding.number4.text = it.toString()
                            3 -> binding.number3.text = it.toString()
                            4 -> binding.number2.text = it.toString()
                            5 -> binding.number1.text = it.toString()
                        }
                        digitPosition++
                    }
                }
        }
    }

}
