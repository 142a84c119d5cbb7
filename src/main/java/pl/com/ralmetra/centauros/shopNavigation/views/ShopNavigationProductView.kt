/*
 * Renders one product row for shop navigation: setView fills the caption, a brand and name line,
 * the unit with catalogue number, an availability icon with its label, and a product image loaded
 * with Glide. The mode picks which of the two buttons is shown and whether tapping the whole row
 * reports the product. The details button reports it through the same callback. Each constructor
 * attaches the lazily inflated binding, so setView can be called any time after construction.
 */
package pl.com.ralmetra.centauros.shopNavigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.databinding.ViewShopNavigationProductBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData
import timber.log.Timber

class ShopNavigationProductView : FrameLayout {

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

    /**
     * Inflated on first access, which is the addView call in whichever constructor runs. It is
     * inflated without a parent, so the root only gets layout parameters when it is added to this
     * FrameLayout.
     */
    private val binding: ViewShopNavigationProductBinding by lazy {
        ViewShopNavigationProductBinding.inflate(LayoutInflater.from(context))
    }

    fun setView(
        productData: ShopNavigationProductData,
        mode: ProductViewMode,
        onClick: (ShopNavigationProductData) -> Unit
    ) {

        binding.productName.text = productData.product.caption
        // The string resource combines brand and name, with null parts replaced by empty strings;
        // trim removes the surrounding whitespace left when either part is missing.
        binding.productDescription.text =
            binding.root.context.getString(
                R.string.product_brand_name,
                productData.product.brand.orEmpty(),
                productData.product.name.orEmpty()
            ).trim()
        binding.productUnit.text = "${productData.product.unit} nr kat. ${productData.product.id}"
        // Each branch sets the icon as a side effect and yields the label; NO_AVAILABLE and
        // UNSPECIFIED share the unavailable icon and text.
        binding.availability.text = when (productData.productAvailabilityTypes) {
            ProductAvailabilityTypes.LOW -> {
                binding.availabilityIcon.setImageResource(R.drawable.ic_low_availability_icon)
                binding.root.context.getString(R.string.low_availability)
            }

            ProductAvailabilityTypes.MEDIUM -> {
                binding.availabilityIcon.setImageResource(R.drawable.ic_availability_warning)
                binding.root.context.getString(R.string.medium_availability)
            }

            ProductAvailabilityTypes.HIGH -> {
                binding.availabilityIcon.setImageResource(R.drawable.ic_available)
                "Dostępny"
            }

            ProductAvailabilityTypes.NO_AVAILABLE, ProductAvailabilityTypes.UNSPECIFIED -> {
                binding.availabilityIcon.setImageResource(R.drawable.ic_unavailable)
                binding.root.context.getString(R.string.not_available)
            }
        }
        binding.selectButton.visibility = when (mode) {
            ProductViewMode.SELECTED_PRODUCT -> View.VISIBLE
            ProductViewMode.PRODUCT_DETAILS -> View.GONE
        }
        binding.detailsButton.visibility = when (mode) {
            ProductViewMode.SELECTED_PRODUCT -> View.GONE
            ProductViewMode.PRODUCT_DETAILS -> View.VISIBLE
        }
        // The row click is only attached in SELECTED_PRODUCT mode, where the select button is
        // visible; in PRODUCT_DETAILS mode only the details button reports the product.
        if (mode == ProductViewMode.SELECTED_PRODUCT)
            binding.root.setOnClickListener { onClick.invoke(productData) }

        binding.detailsButton.setUnderlineText()
        binding.detailsButton.setOnClickListener { onClick.invoke(productData) }
        // first() throws NoSuchElementException when the product has no pictures; the catch logs
        // it with Timber and leaves the image and content description as they were.
        try {
            Glide.with(binding.root.context)
                .load(productData.product.pictures.first().medium)
                .placeholder(R.drawable.add_new_shopping_list_v5)
                .into(binding.productImage)
            binding.productImage.contentDescription = productData.product.pictures.firstOrNull()?.alt
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }

    /**
     * Chooses the button set: PRODUCT_DETAILS shows the underlined details button, while
     * SELECTED_PRODUCT shows the select button and makes the whole row clickable.
     */
    enum class ProductViewMode {
        PRODUCT_DETAILS,
        SELECTED_PRODUCT
    }


}
