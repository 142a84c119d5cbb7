/*
 * Binds one basket product to a swipeable RecyclerView row, and works out its layout, price,
 * quantity picker and promotions from the product's availability and stock. Everything happens in
 * bind, which runs again each time the holder is reused. It reads favourite and basket state from
 * the BasketProductListener and reports quantity changes, removals, favourite toggles, product
 * clicks and promotion expand toggles back through it. The "more" dialog is shown through the
 * supplied FragmentManager, and the companion create inflates the layout and builds the holder.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chauthai.swipereveallayout.SwipeRevealLayout
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.basket.adapters.ProductPromotionAdapter
import pl.com.ralmetra.centauros.basket.dialogs.BasketMoreOptionProductDialog
import pl.com.ralmetra.centauros.basket.interfaces.BasketMoreOptionProductDialogListener
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductSelectNumberListener
import pl.com.ralmetra.centauros.basket.model.BasketAdapterItem
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.Promotion
import pl.com.ralmetra.centauros.databinding.ViewholderProductBasketBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import timber.log.Timber

/**
 * The root view is used as a SwipeRevealLayout: bind, closeWithAnimation and the delayed close all
 * call close on it.
 */
class BasketProductViewHolder(
    val binding: ViewholderProductBasketBinding,
    val sliderListener: BasketProductListener,
    val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter lives for the life of the holder and is attached to listPromotion only when a
     * product has two or more promotions.
     */
    private val promotionAdapter = ProductPromotionAdapter()

    @SuppressLint("SetTextI18n", "CheckResult")
    fun bind(item: BasketAdapterItem.Product) {
        val product = item.cartItemDetails
        // The URL comes from the first picture's medium size, or an empty string when there are no
        // pictures; the placeholder and the error image are the same no-photo drawable.
        Glide.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            binding.productImage.context,
                            R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium ?: ""))
            .centerInside()
            .into(binding.productImage)
        // Brand and name are joined with a space, so when both are null the result is " ", which
        // is blank. With brand null and name "Bolt", the string is " Bolt" and the view shows
        // "Bolt" after trim.
        val name = "${item.cartItemDetails.brand ?: ""} ${item.cartItemDetails.name ?: ""}"
        val lp = binding.productName.layoutParams
        val lpDes = binding.productDescription.layoutParams as ViewGroup.MarginLayoutParams
        if (name.isNotBlank()) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.productName.text = name.trim()
            lpDes.topMargin = 0
        } else {
            // A missing name collapses the name view to zero height, and the description gets a
            // 4dp top margin in its place.
            lp.height = 0
            lpDes.topMargin = 4.toDp
        }
        // The params are assigned back to the views so the height and margin changes above are
        // applied to their layout.
        binding.productName.layoutParams = lp
        binding.productDescription.layoutParams = lpDes
        binding.productDescription.text = product.caption
        binding.productUnit.text = product.unit
        setFavoriteState(sliderListener.isProductFavourite(product.id))
        // If the listener has no basket entry for this product, a default BasketItem is used, so
        // its quantity and id come from that type's defaults.
        val itemBasket = sliderListener.getBasketItem(item.cartItemDetails.id) ?: BasketItem()
        // The branches are checked in order, so NOT_AVAILABLE_ONLINE and UPCOMING rows are dimmed
        // even when stockQuantity is positive. The else branch covers zero or negative stock and
        // does not set productStockError's text.
        when {
            product.availability == Availability.NOT_AVAILABLE_ONLINE -> {
                binding.containerAvailability.hide()
                binding.containerAvailabilityText.hide()
                binding.containerNotAvailability.show()
                binding.promotionsContainer.hide()
                binding.productStockError.text =
                    binding.root.context.getString(R.string.not_available_online)
                binding.cardView.alpha = 0.4f
            }
            product.availability == Availability.UPCOMING -> {
                binding.containerAvailability.hide()
                binding.containerAvailabilityText.hide()
                binding.containerNotAvailability.show()
                binding.promotionsContainer.hide()
                binding.productStockError.text =
                    binding.root.context.getString(R.string.not_available_available_soon)
                binding.cardView.alpha = 0.4f
            }
            product.stockQuantity > 0 -> {
                binding.containerAvailability.show()
                binding.containerAvailabilityText.show()
                binding.containerNotAvailability.hide()
                // With quantity 1 the total is shown as is. Otherwise it is divided by quantity
                // and rounded up to cents: a total of 10.00 for 3 items gives 3.3333…, and roundUp
                // makes that 3.34. The dot is then replaced with a comma.
                binding.productPricePerItem.text =
                    if (product.quantity == 1) {
                        CurrencyUtils.getPrice(product.price.displayPriceAvailable.totalPrice)
                            .replace(".", ",")
                    } else {
                        CurrencyUtils.getPrice(roundUp(product.price.displayPriceAvailable.totalPrice / product.quantity))
                            .replace(".", ",")
                    }
                binding.cardView.alpha = 1.0f
                // The picker gets the product's stock quantity and the quantity currently in the
                // basket.
                binding.productSelectNumber.setData(
                    item.cartItemDetails.stockQuantity,
                    itemBasket.quantity,
                    object : BasketProductSelectNumberListener {
                        // Copies of the cart details and the basket item carry the new number, so
                        // the objects captured at bind keep their old quantity, and prevValue
                        // reports it as the old value.
                        override fun onClickChangeNumber(number: Int) {
                            val prevValue = itemBasket.quantity
                            val changedDetails = item.cartItemDetails.copy().apply { quantity = number }
                            sliderListener.quantityChange(
                                ChangeStockActionType.UPDATE_ITEM_QUANTITY,
                                itemBasket.copy().apply { quantity = number },
                                changedDetails.mapToSliderProduct(),
                                prevValue
                            )
                        }
                    })
                // Price components are filled only for in-stock rows; the other branches leave
                // them as they are.
                setPrice(item.cartItemDetails)
            }
            else -> {
                binding.containerAvailability.hide()
                binding.containerAvailabilityText.hide()
                binding.containerNotAvailability.show()
                binding.promotionsContainer.hide()
                binding.cardView.alpha = 0.4f
            }
        }

        // Product clicks and the transition name use the basket item's id, not cartItemDetails.id.
        binding.productLeftContainer.setOnClickListener {
            sliderListener.onClickProduct(itemBasket.id)
        }
        binding.moreIcon.setOnClickListener {
            openMoreDialog(
                sliderListener.isProductFavourite(item.cartItemDetails.id),
                itemBasket,
                sliderListener,
                item.cartItemDetails
            )
        }
        ViewCompat.setTransitionName(binding.productImage, "product_" + itemBasket.id)
        // Adding to favourites from the swipe menu also closes the row; the favoriteContainer
        // click below sends the same event without closing it.
        binding.productAddToFavourite.setOnClickListener {
            Timber.v("clicked product_add_to_basket")
            (sliderListener as SliderProductListener).onClickAddToFavourite(item.cartItemDetails.mapToSliderProduct())
            closeWithAnimation()
        }
        binding.productRemove.setOnClickListener {
            onRemoveClicked(itemBasket, sliderListener, item.cartItemDetails.mapToSliderProduct())
        }
        binding.favoriteContainer.setOnClickListener {
            (sliderListener as SliderProductListener).onClickAddToFavourite(item.cartItemDetails.mapToSliderProduct())
        }
        // post defers the work until the left container has been laid out and has a real height,
        // which the swipe container then copies.
        binding.productLeftContainer.post {
            val imgHeight = binding.productLeftContainer.height
            binding.swipeContainer.layoutParams =
                binding.swipeContainer.layoutParams.apply { height = imgHeight }
            binding.swipeContainer.requestLayout()
        }
        // let is called without a null check, so this block always runs. Promotions are shown only
        // for non-empty lists under the same availability and stock conditions as the in-stock
        // branch. A non-empty list implies a non-null discount, which the !! calls below depend
        // on.
        item.cartItemDetails.discount?.promotions.let {
            if (!it.isNullOrEmpty() &&
                product.availability != Availability.NOT_AVAILABLE_ONLINE &&
                product.availability != Availability.UPCOMING &&
                product.stockQuantity > 0
            ) {
                binding.promotionsContainer.show()
                // A single promotion is shown inline with its name and value. Two or more show the
                // summed discount (0.0 when absent) and an expandable list.
                if (item.cartItemDetails.discount!!.promotions?.size == 1) {
                    item.cartItemDetails.discount!!.promotions?.firstOrNull()
                        ?.let { promotion: Promotion ->
                            binding.promotionForOneName.text = promotion.name

                            binding.promotionForOnePrice.text = CurrencyUtils.getPrice(promotion.value)
                            binding.containerPromotionForOne.show()
                        }
                    binding.listPromotion.hide()
                    binding.containerDiscount.hide()
                } else {
                    binding.containerPromotionForOne.hide()
                    binding.priceDiscount.text =
                        CurrencyUtils.getPrice(item.cartItemDetails.discount!!.discountsSum ?: 0.0)
                    binding.containerDiscount.show()
                    // showDiscount sets both the list visibility and the arrow: 0° when expanded,
                    // 180° when collapsed.
                    if (item.showDiscount) {
                        binding.arrowExpand.rotation = 0f
                        binding.listPromotion.show()
                    } else {
                        binding.arrowExpand.rotation = 180f
                        binding.listPromotion.hide()
                    }
                    binding.listPromotion.adapter = promotionAdapter
                    promotionAdapter.submitList(item.cartItemDetails.discount!!.promotions)
                    promotionAdapter.notifyDataSetChanged()
                }
            } else {
                binding.promotionsContainer.hide()
            }
        }
        // The click only reports the negated state and the product id. This view changes only when
        // bind runs again with an updated showDiscount.
        binding.containerDiscount.setOnClickListener {
            sliderListener.onClickChangeExpand(!item.showDiscount, item.cartItemDetails.id)
        }
        // After a 50 ms delay on the main thread, the row is closed with animation, so a reused
        // holder does not stay swiped open.
        CoroutineScope(Dispatchers.Main).launch {
            delay(50L)
            binding.root.close(true)
        }
    }

    /**
     * round2 is applied twice to limit floating-point noise before ceil. For example, 3.3333…
     * becomes 3.3333, times 100 gives 333.33, ceil gives 334, and dividing by 100 gives 3.34.
     */
    private fun roundUp(number: Double): Double {
        return ceil((number.round2() * 100).round2()) / 100
    }

    /**
     * The dialog's remove and favourite actions go through the same paths as the row's own remove
     * button and favourite clicks.
     */
    private fun openMoreDialog(
        isFavorite: Boolean,
        basketItem: BasketItem,
        sliderListener: SliderListener,
        product: CartItem
    ) {
        val dialog =
            BasketMoreOptionProductDialog(isFavorite, object : BasketMoreOptionProductDialogListener {
                override fun onClickRemove() {
                    onRemoveClicked(basketItem, sliderListener, product.mapToSliderProduct())
                }

                override fun onClickFavorite() {
                    Timber.v("clicked product_add_to_basket")
                    (sliderListener as SliderProductListener).onClickAddToFavourite(product.mapToSliderProduct())
                }
            })

        dialog.show(fragmentManager, "DIALOG")
    }

    /**
     * Unlike the quantity picker path, this sets the passed BasketItem's quantity to 0 in place,
     * then reports REMOVE with the quantity it had before.
     */
    private fun onRemoveClicked(
        basketItem: BasketItem,
        sliderListener: SliderListener,
        product: SliderProduct
    ) {
        Timber.v("clicked product_remove")
        val prevValue = basketItem.quantity
        basketItem.quantity = 0
        sliderListener.quantityChange(
            ChangeStockActionType.REMOVE,
            basketItem = basketItem,
            sliderProduct = product,
            oldQuantity = prevValue
        )
    }

    /**
     * Price display is handed to PriceViewHelper with the basket settings and this row's old,
     * Omnibus, loyalty and actual price views.
     */
    private fun setPrice(cartItem: CartItem) {
        val splitter = PriceViewHelper(
            context = binding.root.context,
            priceComponentOldPrice = binding.priceComponentOldPrice,
            priceComponentOmnibusPrice = binding.priceComponentOmnibusPrice,
            loyaltyPriceView = binding.priceComponentNewCrm,
            priceComponentSettings = PriceComponentSettings.BASKET,
            newPriceView = binding.priceComponentActualPrice
        )
        splitter.setPriceForProductBasket(cartItem)
    }

    /**
     * The listener is attached after close starts. It removes itself in onClosed, so it handles
     * only this one close.
     */
    private fun closeWithAnimation() {
        binding.root.close(true)
        binding.root.setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
            override fun onClosed(view: SwipeRevealLayout?) {
                super.onClosed(view)
                view?.setSwipeListener(null)
            }
        })
    }

    /**
     * Both favourite icons, the row's and the swipe menu's, are updated together with the matching
     * add or remove text.
     */
    private fun setFavoriteState(isIn: Boolean) {
        if (isIn) {
            binding.favIcon.setImageResource(R.drawable.favourite_basket_icon_red)
            binding.favoriteIcon.setImageResource(R.drawable.favourite_basket_icon_red)
            binding.favoriteText.setText(R.string.content_description_remove_from_favorites)
        } else {
            binding.favIcon.setImageResource(R.drawable.favourite_basket_icon)
            binding.favoriteIcon.setImageResource(R.drawable.favourite_basket_icon)
            binding.favoriteText.setText(R.string.content_description_add_to_favorites)
        }
    }

    /**
     * Truncates toward zero to four decimals. The result is exact only while this * 10000 fits in
     * a Long.
     */
    private fun Double.round2(): Double {
        // For example, 1.23456 times 10000 is 12345.6, which truncates to 12345 and gives 1.2345.
        return (this * 10000).toLong() / 10000.0
    }

    companion object {
        /**
         * Inflates viewholder_product_basket into parent, binds it, and wraps it together with the
         * listener and fragment manager.
         */
        fun create(
            parent: ViewGroup,
            listener: BasketProductListener,
            fragmentManager: FragmentManager
        ): BasketProductViewHolder {
            val binding: ViewholderProductBasketBinding =
                ViewholderProductBasketBinding.bind(parent.inflateLayout(R.layout.viewholder_product_basket))
            return BasketProductViewHolder(binding, listener, fragmentManager)
        }
    }
}
