/*
 * Bottom panel for the shop navigation screen that shows a product, its shelf position and a row
 * of action buttons, all inflated from one view binding and added as the only child of this
 * FrameLayout. Callers supply click callbacks through the setters, and each action button is shown
 * only while its callback is non-null. Clicks read the callback fields at click time, so later
 * setter calls or clearListeners take effect without rebinding. setView fills the panel from
 * ShopNavigationProductData and chooses which of the three sections are visible.
 */
package pl.com.ralmetra.centauros.shopNavigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.databinding.ViewShopNavigationBottomModuleBinding
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationSearchProductActivity
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationBottomViewSection
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

class ShopNavigationBottomModuleView : FrameLayout {

    /**
     * Stored by setView and read by the two id-based buttons on each click; before the first
     * setView their id argument falls back to an empty string.
     */
    private var product: Product? = null
    /**
     * Inflated lazily with no parent, so each constructor must call addView(binding.root) before
     * attaching any listener.
     */
    private val binding by lazy { ViewShopNavigationBottomModuleBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Unlike the other callbacks, this one starts non-null and opens
     * ShopNavigationSearchProductActivity, so the product view's tap works even if no setter is
     * called; clearListeners removes it too.
     */
    private var onClickOpenProductDetails: (() -> Unit)? = { ShopNavigationSearchProductActivity.start(context) }

    private var onClickRoadToProduct: ((String) -> Unit)? = null

    private var onClickLocalizeProductAgain: ((String) -> Unit)? = null

    private var onClickCheckAvailabilityOnOtherShops: (() -> Unit)? = null

    private var onClickSearchOtherProduct: (() -> Unit)? = null

    /**
     * All three constructors perform the same setup, so a change to the click wiring must be
     * repeated in each of them.
     */
    constructor(context: Context) : super(context) {
        addView(binding.root)

        binding.localizeAgainButton.setOnClickListener {
            onClickLocalizeProductAgain?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.showRoadToProductButton.setOnClickListener {
            onClickRoadToProduct?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.searchOtherProductButton.setOnClickListener { onClickSearchOtherProduct?.invoke() }
        binding.checkAvailabilityOtherShop.setOnClickListener { onClickCheckAvailabilityOnOtherShops?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)

        binding.localizeAgainButton.setOnClickListener {
            onClickLocalizeProductAgain?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.showRoadToProductButton.setOnClickListener {
            onClickRoadToProduct?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.searchOtherProductButton.setOnClickListener { onClickSearchOtherProduct?.invoke() }
        binding.checkAvailabilityOtherShop.setOnClickListener { onClickCheckAvailabilityOnOtherShops?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)

        binding.localizeAgainButton.setOnClickListener {
            onClickLocalizeProductAgain?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.showRoadToProductButton.setOnClickListener {
            onClickRoadToProduct?.invoke(
                product?.id?.toString() ?: ""
            )
        }
        binding.searchOtherProductButton.setOnClickListener { onClickSearchOtherProduct?.invoke() }
        binding.checkAvailabilityOtherShop.setOnClickListener { onClickCheckAvailabilityOnOtherShops?.invoke() }
    }

    /**
     * Showing the button only when a callback exists means a visible button always has an action;
     * passing null hides it.
     */
    fun setOnClickSearchOtherProduct(onClickFinish: (() -> Unit)?) {
        onClickSearchOtherProduct = onClickFinish
        binding.searchOtherProductButton.isVisible = onClickSearchOtherProduct != null
    }

    /**
     * No visibility change here, because the product view's click lambda from setView looks this
     * field up on every tap, so the new callback applies immediately, even after setView.
     */
    fun setOnClickOpenProductDetails(onClickOpenProductDetails: (() -> Unit)?) {
        this.onClickOpenProductDetails = onClickOpenProductDetails
    }

    fun setOnClickRoadToProduct(onClickRoadToProduct: ((String) -> Unit)?) {
        this.onClickRoadToProduct = onClickRoadToProduct
        binding.showRoadToProductButton.isVisible = onClickRoadToProduct != null
    }

    fun setOnClickLocalizeProductAgain(onClickLocalizeProductAgain: ((String) -> Unit)?) {
        this.onClickLocalizeProductAgain = onClickLocalizeProductAgain
        binding.localizeAgainButton.isVisible = onClickLocalizeProductAgain != null
    }

    fun setOnClickCheckAvailabilityOnOtherShops(onClickCheckAvailabilityOnOtherShops: (() -> Unit)?) {
        this.onClickCheckAvailabilityOnOtherShops = onClickCheckAvailabilityOnOtherShops
        binding.checkAvailabilityOtherShop.isVisible = onClickCheckAvailabilityOnOtherShops != null
    }

    /**
     * Whichever of this call and setOnClickSearchOtherProduct runs last decides the
     * search-other-product callback; this call leaves that button's visibility as the setter last
     * set it.
     */
    fun setView(
        productData: ShopNavigationProductData,
        sections: List<ShopNavigationBottomViewSection>,
        onSearchOtherProduct: (() -> Unit)? = null
    ) {
        product = productData.product
        binding.productSection.isVisible = sections.contains(
            ShopNavigationBottomViewSection.PRODUCT
        )
        // Position needs both the POSITION section and shelf data; e.g. sections [PRODUCT,
        // BUTTONS] or a null productShelves both hide it.
        binding.positionSection.isVisible = sections.contains(
            ShopNavigationBottomViewSection.POSITION
        ) && productData.productShelves != null
        binding.buttonsSection.isVisible = sections.contains(
            ShopNavigationBottomViewSection.BUTTONS
        )

        binding.productView.setView(
            productData = productData,
            ShopNavigationProductView.ProductViewMode.PRODUCT_DETAILS
        ) { onClickOpenProductDetails?.invoke() }

        // When productShelves is null the shelf texts keep the values from any earlier call, but
        // the position section is hidden in that case.
        productData.productShelves?.let {
            binding.department.text = it.planogramName
            binding.rackNumber.text = "${it.segment}"
            binding.shelfNumber.text = "${it.shelf}"
            binding.positionNumber.text = "${it.position}"
            // Hides only the department row when the planogram name is empty; rack, shelf and
            // position numbers stay as set.
            binding.productDepartment.isVisible = it.planogramName.isNotEmpty()
        }
        onClickSearchOtherProduct = onSearchOtherProduct
    }

    /**
     * Buttons keep their current visibility, so after this call they still show but do nothing on
     * click until new callbacks are set; the default product-details action is dropped as well.
     */
    fun clearListeners() {
        onClickSearchOtherProduct = null
        onClickRoadToProduct = null
        onClickLocalizeProductAgain = null
        onClickOpenProductDetails = null
        onClickCheckAvailabilityOnOtherShops = null
    }
}
