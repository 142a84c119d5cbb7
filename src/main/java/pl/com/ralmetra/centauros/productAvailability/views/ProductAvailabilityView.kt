/*
 * Shows a product's availability as either an online-only promotion card or a shop availability
 * card, with setView as the entry point. For the shop card, setViewForAvailableInGallery resets
 * the card's styling, then runs setupDelivery, sets the header from deliveryHelper, and finally
 * calls setupAvailability. Every method writes to the same binding, so later steps can overwrite
 * visibility set by earlier ones, and the call order decides what is shown. The injected
 * deliveryHelper supplies the shop count, the selected shop and its opening hours.
 */
package pl.com.ralmetra.centauros.productAvailability.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.jetbrains.anko.margin

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.databinding.ViewProductAvailabilityBinding
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.getOnlyOnlinePromotion
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.Products

/**
 * Hilt injects deliveryHelper through the generated superclass, so the view must be hosted in a
 * Hilt-enabled activity or fragment.
 */
@AndroidEntryPoint
class ProductAvailabilityView : Hilt_ProductAvailabilityView {
    /**
     * Every constructor clears any children, inflates the layout without attaching it, binds it
     * and then adds it, so binding is always set before setView can run.
     */
    constructor(context: Context) : super(context) {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_product_availability, this, false)
            .also {
                binding = ViewProductAvailabilityBinding.bind(it)
                addView(it)
            }
    }

    /**
     * Same inflation as the one-argument constructor; it is used when the view is inflated from
     * XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.view_product_availability, this, false)
            .also {
                binding = ViewProductAvailabilityBinding.bind(it)
                addView(it)
            }
    }

    /**
     * Same inflation again, passing the default style attribute through to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        removeAllViews()
        LayoutInflater.from(context)
            .inflate(R.layout.view_product_availability, this, false).also {
                binding = ViewProductAvailabilityBinding.bind(it)
                addView(it)
            }
    }


    /**
     * Only read during setView: it supplies the shop count, the selected shop for availability and
     * that shop's open hours.
     */
    @Inject
    lateinit var deliveryHelper: DeliveryHelper
    /**
     * Assigned in every constructor; it is read by every method below.
     */
    lateinit var binding: ViewProductAvailabilityBinding


    /**
     * Recomputes the whole display on each call. Views a call does not touch keep their earlier
     * state; for example, a null availabilityUpdatedOn leaves the previous update date text.
     */
    fun setView(
        productAvailability: ProductSingleAvailability?,
        productListener: ProductListener,
        productDelivery: ProductTiles?,
        isNotificationSet: Boolean,
        isNotificationEnabled: Boolean,
        productStock: ProductStockResponse?,
        product: Product?,
        productShelver: Products?,
        isContainPromotion: Boolean,
        availabilityUpdatedOn: String?
    ) {
        // Products with an online-only promotion show the promotion card instead of shop availability
        val onlyOnlinePromotion = product?.getOnlyOnlinePromotion()
        // The online-only card is chosen whenever getOnlyOnlinePromotion returns any promotion,
        // whatever its attributes contain.
        val isOnlyOnline = onlyOnlinePromotion != null
        binding.availableOnlyOnlineCard.visibleIfTrue(isOnlyOnline)
        if (isOnlyOnline) {

            val onlyOnlineList = onlyOnlinePromotion?.attributes ?: emptyList()
            // The header uses the first attribute and the message uses the last. With a single
            // attribute both show the same text, and with no attributes both become empty.
            binding.availableOnlyOnlineHeader.text = HtmlCompat.fromHtml( onlyOnlineList.firstOrNull()?.text ?: "",HtmlCompat.FROM_HTML_MODE_COMPACT)
            val message = HtmlCompat.fromHtml( onlyOnlineList.lastOrNull()?.text?: "",HtmlCompat.FROM_HTML_MODE_COMPACT)

            binding.availableOnlyOnlineMessage.apply {
                text = message
                // The message is hidden when the parsed HTML is empty, including when there are no
                // attributes.
                visibleIfTrue(!TextUtils.isEmpty(message))

            }

        }
        // The two cards are mutually exclusive, and the shop availability path is skipped entirely
        // for online-only products.
        binding.availableCard.visibleIfTrue(!isOnlyOnline)
        if(!isOnlyOnline)
        setViewForAvailableInGallery(
            productAvailability,
            productListener,
            productDelivery,
            isNotificationSet,
            isNotificationEnabled,
            productStock,
            product,
            productShelver,
            isContainPromotion,
            availabilityUpdatedOn
        )
    }

    /**
     * Prepares the shop card, then fills in delivery, the header and availability in a fixed
     * order. The last step can hide buttons shown here.
     */
    private fun setViewForAvailableInGallery(
        productAvailability: ProductSingleAvailability?,
        productListener: ProductListener,
        productDelivery: ProductTiles?,
        isNotificationSet: Boolean,
        isNotificationEnabled: Boolean,
        productStock: ProductStockResponse?,
        productData: Product?,
        productShelver: Products?,
        isContainPromotion: Boolean,
        availabilityUpdatedOn: String?
    ) {
        // Removes the card's stroke, padding and corner radius, and replaces its layout params
        // with wrap-content size and zero margin.
        binding.shopCardContainer.shopCard.apply {
            strokeWidth = 0
            setContentPadding(0, 0, 0, 0)
            radius = 0F
        }.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { margin = 0 }
        // Start state: the action button is always gone and the first check button is visible
        // until a later step hides it.
        binding.shopCardContainer.actionButton.visibility = View.GONE
        binding.productAvailabilityFirstCheckButton.show()

        // Runs before the header logic. If it hides the first check button for an upcoming or null
        // product, the else branch below shows it again when no shop is set.
        setupDelivery(productData, productAvailability, productStock, productDelivery)

        // A positive shop count means a shop is already chosen. The view then shows the header,
        // hides the first check button and shows the delivery confirmation. Open hours are set
        // only if the selected shop has them.
        if (deliveryHelper.getAvailabilityShopNumber() > 0) {
            binding.productAvailabilityMainShopHeaderTv.text =
                resources.getString(R.string.product_availability_header_text)
            binding.productAvailabilityFirstCheckButton.hide()
            binding.availabilityOkDelivery.show()
            deliveryHelper.selectedShopForAvailability?.openHours?.let {
                binding.shopCardContainer.shopOpenHours.setOpenHours(it)
            }
        } else {
            binding.productAvailabilityMainShopHeaderTv.text =
                resources.getString(R.string.check_availability_in_shop)
            binding.productAvailabilityFirstCheckButton.show()
            binding.availabilityOkDelivery.hide()
        }
        // Listeners are replaced on every call, so only the latest productListener receives
        // clicks.
        binding.productAvailabilityFirstCheckButton.setOnClickListener {
            productListener.onClickAvailabilityProduct()
        }
        binding.notifyAboutAvailability.setOnClickListener {
            productListener.onAvailabilityNotificationClick()
        }
        setupAvailability(
            productAvailability,
            isNotificationSet,
            isNotificationEnabled,
            productListener,
            availabilityUpdatedOn,
            productShelver,
            isContainPromotion
        )
    }

    /**
     * Fills in shop details, notification state, the rating bar, shelf location and promotion
     * overrides. A null productAvailability resets only the header and the first check button.
     */
    private fun setupAvailability(
        productAvailability: ProductSingleAvailability?,
        isNotificationSet: Boolean,
        isNotificationEnabled: Boolean,
        productListener: ProductListener,
        availabilityUpdatedOn: String?,
        productShelver: Products?,
        isContainPromotion: Boolean
    ) {

        if (productAvailability != null) {
            binding.productAvailabilityMainShopHeaderCv.show()

            // A set notification also hides collectAtTv, undoing any click-and-collect text that
            // setupDelivery showed.
            if (isNotificationSet) {
                binding.notifyDisabled.hide()
                binding.notifyEnabled.show()
                binding.collectAtTv.hide()
            } else {
                binding.run {
                    notifyEnabled.hide()
                    notifyDisabled.show()
                }
            }
            productAvailability.shop.apply {
                binding.shopCardContainer.shopCity.text = address.city
                binding.shopCardContainer.shopAddress.text = address.street
            }

            // The notify container is hidden by default. It is shown only when notifications are
            // enabled and the shop has NO_AVAILABLE stock, and in that case button 2 replaces
            // button 1.
            binding.notifyContainer.hide()
            if (isNotificationEnabled && productAvailability.productAvailability == ProductAvailabilityTypes.NO_AVAILABLE) {
                binding.notifyContainer.show()
                binding.productAvailabilityCheckButton1.hide()
                binding.productAvailabilityCheckButton2.show()
                binding.productAvailabilityCheckButton2.setOnClickListener {
                    productListener.onClickAvailabilityProduct()
                }
            } else {
                binding.productAvailabilityCheckButton1.show()
                binding.productAvailabilityCheckButton2.hide()
                binding.productAvailabilityCheckButton1.setOnClickListener {
                    productListener.onClickAvailabilityProduct()
                }
            }
            // The rating bar always reflects the current availability level, though the promotion
            // branch below may hide it again.
            binding.shopCardContainer.productAvailabilityRatingBar.apply {
                setAvailability(productAvailability.productAvailability)
                show()
            }
            if (availabilityUpdatedOn != null) {
                binding.updateDate.text = availabilityUpdatedOn
            }
            // Shelf location is shown only for MEDIUM, LOW or HIGH availability. A NO_AVAILABLE
            // shop hides it, and a null productShelver leaves the location views as they were.
            if (productShelver != null) {
                if (productAvailability.productAvailability == ProductAvailabilityTypes.MEDIUM
                    || productAvailability.productAvailability == ProductAvailabilityTypes.LOW
                    || productAvailability.productAvailability == ProductAvailabilityTypes.HIGH
                ) {
                    binding.apply {
                        locationView.show()
                        shopCardContainer.productAvailabilityRatingBar.show()
                        productAvailabilityPlaceTxt.text =
                            resources.getString(
                                R.string.product_availability_place_text_new,
                                productShelver.planogramName
                            )
                        productAvailabilityPlaceTxt.show()
                        productLocationSegment.text = productShelver.segment.toString()
                        productLocationShelf.text = productShelver.shelf.toString()
                        productLocationPosition.text = productShelver.position.toString()
                        howToFindButton.setOnClickListener {
                            productListener.onHowToSearchClick(productShelver)
                        }
                    }

                } else {
                    binding.locationView.hide()
                    binding.productAvailabilityPlaceTxt.hide()
                    binding.shopCardContainer.productAvailabilityRatingBar.show()
                }
            }

            // Runs last, so a promotion overrides everything above: all check buttons, the
            // location and the rating bar are hidden, and only the sale text is shown.
            if (isContainPromotion) {
                binding.apply {
                    productAvailabilityCheckButton1.hide()
                    productAvailabilityCheckButton2.hide()
                    productAvailabilityFirstCheckButton.hide()
                    howToFindButton.hide()
                    locationView.hide()
                    shopCardContainer.productAvailabilityRatingBar.hide()
                    productAvailabilityPlaceTxt.show()
                    productAvailabilityPlaceTxt.text =
                        resources.getString(R.string.product_availability_place_sale_text)
                }

            }
        } else {
            // With no availability data, the view falls back to the "check availability in shop"
            // prompt, whatever the shop count branch set before.
            binding.apply {
                productAvailabilityMainShopHeaderTv.text =
                        resources.getString(R.string.check_availability_in_shop)
                    productAvailabilityFirstCheckButton.show()
                    availabilityOkDelivery.hide()
                productAvailabilityFirstCheckButton.setOnClickListener {
                    productListener.onClickAvailabilityProduct()
                }
                }

        }
    }

    /**
     * Hides collectAtTv first and shows it again only when every click-and-collect condition
     * holds.
     */
    private fun setupDelivery(
        product: Product?,
        productAvailability: ProductSingleAvailability?,
        productStock: ProductStockResponse?,
        productDelivery: ProductTiles?
    ) {
        binding.collectAtTv.hide()
        // A null or UPCOMING product skips all delivery info and hides the first check button.
        if (product != null && product.availability != Availability.UPCOMING) {
            productAvailability?.let { productAvailabilityObj ->
                if (product.availability == Availability.NOT_AVAILABLE_ONLINE && deliveryHelper.selectedShopForAvailability != null) {
                    binding.availableShopOnly.show()
                } else {
                    binding.availableShopOnly.hide()
                }
                // Example: progress 3, click-and-collect enabled, AVAILABLE, stock quantity 5, and
                // both receive fields set shows the text. A stock quantity of 0 hides it, while a
                // null stock response still allows it.
                if (productAvailabilityObj.productAvailability.progress > 0 && productAvailabilityObj.shop.clickCollectEnabled) {
                    if (product.availability == Availability.AVAILABLE && (productStock == null || productStock.availableQuantity != 0)
                        && productDelivery?.clickAndCollect?.receiveProduct != null
                        && productDelivery.clickAndCollect?.receiveWhen != null
                    ) {
                        binding.collectAtTv.show()
                        // Fills the collection_at format with the receive product and receive time
                        // values, then renders the result as HTML.
                        var clickCollect1 =
                            String.format(
                                resources.getString(R.string.collection_at),
                                productDelivery?.clickAndCollect?.receiveProduct,
                                productDelivery?.clickAndCollect?.receiveWhen
                            )
                        binding.collectAtTv.setHtmlText(clickCollect1)
                    }
                }
            }
        } else {
            binding.productAvailabilityFirstCheckButton.hide()
        }
    }

}
