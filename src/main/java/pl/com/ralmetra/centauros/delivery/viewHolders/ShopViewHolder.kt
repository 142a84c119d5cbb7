/*
 * Fills one shop card and keeps its open-hours panel in step with a shared LiveData that holds the
 * expanded shop, or null. bind sets the buttons, city, street, distance and hours. It then
 * observes that LiveData, so only the card whose shop equals the current value is expanded.
 * Tapping the hours hands the listener either this shop or null, and the owner of the LiveData
 * decides the result. isFromProduct is fixed per holder and adds the availability bar and the
 * choose label.
 */
package pl.com.ralmetra.centauros.delivery.viewHolders

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.databinding.ShopCardBinding
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class ShopViewHolder(
    val binding: ShopCardBinding,
    private val expandedFullOpenHours: LiveData<ShopInformationV5?>?,
    private val expandOpenHoursListener: (ShopInformationV5?) -> Unit,
    private val isFromProduct: Boolean = false
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the observer added by the last bind, so the next bind can remove it first and the
     * holder keeps one observer at a time.
     */
    private var expandedOpenHoursObserver: Observer<ShopInformationV5?>? = null

    companion object {

        fun create(
            parent: ViewGroup,
            expandedFullOpenHours: LiveData<ShopInformationV5?>?,
            expandOpenHoursListener: (ShopInformationV5?) -> Unit,
            isFromProduct: Boolean = false
        ): ShopViewHolder {
            val binding = shopCardBinding(parent)
            return ShopViewHolder(
                binding,
                expandedFullOpenHours,
                expandOpenHoursListener,
                isFromProduct
            )
        }

        private fun shopCardBinding(parent: ViewGroup) =
            ShopCardBinding.bind(parent.inflateLayout(R.layout.shop_card))
    }

    fun bind(
        item: ItemsShopList.ShopItemShopList,
        onActionClicked: (ShopInformationV5) -> Unit,
        selectedShop: Boolean = false
    ) {
        // Shared by the expand listener and the observer below: the observer writes it, and the
        // listener reads it to choose between expanding and collapsing.
        var expanded = false
        val shop = item.shop
        with(binding) {
            if (selectedShop) {
                actionButton.hide()
                secondaryButton.show()
            } else {
                actionButton.show()
                secondaryButton.hide()
            }
            shopCity.text = shop.address?.city
            if (shop.distance > 0) {
                // Uses one decimal, with the separator from the device's default locale: a
                // distance of 2.36 becomes "2.4 KM" in an English locale.
                shopDistance.text = "%.1f KM".format(shop.distance)
            }
            shopDistance.visibleIfTrue(shop.distance > 0)
            shopAddress.text = shop.address?.street?.trim()
            shopOpenHours.visibleIfTrue(shop.openHours != null)
            shop.openHours?.let {
                shopOpenHours.setOpenHours(it)
                shopOpenHours.setOnExpandChangeListener {
                    // Sends null to collapse when this card is expanded, otherwise this shop. The
                    // card's expanded flag is set only when the observer sees the new value.
                    expandOpenHoursListener(if (expanded) null else shop)
                }
            }
            expandedOpenHoursObserver?.let { expandedFullOpenHours?.removeObserver(it) }
            expandedOpenHoursObserver = Observer<ShopInformationV5?> {
                expanded = shop == it
                shopOpenHours.isExpanded = expanded
            }.also { expandedFullOpenHours?.observeForever(it) }
            if (isFromProduct) {
                productAvailabilityRatingBar.setAvailability(item.productAvailability)
                productAvailabilityRatingBar.show()
            }

            actionButton.text = root.context.getString(
                if (isFromProduct) {
                    R.string.generic_choose
                } else {
                    R.string.show_on_map
                }
            )

            actionButton.setOnClickListener {
                onActionClicked(shop)
            }
        }
    }
}
