/*
 * Product pop-up card showing the first picture, brand with name, caption with unit, and price,
 * hosted in a motion layout root whose progress drives its animation. Each constructor attaches
 * the inflated layout and parks the transition at its end state, progress 1. setView fills the
 * content and resets progress to 1 as well, while startPopup jumps to progress 0 and plays the
 * transition to the end. Callers therefore fill the card with setView first and then call
 * startPopup to animate it in.
 */
package pl.com.ralmetra.centauros.scanner.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.databinding.ScannerAddProductPopupBinding
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class ProductPopUpView : FrameLayout {

    /**
     * Inflated without a parent; every constructor attaches it with addView.
     */
    private val binding: ScannerAddProductPopupBinding by lazy {
        ScannerAddProductPopupBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context) : super(context) {
        addView(binding.root)
        binding.root.progress = 1F
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        binding.root.progress = 1F

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)
        binding.root.progress = 1F

    }

    fun setView(
        product: SliderProduct,
        glide: RequestManager,
    ) {
        binding.root.progress = 1F

        // The no-photo drawable shows while loading and on error; with no pictures, an empty
        // string is passed to fixUrl.
        glide
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.ic_allowances_no_photos
                        )
                    )

            )
            .load(
                ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium.orEmpty())
            ).centerInside().into(binding.productImage)

        binding.productImage.contentDescription = product.pictures?.firstOrNull()?.alt

        // Brand and name fall back to empty strings, and the formatted text is trimmed.
        binding.productName.text = binding
            .root
            .context
            .getString(R.string.product_brand_name, product.brand.orEmpty(), product.name.orEmpty())
            .trim()
        binding.productDescription.text = "${product.caption} ${product.unit}"
        showPrice(product)
    }

    fun startPopup() {
        binding.root.progress = 0F
        binding.root.transitionToEnd()
    }

    private fun showPrice(
        product: SliderProduct,
    ) {
        // Per-ml price, omnibus info and both extra price lines are switched off before the
        // product price is applied.
        binding.productPrice.priceComponentSettings =
            PriceComponentSettings(
                showPerMlPrice = false,
                showOmnibus = false,
                lowePriceLines = 0,
                recentlyIntroducedLines = 0,
            )
        binding.productPrice.setPriceForProduct(product)
    }

}
