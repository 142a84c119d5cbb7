/*
 * Tells ListAdapter how to match and compare ItemsShopList entries between two list versions.
 */
package pl.com.ralmetra.centauros.delivery.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemsShopList>() {
    override fun areItemsTheSame(oldItem: ItemsShopList, newItem: ItemsShopList): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemsShopList, newItem: ItemsShopList): Boolean {
        // Only shop numbers are compared. Two non-shop items both give null, so they count as the
        // same content.
        return (oldItem as? ItemsShopList.ShopItemShopList)?.shop?.shopNumber == (newItem as? ItemsShopList.ShopItemShopList)?.shop?.shopNumber
    }

}
