/*
 * Binds the price summary row. bind writes the formatted total price and shows the discount list
 * only when it has entries, wiring that list's expand callback back to the adapter.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderRgoDiscountListBinding
import pl.com.ralmetra.centauros.ralmetraGo.model.DiscountList

class RalmetraGoDiscountViewHolder(val binding: ViewholderRgoDiscountListBinding) :  RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) =
                RalmetraGoDiscountViewHolder(ViewholderRgoDiscountListBinding.bind(parent.inflateLayout(R.layout.viewholder_rgo_discount_list)))
    }

    fun bind(totalPrice: Double, discountList: DiscountList?, isExpand: Boolean, onClickExpand: () -> Unit) {
        binding.run {
            // getPrice always shows two decimals, so 12.5 gives "12,50 zł" or "12.50 zł",
            // depending on the default locale's decimal separator.
            totalProductValue.text = getPrice(totalPrice)
            // A null list, null discounts, or an empty discount list hides the view with GONE, so
            // it takes no space.
            if(!discountList?.discounts.isNullOrEmpty()) {
                    discountLists.onClickExtend = { onClickExpand() }
                    discountLists.setDiscountList(discountList, "Suma rabatów", isExpand, 14)
                    discountLists.show()
                } else {
                    discountLists.visibility = View.GONE
                }
            }
        }

        fun getPrice(price: Double): String {
            return String.format("%s zł", DecimalFormat("#0.00").format(price))
        }
    }
