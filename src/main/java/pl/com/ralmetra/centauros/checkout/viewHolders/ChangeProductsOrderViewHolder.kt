/*
 * Binds one cart item into a RecyclerView card that shows whether the product can still be ordered
 * as placed: image, name, caption and unit, then a status section. The status section is either a
 * dimmed card with an error label, or strike-through "old → new" pairs for stock and price. create
 * inflates the layout and wraps it in a holder, and one of the two bind overloads then fills it.
 * The two-argument bind compares the price with an earlier snapshot of the item, while the
 * one-argument bind compares prices held inside the same item. Every branch sets the card alpha
 * and the visibility of productStockError, containerStock and containerPrice explicitly, because
 * recycled holders would otherwise keep the previous row's state.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.graphics.Paint
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.databinding.ViewholderProductDialogChangeBinding
import pl.com.ralmetra.centauros.productV2.enums.Availability

/**
 * Holds the generated binding for viewholder_product_dialog_change, and all view access goes
 * through it.
 */
class ChangeProductsOrderViewHolder constructor(var binding: ViewholderProductDialogChangeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout into parent's context and binds it, so callers never touch the
         * layout id directly.
         */
        fun create(parent: ViewGroup): ChangeProductsOrderViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_product_dialog_change)

            val binding = ViewholderProductDialogChangeBinding.bind(view)
            return ChangeProductsOrderViewHolder(binding)
        }
    }

    /**
     * oldBasketItemDetails may be null, and in that case the price container stays hidden because
     * there is nothing to compare against.
     */
    fun bind(
        basketItemDetails: CartItem,
        oldBasketItemDetails: CartItem?
    ) {
        binding.productImage.let {
            // Loads the small variant of the first picture through ImageUtils.fixUrl and falls
            // back to ic_allowances_no_photos when loading fails; the !! throws if that drawable
            // cannot be resolved.
            Picasso.get().load(ImageUtils.fixUrl(basketItemDetails.pictures?.firstOrNull()?.small ?: ""))
                .error(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_allowances_no_photos
                    )!!
                ).into(it)
        }

        // Null brand or name becomes empty, so a missing brand leaves a leading space, for example
        // " Drill".
        binding.productName.text = "${basketItemDetails.brand ?: ""} ${basketItemDetails.name ?: ""}"
        binding.productDescription.text = basketItemDetails.caption ?: ""
        binding.productUnit.text = basketItemDetails.unit ?: ""

        // jeżeli przypadek gdy produkt znajduje się w koszyku ale nie jest dostępny online
        if (basketItemDetails.availability == Availability.NOT_AVAILABLE_ONLINE) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.productStockError.text =
                binding.root.context.getString(R.string.not_available_online)
            // Dimming to 40% opacity marks the row as not orderable, and the normal branch resets
            // it to 1f.
            binding.cardView.alpha = 0.4f

            // jeżeli przypadek gdy produkt znajduje sie w koszyku ale ma status nadchodzący
        } else if (basketItemDetails.availability == Availability.UPCOMING) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.productStockError.text =
                binding.root.context.getString(R.string.not_available_available_soon)
            binding.cardView.alpha = 0.4f

            // jeżeli przypadek gdy produkt znajduje się w koszyku i jest dostępny online ale jego stan aktualny wynosi 0
        } else if (basketItemDetails.stockQuantity == 0) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.cardView.alpha = 0.4f

            // jeżeli produkt nie spełnia wyżej wymienionych kryteriów to rozpatrujemy sytuację kiedy zmieniła się cena czy ilosć produktu
        } else {
            // The full opacity and hidden error label undo a dimmed state left by an earlier bind
            // of this recycled holder.
            binding.cardView.alpha = 1f
            binding.productStockError.hide()

            // A shortage is shown only when ordered quantity exceeds stock, for example quantity 5
            // and stock 3 give "5 szt." struck through and "3 szt." beside it, while equal or
            // lower quantity hides the pair.
            if (basketItemDetails.quantity > basketItemDetails.stockQuantity) {
                // OR-ing in the strike-through flag keeps the TextView's other paint flags intact.
                binding.oldStock.paintFlags = binding.oldStock.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.containerStock.show()
                binding.oldStock.text = "${basketItemDetails.quantity} szt."
                binding.newStock.text = "${basketItemDetails.stockQuantity} szt."
            } else {
                binding.containerStock.hide()
            }

            // The pair is shown only when the old snapshot has a total and it differs from the
            // current one, for example 10.00 then 12.00; a null old total hides the pair.
            if (oldBasketItemDetails?.price?.displayPrice?.totalPrice != null && basketItemDetails.price.displayPrice.totalPrice != oldBasketItemDetails.price.displayPrice.totalPrice) {
                binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.containerPrice.show()

                // The old price comes from the snapshot and the new one from the current item,
                // both formatted by CurrencyUtils.getPrice.
                binding.oldPrice.text = CurrencyUtils.getPrice(oldBasketItemDetails.price.displayPrice.totalPrice)
                binding.newPrice.text = CurrencyUtils.getPrice(basketItemDetails.price.displayPrice.totalPrice)
            } else {
                binding.containerPrice.hide()
            }
        }
    }

    /**
     * Uses the same status branches as the two-argument bind, but derives the price change from
     * the item's own price variants instead of an earlier snapshot.
     */
    fun bind(basketItemDetails: CartItem) {
        binding.productImage.let {
            Picasso.get().load(ImageUtils.fixUrl(basketItemDetails.pictures?.firstOrNull()?.small ?: ""))
                .error(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_allowances_no_photos
                    )!!
                ).into(it)
        }

        binding.productName.text = "${basketItemDetails.brand ?: ""} ${basketItemDetails.name ?: ""}"
        binding.productDescription.text = basketItemDetails.caption ?: ""
        binding.productUnit.text = basketItemDetails.unit ?: ""

        // jeżeli przypadek gdy produkt znajduje się w koszyku ale nie jest dostępny online
        if (basketItemDetails.availability == Availability.NOT_AVAILABLE_ONLINE) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.productStockError.text =
                binding.root.context.getString(R.string.not_available_online)
            binding.cardView.alpha = 0.4f

            // jeżeli przypadek gdy produkt znajduje sie w koszyku ale ma status nadchodzący
        } else if (basketItemDetails.availability == Availability.UPCOMING) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.productStockError.text =
                binding.root.context.getString(R.string.not_available_available_soon)
            binding.cardView.alpha = 0.4f

            // jeżeli przypadek gdy produkt znajduje się w koszyku i jest dostępny online ale jego stan aktualny wynosi 0
        } else if (basketItemDetails.stockQuantity == 0) {
            binding.productStockError.show()
            binding.containerStock.hide()
            binding.containerPrice.hide()

            binding.cardView.alpha = 0.4f

            // jeżeli produkt nie spełnia wyżej wymienionych kryteriów to rozpatrujemy sytuację kiedy zmieniła się cena czy ilosć produktu
        } else {
            binding.productStockError.hide()
            binding.cardView.alpha = 1f

            if (basketItemDetails.quantity > basketItemDetails.stockQuantity) {
                binding.oldStock.paintFlags = binding.oldStock.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.containerStock.show()
                binding.oldStock.text = "${basketItemDetails.quantity} szt."
                binding.newStock.text = "${basketItemDetails.stockQuantity} szt."

                // With a stock shortage, the comparison is between displayPrice and
                // displayPriceAvailable, and equal totals mean no price change is shown.
                if (basketItemDetails.price.displayPrice.totalPrice == basketItemDetails.price.displayPriceAvailable.totalPrice) {
                    binding.containerPrice.hide()
                } else {
                    binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.containerPrice.show()

                    // displayPrice is struck through as the old price and displayPriceAvailable is
                    // shown as the new one.
                    binding.oldPrice.text = CurrencyUtils.getPrice(basketItemDetails.price.displayPrice.totalPrice)
                    binding.newPrice.text = CurrencyUtils.getPrice(basketItemDetails.price.displayPriceAvailable.totalPrice)
                }
            } else {
                binding.containerStock.hide()

                // Without a shortage, courierPrice is compared with displayPrice, and a null
                // courierPrice or an equal total hides the price pair.
                if (basketItemDetails.price.courierPrice != null && basketItemDetails.price.courierPrice?.totalPrice != basketItemDetails.price.displayPrice.totalPrice) {
                    binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.containerPrice.show()

                    // The !! holds because the condition above has just checked that courierPrice
                    // is non-null, and here courierPrice is the struck-through old value.
                    binding.oldPrice.text = CurrencyUtils.getPrice(basketItemDetails.price.courierPrice!!.totalPrice)
                    binding.newPrice.text = CurrencyUtils.getPrice(basketItemDetails.price.displayPrice.totalPrice)
                } else {
                    binding.containerPrice.hide()
                }
            }
        }
    }
}
