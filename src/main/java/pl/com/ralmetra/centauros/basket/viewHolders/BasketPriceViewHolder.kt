/*
 * Fills the basket price summary from an optional PriceInfo: a products row, a discount row with
 * an expandable promotion list, and a total row. The holder keeps no expand state of its own.
 * Tapping the discount row asks the listener to flip the flag, and the arrow and list only follow
 * showDiscount on the next bind. A null PriceInfo hides every section. The delivery row is hidden
 * in both cases, while its tooltip click is still wired to the listener.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.PromotionAdapter
import pl.com.ralmetra.centauros.basket.interfaces.BasketProductListener
import pl.com.ralmetra.centauros.basket.model.PriceInfo
import pl.com.ralmetra.centauros.databinding.ViewholderBasketPriceBinding

class BasketPriceViewHolder(
    val listener: BasketProductListener,
    val binding: ViewholderBasketPriceBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, reused across binds and given the current promotion list on each
     * bind.
     */
    private val promotionAdapter = PromotionAdapter()

    fun bind(priceInfo: PriceInfo?) {
        binding.apply {
            // A null PriceInfo skips this block and falls through to the run block below, which
            // hides every section.
            priceInfo?.let { productsInfo ->
                productsInfo.totalPrice?.let {
                    priceProducts.text = CurrencyUtils.getPrice(it)
                    containerProducts.show()
                } ?: containerProducts.hide()

                // Hidden on both branches, so the delivery row never shows from this holder.
                containerDelivery.hide()
                // An empty promotion list is treated like null: for example, promotion =
                // emptyList() takes the run branch, hiding the discount row and the list.
                productsInfo.promotion?.takeIf { it.isNotEmpty() }?.let {
                    // The discount amount comes from the discount field, not from summing the
                    // promotions shown in the list.
                    priceDiscount.text = CurrencyUtils.getPrice(productsInfo.discount)
                    containerDiscount.show()
                    listPromotion.adapter = promotionAdapter
                    promotionAdapter.submitList(productsInfo.promotion)
                    promotionAdapter.notifyDataSetChanged()
                    containerDiscount.setOnClickListener {
                        // Sends the negation of the current flag: showDiscount = true sends
                        // changeExpand(false).
                        listener.changeExpand(!productsInfo.showDiscount)
                    }

                    // The arrow rotation is 0 when expanded and 180 when collapsed.
                    if (productsInfo.showDiscount) {
                        arrowExpand.rotation = 0f
                        listPromotion.show()
                    } else {
                        arrowExpand.rotation = 180f
                        listPromotion.hide()
                    }
                } ?: run {
                    containerDiscount.hide()
                    listPromotion.hide()
                }

                // This reads the same totalPrice as the products row, so the two rows are shown or
                // hidden together.
                productsInfo.totalPrice?.let {
                    priceTotal.text = CurrencyUtils.getPrice(it)
                    containerTotal.show()
                } ?: containerTotal.hide()

            } ?: run {
                containerProducts.hide()
                containerDelivery.hide()
                containerDiscount.hide()
                listPromotion.hide()
                containerTotal.hide()
            }
            // Set on every bind, including when priceInfo is null.
            deliveryTooltip.setOnClickListener {
                listener.onClickOpenDeliveryInfo()
            }
        }
    }

    companion object {
        /**
         * Inflates viewholder_basket_price under the parent through inflateLayout and wraps it in
         * its generated binding.
         */
        fun create(parent: ViewGroup, listener: BasketProductListener): BasketPriceViewHolder {
            return BasketPriceViewHolder(
                listener,
                ViewholderBasketPriceBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_basket_price)
                )
            )
        }
    }
}
