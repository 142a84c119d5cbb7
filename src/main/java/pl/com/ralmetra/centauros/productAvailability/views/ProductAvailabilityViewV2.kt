/*
 * Shows a product's availability card by inflating a layout into itself and filling it in one
 * updateAvailability call. That call resets visibility, then sets the shop-only and collect-at
 * labels, the delivery state, the notify controls, the stock-level indicator and the in-store
 * location from its arguments. It also binds the buttons to the ProductListener. Later blocks can
 * undo earlier ones, and the hideAvailability block runs last, so its changes always win.
 * deliveryHelper must be assigned before updateAvailability runs.
 */
package pl.com.ralmetra.centauros.productAvailability.views

import databinding.ProductAvailabilityBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import utils.ViewTextUtils
import pl.com.ralmetra.centauros.basic.extensions.hide as gone
import pl.com.ralmetra.centauros.basic.extensions.show as visible
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.Products

class ProductAvailabilityViewV2 : BaseAvailabilityView {

    /**
     * Assigned once in the constructor from the inflated layout; every update reads and writes its
     * child views.
     */
    var binding: ProductAvailabilityBinding
    /**
     * Is lateinit, so reading it in updateAvailability before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deliveryHelper: DeliveryHelper

    /**
     * Inflates with attachToRoot false so inflate returns the layout's own root, which the cast
     * needs; with true it would return this view. The root is then added by hand, after any
     * children present before are removed.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.product_availability, this, false) as RelativeLayout
        binding = ProductAvailabilityBinding.bind(view)
        addView(view)
    }

    /**
     * Only tiles, response, product, products and availability may be null; the delivery row and
     * listener wiring run whatever they hold.
     */
    fun updateAvailability(
        availability: ProductSingleAvailability?,
        productListener: ProductListener,
        tiles: ProductTiles?,
        notifyEnabled: Boolean,
        showNotifyContainer: Boolean,
        response: ProductStockResponse?,
        product: Product?,
        products: Products?,
        hideAvailability: Boolean
    ) {
        // Restores defaults first, because a second call with other data would otherwise keep
        // views shown by the first one.
        binding.productAvailabilityCheckButton.visible()
        binding.productAvailabilityIv.visible()
        binding.availableShopOnly.gone()
        binding.collectAtTv.gone()
        binding.productAvailabilityMainShopHeaderCv.gone()

        // A missing or UPCOMING product hides the check button and icon and skips both shop labels
        // below.
        if (product == null || product.availability == Availability.UPCOMING)
        {
            binding.productAvailabilityCheckButton.gone()
            binding.productAvailabilityIv.gone()
        }
        else
        {
            binding.productAvailabilityCheckButton.setOnClickListener {
                productListener.onCheckAvailabilityClick()
            }

            if (availability != null) {
                // Needs progress above zero plus any one of: the shop lacks click and collect,
                // quantity exactly 0, or NOT_AVAILABLE_ONLINE. A null response makes its test
                // false, so with progress 2, click and collect on and an AVAILABLE product, the
                // label stays hidden.
                if (availability.productAvailability.progress > 0 && (!availability.shop.clickCollectEnabled || response?.availableQuantity == 0 || product.availability == Availability.NOT_AVAILABLE_ONLINE)) {
                    binding.availableShopOnly.visible()
                } else {
                    binding.availableShopOnly.gone()
                }

                // All conditions must hold. A null response passes here, since null != 0 is true,
                // but a null tiles fails the receiveProduct check.
                if (availability.productAvailability.progress > 0 && availability.shop.clickCollectEnabled && product.availability ==  Availability.AVAILABLE && response?.availableQuantity != 0
                    && tiles?.clickAndCollect?.receiveProduct != null && tiles.clickAndCollect?.receiveWhen != null) {
                    binding.collectAtTv.visible()
                    // Fills the collection_at format with receiveProduct and then receiveWhen, in
                    // that order.
                    ViewTextUtils.setText(binding.collectAtTv, String.format(resources.getString(R.string.collection_at), tiles?.clickAndCollect?.receiveProduct, tiles?.clickAndCollect?.receiveWhen))
                }
            }
        }

        // A positive selected delivery id shows the ok row; zero or a negative id shows the
        // wrong-delivery row.
        if (deliveryHelper.selectedDeliveryId() > 0) {
            binding.avalabilityWrongDelivery.gone()
            binding.avalabilityOkDelivery.visible()
        } else {
            binding.avalabilityWrongDelivery.visible()
            binding.avalabilityOkDelivery.gone()
        }
        // The delivery button fires the same callback as the check button.
        binding.deliveryButton.setOnClickListener {
            productListener.onCheckAvailabilityClick()
        }

        binding.notifyButton.setOnClickListener {
            productListener.onNotifyClick()
        }

        // Everything in this block depends on a shop availability. When it is null, the main shop
        // header, the notify toggles and the stock indicator keep their earlier state.
        availability?.let {
            binding.productAvailabilityMainShopHeaderCv.visible()
            if(notifyEnabled){
                binding.notifyDisabled.gone()
                binding.notifyEnabled.visible()
                // Enabling notify hides the collect-at label even if the checks above just showed
                // it.
                binding.collectAtTv.gone()
            }else{
                binding.notifyEnabled.gone()
                binding.notifyDisabled.visible()
            }
            val shop = availability.shop
            binding.shopAddressTv.text = "${shop.address.city}, ${shop.address.street}"

            // Hidden by default; only the NO_AVAILABLE branch can show it, and only when
            // showNotifyContainer is true.
            binding.notifyContainer.gone()
            // Each branch shows one of the three progress views and passes it the enum value
            // itself. LOW uses red, MEDIUM uses orange, and UNSPECIFIED, NO_AVAILABLE and HIGH use
            // green. Each branch also sets a fixed status label.
            when(availability.productAvailability) {
                ProductAvailabilityTypes.UNSPECIFIED -> {
                    binding.productAvailabilityRedCircleRb.gone()
                    binding.productAvailabilityOrangeCircleRb.gone()
                    binding.productAvailabilityGreenCircleRb.visible()
                    binding.productAvailabilityRbSection.visible()
                    binding.productAvailabilityGreenCircleRb.setProgress(availability.productAvailability)
                    binding.productAvailabilityStatusTxt.text = "Brak"
                }
                ProductAvailabilityTypes.NO_AVAILABLE -> {
                    binding.productAvailabilityRedCircleRb.gone()
                    binding.productAvailabilityOrangeCircleRb.gone()
                    binding.productAvailabilityGreenCircleRb.visible()
                    binding.productAvailabilityRbSection.visible()
                    if (showNotifyContainer) binding.notifyContainer.visible()
                    binding.productAvailabilityGreenCircleRb.setProgress(availability.productAvailability)
                    binding.productAvailabilityStatusTxt.text = "Chwilowo niedostępny"
                }
                ProductAvailabilityTypes.LOW -> {
                    binding.productAvailabilityRedCircleRb.visible()
                    binding.productAvailabilityOrangeCircleRb.gone()
                    binding.productAvailabilityGreenCircleRb.gone()
                    binding.productAvailabilityRbSection.visible()
                    binding.productAvailabilityRedCircleRb.setProgress(availability.productAvailability)
                    binding.productAvailabilityStatusTxt.text = "Niska"
                }
                ProductAvailabilityTypes.MEDIUM -> {
                    binding.productAvailabilityRedCircleRb.gone()
                    binding.productAvailabilityOrangeCircleRb.visible()
                    binding.productAvailabilityGreenCircleRb.gone()
                    binding.productAvailabilityRbSection.visible()
                    binding.productAvailabilityOrangeCircleRb.setProgress(availability.productAvailability)
                    binding.productAvailabilityStatusTxt.text = "Średnia"
                }
                ProductAvailabilityTypes.HIGH -> {
                    binding.productAvailabilityRedCircleRb.gone()
                    binding.productAvailabilityOrangeCircleRb.gone()
                    binding.productAvailabilityGreenCircleRb.visible()
                    binding.productAvailabilityRbSection.visible()
                    binding.productAvailabilityGreenCircleRb.setProgress(availability.productAvailability)
                    binding.productAvailabilityStatusTxt.text = "Wysoka"
                }
            }
        }

        // Always shown, whatever the data.
        binding.productAvailabilityPlaceHolder.visible()
        // The location section needs products and a LOW, MEDIUM or HIGH level. A null availability
        // compares unequal to all three, so it takes the else branch.
        if (products != null && (availability?.productAvailability == ProductAvailabilityTypes.MEDIUM || availability?.productAvailability == ProductAvailabilityTypes.LOW || availability?.productAvailability
                == ProductAvailabilityTypes.HIGH)) {
            binding.locationView.visible()
            binding.productAvailabilityRbSection.visible()
            // Inserts the planogram name into the fine_place_in_room text; segment, shelf and
            // position follow as plain strings.
            ViewTextUtils.setText(binding.productAvailabilityPlaceTxt, resources.getString(R.string.fine_place_in_room, products.planogramName))
            binding.productAvailabilityPlaceTxt.visible()
            binding.segmentTv.text = products.segment.toString()
            binding.shelfTv.text = products.shelf.toString()
            binding.positionTv.text = products.position.toString()
            binding.howToFindButton.visible()
            // The callback gets the same products object whose location fields were just shown.
            binding.howToFindButton.setOnClickListener{
                productListener.onHowToFindClick(products)
            }
        } else {
            binding.locationView.gone()
            binding.productAvailabilityPlaceTxt.gone()
            // The indicator section stays visible in both branches, so hiding it is left to the
            // hideAvailability block.
            binding.productAvailabilityRbSection.visible()
        }

        // Runs last, so it overrides everything above: it hides the controls and location and
        // reuses the place text for a fixed not-available message.
        if (hideAvailability) {
            binding.productAvailabilityCheckButton.gone()
            binding.productAvailabilityIv.gone()
            binding.avalabilityWrongDelivery.gone()
            binding.howToFindButton.gone()
            binding.locationView.gone()
            binding.productAvailabilityRbSection.gone()
            binding.productAvailabilityPlaceTxt.visible()
            binding.productAvailabilityPlaceTxt.text = resources.getString(R.string.fine_place_in_room_not_avaible)

        }
    }
}
