/*
 * Binds one cart product row inside a swipe-reveal layout, filling its image, name, prices,
 * discounts and basket and favourite icons from a RalmetraGoCartItem. Basket, favourite, quantity
 * and navigation taps are passed to the listener; the holder itself changes nothing beyond
 * resetting quantity fields before handing an item on. viewBinderHelper is keyed by product id, so
 * each product keeps its own open or closed swipe state while holders are recycled. After an
 * action from the swiped-open panel, the row closes with animation and then asks the adapter to
 * redraw it through notifyItemChangedListener, so the icons show the new state.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.basket.model.PriceType
import pl.com.ralmetra.centauros.databinding.HolderProductListPlusBinding
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoItemListener

/**
 * Several actions cast listener to SliderProductListener, so the listener passed in is expected to
 * implement that interface as well as RalmetraGoItemListener.
 */
class RalmetraGoProductViewHolder(
    private val binding: HolderProductListPlusBinding,
    private val viewBinderHelper: ViewBinderHelper,
    private val listener: RalmetraGoItemListener,
    private val notifyItemChangedListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * isExpand sets whether the discount list is drawn expanded, and onClickExpand is called when
     * that list asks to extend, so the caller keeps the expanded state between binds.
     */
    fun onBind(product: RalmetraGoCartItem, isExpand: Boolean, onClickExpand: () -> Unit) {
        // Binding by the product id string lets the helper restore this product's swipe position
        // instead of the previous occupant's.
        viewBinderHelper.bind((itemView as SwipeRevealLayout), product.id.toString())
        with(binding) {
            productStockError.hide()
            productNoAvalaible.hide()
            productNoAvalaible.hide()

            // The old drawable is cleared before the async Picasso load so a recycled row does not
            // briefly show another product's picture.
            productImage.setImageDrawable(null)
            // The plus and minus handlers pass the target quantity and the step, so quantity 3
            // gives changeQuantity(product, 4, 1) or changeQuantity(product, 2, -1); the third
            // handler zeroes the quantity and goes through onClickAddToBasket.
            counter.setView(
                product,
                { listener.changeQuantity(product, product.quantity + 1, 1) },
                { listener.changeQuantity(product, product.quantity - 1, -1) },
                {
                    product.quantity = 0
                    (listener as SliderProductListener).onClickAddToBasket(product.toSliderProduct())
                }
            )
            // Only the medium size of the first picture is used; with no pictures the URL passed
            // to fixUrl is empty.
            Picasso.get()
                .load(ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium.orEmpty()))
                .into(productImage)
            // trim removes any whitespace left at the ends of the formatted brand and name.
            productName.text =
                binding.root.context.getString(
                    R.string.product_brand_name,
                    product.brand.orEmpty(),
                    product.name.orEmpty()
                ).trim()
            productPricePerItem.text =
                CurrencyUtils.format(product.price.displayPrice.unitPrice).trim()
            productDescription.text = product.caption.toString()
            productUnit.text = product.unit
            val basketItem = listener.getBasketItem(product.id)
            // A missing basket item, or a temporary one with id -1, shows the product as not in the
            // basket.
            setIconBasketState(basketItem != null && basketItem.id != -1)
            setFavoriteState(listener.isProductFavourite(product.id))
            setFavoriteSateContentDescription(listener.isProductFavourite(product.id))

            // Favourite state is read when the menu is tapped rather than at bind time, so the
            // dialog reflects later changes.
            moreIcon.setOnClickListener {
                openMoreDialog(listener.isProductFavourite(product.id), product)
            }

            // The basket item is looked up again at tap time, so the button toggles: a real item
            // is removed, anything else is added.
            productAddToCart.setOnClickListener {
                val basketItem = listener.getBasketItem(product.id)
                if (basketItem != null && basketItem.id != -1) {
                    // The quantity before zeroing is kept because REMOVE receives it as a separate
                    // argument, e.g. an item with quantity 3 is set to 0 and reported with
                    // oldQuantity 3.
                    val oldQuantity = basketItem.quantity
                    basketItem.quantity = 0
                    listener.quantityChange(
                        ChangeStockActionType.REMOVE,
                        basketItem,
                        product.toSliderProduct(),
                        oldQuantity
                    )
                } else {
                    // A new entry starts at quantity 1 with oldQuantity 0.
                    val tempBasketItem = BasketItem(-1, product.id, 1)
                    listener.quantityChange(
                        ChangeStockActionType.ADD,
                        tempBasketItem,
                        product.toSliderProduct(),
                        0
                    )
                }
                // When the close finishes, the adapter redraws this row so the basket icon matches
                // the new state.
                closeWithAnimation(this@RalmetraGoProductViewHolder.itemView as SwipeRevealLayout)
            }

            productAddToFavorites.setOnClickListener {
                (listener as SliderProductListener).onClickAddToFavourite(product.toSliderProduct())
                closeWithAnimation(binding.root)
            }

            // A row tap fires both the plain click and the shared-element click, the latter using
            // productImage and the same image URL as the row.
            listPlusProduct.setOnClickListener {
                listener.onClickProduct(product.id)
                listener.onClickProductWithTransition(
                    product.id,
                    productImage,
                    ImageUtils.fixUrl(product.pictures?.firstOrNull()?.medium.orEmpty()) ?: ""
                )
            }

            // The transition name is unique per product, e.g. product_42, so the shared-element
            // transition can find this image.
            ViewCompat.setTransitionName(productImage, "product_${product.id}")

            // This button closes the row with animation but does not request a row refresh.
            productRemove.setOnClickListener {
                (listener as SliderProductListener).onClickAddToBasket(product.toSliderProduct())

                binding.root.close(true)
            }
            productStockError.hide()
            productNoAvalaible.hide()
            discountList.onClickExtend = { onClickExpand() }
            discountList.setDiscountList(product.discount, null, isExpand)

            // The third price is the in-app total only when the price type is IN_APPLICATION and
            // 0.0 otherwise; a missing old price becomes 0.0 and a missing last lowest price makes
            // its three fields null.
            PriceViewHelper(
                context = binding.root.context,
                priceComponentOldPrice = binding.regularPriceLabel,
                priceComponentOmnibusPrice = binding.lastLowerPriceLabel,
                loyaltyPriceView = binding.priceComponentNewCrm,
                priceComponentSettings = PriceComponentSettings.BASKET,
                newPriceView = binding.productPrice
            ).setPriceForProduct(
                product.price.displayPrice.total,
                product.price.displayPrice.totalOldPrice ?: 0.0,
                if (product.price.displayPrice.priceType == PriceType.IN_APPLICATION) {
                    product.price.displayPrice.total
                } else {
                    0.0
                },
                product.price.lastLowestPrice?.total,
                product.price.lastLowestPrice?.priceType,
                null,
                1,
                product.price.lastLowestPrice?.price
            )
        }
    }

    /**
     * isIn picks the white basket icon for a product in the basket and the basic basket icon
     * otherwise.
     */
    private fun setIconBasketState(isIn: Boolean) {
        binding.basketIconE.setImageResource(if (isIn) pl.com.ralmetra.centauros.R.drawable.v6_product_activity_basket_icon_white else pl.com.ralmetra.centauros.R.drawable.ic_basketv2)
    }

    private fun setFavoriteState(isIn: Boolean) {
        binding.favIconE.setImageResource(if (isIn) pl.com.ralmetra.centauros.R.drawable.favourite_basket_icon_red else pl.com.ralmetra.centauros.R.drawable.favourite_basket_icon_black)
    }

    /**
     * The accessibility text names the action a tap would perform: remove when already favourite,
     * add otherwise.
     */
    private fun setFavoriteSateContentDescription(isProductFavorite: Boolean) {
        binding.apply {
            productAddToFavorites.contentDescription =
                if (isProductFavorite) binding.root.context.getString(R.string.content_description_remove_from_favorites)
                else binding.root.context.getString(R.string.content_description_add_to_favorites)
        }
    }

    /**
     * Shows a bottom sheet whose favourite entry text and heart icon follow isFavourite. Both
     * entries send their action to the listener and dismiss the dialog. The views are looked up as
     * nullable, so an entry missing from the layout is just skipped.
     */
    private fun openMoreDialog(isFavourite: Boolean, product: RalmetraGoCartItem) {
        binding.root.context?.run {
            val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            dialog.setContentView(R.layout.basket_bottom_sheet_old)
            val favourites: TextView? =
                dialog.findViewById(R.id.basket_bottom_sheet_add_to_favourite)
            val removeFromBasket: TextView? =
                dialog.findViewById(R.id.basket_bottom_sheet_remove)
            if (isFavourite) {
                favourites?.setText(R.string.content_description_remove_from_favorites)
                favourites?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_fill, 0, 0, 0)
            } else {
                favourites?.setText(R.string.content_description_add_to_favorites)
                favourites?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart, 0, 0, 0)
            }
            favourites?.setOnClickListener {
                (listener as SliderProductListener).onClickAddToFavourite(product.toSliderProduct())
                dialog.dismiss()
            }
            removeFromBasket?.text = "Usuń z koszyka"
            removeFromBasket?.setOnClickListener {
                (listener as SliderProductListener).onClickAddToBasket(product.toSliderProduct())
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Starts an animated close, then registers a one-shot listener that removes itself on onClosed
     * and posts the refresh. absoluteAdapterPosition is read when the posted runnable runs, after
     * the close callback has returned.
     */
    private fun closeWithAnimation(view: SwipeRevealLayout) {
        view.close(true)
        view.setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
            override fun onClosed(view: SwipeRevealLayout?) {
                super.onClosed(view)
                view?.setSwipeListener(null)
                view?.post {
                    notifyItemChangedListener(absoluteAdapterPosition)
                }
            }
        })
    }

    companion object {

        /**
         * Inflates the row layout into parent and wraps its binding together with the shared
         * helper, listener and refresh callback.
         */
        fun create(
            parent: ViewGroup,
            viewBinderHelper: ViewBinderHelper,
            listener: RalmetraGoItemListener,
            notifyItemChangedListener: (position: Int) -> Unit
        ): RalmetraGoProductViewHolder {
            val binding = HolderProductListPlusBinding.bind(
                parent.inflateLayout(R.layout.holder_product_list_plus)
            )
            return RalmetraGoProductViewHolder(
                binding,
                viewBinderHelper,
                listener,
                notifyItemChangedListener
            )
        }
    }

}
