/*
 * Price view that shows a price as a whole-number part and a smaller part holding a comma, the
 * decimals and a currency suffix. Its text color and base size come from styled attributes at
 * construction, and setData later overrides the color for both parts.
 */
package pl.com.ralmetra.centauros.basket.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ProductPriceBinding
import timber.log.Timber

class ProductPrice @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ProductPriceBinding by lazy {
        ProductPriceBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        // Indexes 0 and 1 of this styleable are read as a color resource and a size; missing
        // values fall back to base_700 and text_size_20.
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PossmannPrice,
                0,
                0
            )
        try {
            val textColorId = a.getResourceId(
                0,
                R.color.base_700
            )
            val textSize = a.getDimensionPixelSize(
                1,
                a.resources.getDimensionPixelSize(
                    R.dimen.text_size_20
                )
            ).toFloat()

            binding.productPriceBig.setTextColor(ContextCompat.getColor(context, textColorId))
            binding.productPriceSmall.setTextColor(ContextCompat.getColor(context, textColorId))

            binding.productPriceBig.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1)
            // The fractional part is 4 px smaller than the whole part.
            binding.productPriceSmall.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1 - 4)
        } catch (e: Exception) {
            Timber.w(e)
        } finally {
            a.recycle()
        }
    }

    fun setData(price: Double, color: Int) {
        // Example: 12.5 formats as 12.50 or 12,50 depending on the default locale; turning dots
        // into commas makes both split into 12 and 50, shown as 12 and ,50 zł.
        val priceString = String.format("%.2f", price).replace(".", ",").split(",")
        binding.productPriceBig.text = priceString[0]
        binding.productPriceSmall.text = ",${priceString[1]} zł"
        binding.productPriceBig.setTextColor(color)
        binding.productPriceSmall.setTextColor(color)
    }
}
