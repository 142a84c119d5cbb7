/*
 * A view that shows delivery terms for a product and its online-availability labels, built from a
 * courier summary, a stock response and the product. Each constructor clears the children,
 * inflates the layout without attaching it, and adds its root, so `binding` is ready before
 * `setView` is called. `setView` first picks the labels from stock and availability. It then fills
 * the cost texts and the details click from `productDelivery`, which reports clicks to the given
 * `ProductListener`.
 */
package pl.com.ralmetra.centauros.productAvailability.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewProductDeliveryBinding
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.product.AvailabilityHelper
import pl.com.ralmetra.centauros.product.RealProductAvailability
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import kotlin.math.roundToInt

@AndroidEntryPoint
class ProductDeliveryView: Hilt_ProductDeliveryView {

    /**
     * Assigned in every constructor, so it is always set once construction finishes.
     */
    lateinit var binding: ViewProductDeliveryBinding

    constructor(context: Context) : super(context) {
        // Clearing children first and inflating with attachToRoot false, then adding the root by
        // hand, leaves exactly one inflated layout inside this view.
        removeAllViews()
        binding = ViewProductDeliveryBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        removeAllViews()
        binding = ViewProductDeliveryBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        removeAllViews()
        binding = ViewProductDeliveryBinding.inflate(LayoutInflater.from(getContext()), this, false)
        addView(binding.root)
    }

    fun setView(
        productDelivery: ProductTiles?,
        productOnStock: ProductStockResponse?,
        productListener: ProductListener,
        product: Product?
        ){
        // Cost texts show only for a stock response with a non-zero quantity and an availability
        // other than NOT_AVAILABLE_ONLINE. A null product passes the last check, because null
        // differs from NOT_AVAILABLE_ONLINE.
        if (productOnStock != null && productOnStock.availableQuantity != 0 && product?.availability != Availability.NOT_AVAILABLE_ONLINE) {
            binding.deliveryCostTv.show()
            binding.minimalForFreeDelivery.show()

            binding.notAvailableOnline.hide()
            binding.availableSoon.hide()
        } else {
            binding.deliveryCostTv.hide()
            binding.minimalForFreeDelivery.hide()

            binding.notAvailableOnline.hide()
            binding.availableSoon.hide()
            // A missing product falls back to AVAILABLE and price 0.0. The stock flag is true only
            // for a quantity above zero, so a null stock response gives false.
            val realProductAvailability = AvailabilityHelper.resolveAvailability(product?.availability ?: Availability.AVAILABLE, product?.price ?: 0.0, (productOnStock?.availableQuantity ?: 0) > 0)

            // Any other result leaves both availability labels hidden.
            when (realProductAvailability) {
                RealProductAvailability.TEMPORARY_NOT_AVAILABLE_ONLINE -> {
                    binding.notAvailableOnline.show()
                    binding.notAvailableOnlineLabel.setText(context.getText(R.string.product_temporary_unavailable))
                }
                RealProductAvailability.NOT_AVAILABLE_ONLINE -> {
                    binding.notAvailableOnline.show()
                    binding.notAvailableOnlineLabel.setText(context.getText(R.string.not_available_for_online_purchase_new))
                }
                RealProductAvailability.UPCOMING -> {
                    binding.availableSoon.show()
                }
                else -> {
                }
            }

        }

        // With a null `productDelivery` the texts and the click listener are left as they were.
        productDelivery?.let {
            // The minimal price is shown with a comma as decimal separator, e.g. 9.99 becomes
            // "9,99".
            binding.deliveryCostTv.setHtmlText(
                String.format(
                    resources.getString(R.string.product_delivery_cost_new),
                    it.groupedCourier.deliveryTime,
                    it.groupedCourier.minimalPrice.toString().replace(".", ",")
                )
            )
            // The threshold is rounded to a whole number first, e.g. 149.5 rounds to 150 and is
            // shown as "150".
            binding.minimalForFreeDelivery.setHtmlText(
                resources.getString(
                    R.string.product_min_free_delivery,
                    it.groupedCourier.minForFreeDelivery.roundToInt().toString().replace(".", ",")
                )
            )
            binding.details.setOnClickListener {
                productListener.onDeliveryDetailsClick(productDelivery.groupedCourier.details)
            }
        }
    }

}
