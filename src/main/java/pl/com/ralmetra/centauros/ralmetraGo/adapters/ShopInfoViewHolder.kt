/*
 * Shows the shop's city and street in the shop information row.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderRalmetraGoShopInfoBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class ShopInfoViewHolder(val binding: ViewholderRalmetraGoShopInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null shop information leaves whatever text the recycled views already hold; a missing
     * address or field shows as empty text.
     */
    fun bind(shopInformation: ShopInformationV5?) {
        if (shopInformation != null) {
            binding.btShopLocation.city.text = shopInformation.address?.city ?: ""
            binding.btShopLocation.street.text = shopInformation.address?.street ?: ""
        }
    }

    companion object {

        /**
         * Inflates the shop information layout into parent and wraps it in a holder.
         */
        fun create(parent: ViewGroup): ShopInfoViewHolder {
            return ShopInfoViewHolder(
                ViewholderRalmetraGoShopInfoBinding.bind(
                    parent.inflateLayout(
                        R.layout.viewholder_ralmetra_go_shop_info
                    )
                )
            )
        }

    }

}
