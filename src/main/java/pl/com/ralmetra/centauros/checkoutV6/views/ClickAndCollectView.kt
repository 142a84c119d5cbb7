/*
 * Shows the click-and-collect section. If a shop is selected, it shows an availability card with
 * opening hours and the shop address; otherwise it shows a prompt to pick a shop. showAvailability
 * reads shopInformation, openHourInformation and the callback fields when it is called, so assign
 * them first. Both the change-shop and select-shop clicks end in onShopClickListener.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import databinding.ClickAndCollectViewBinding

import pl.com.ralmetra.centauros.basic.extensions.hide as gone
import pl.com.ralmetra.centauros.basic.extensions.show as visible

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

import utils.TextFormatter

class ClickAndCollectView (
    context: Context,
    attrs: AttributeSet?
) : FrameLayout (context, attrs)  {

    val binding by lazy { ClickAndCollectViewBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(binding.root)
    }

    /**
     * Shared by the change-shop and first shop-select buttons.
     */
    var onShopClickListener: () -> Unit = {}
    private fun onShopClicked() {
        onShopClickListener?.invoke()
    }

    private fun onShopSelectClicked() {
        onShopClickListener?.invoke()
    }

    var shopInformation: ShopInformationV5? = null

    fun showAvailability(customerBasketAvailability: ResponseCustomerBasketAvailability) {
        // A null shop switches to the prompt and hides the card and the address block.
        shopInformation?.let { shopInfo ->
            with(binding) {
                cardInfoAvailability.visible()
                clickColectNoShopSelect.gone()
                collectTitle.text = context.getString(R.string.shipping_delivery_collection_locator)
                cardInfoAvailability.showOpenTime(openHourInformation, customerBasketAvailability)
                cardInfoAvailability.onShowNonAvailabilityClickListener = onShowNonAvailabilityClickListener
                cardInfoAvailability.onOpenHoursClickListener = onOpenHoursClickListener
                cardInfoAvailability.onOpenDialog = onOpenDialog
                shopAddressLabel.text = "Adres:"
                // A null post code is passed to the formatter as an empty string; street and city
                // are inserted as they are.
                shopAddress.text = "${shopInfo.address?.street},\n${TextFormatter.formatPostCode(shopInfo.address?.postCode ?: "")} ${shopInfo.address?.city}"
                containerSelectedShopInformation.visible()
            }
        } ?: kotlin.run {
            with(binding) {
                clickColectNoShopSelect.visible()
                cardInfoAvailability.gone()
                containerSelectedShopInformation.gone()
            }
        }

        // Set on every call, replacing earlier listeners, so both buttons are wired in either
        // branch.
        binding.changeShop.setOnClickListener {
            onShopClicked()
        }

        binding.clickColectNoShopSelect.setOnClickListener {
            onShopSelectClicked()
        }
    }

    var onOpenHoursClickListener: () -> Unit = {}

    var onShowNonAvailabilityClickListener: () -> Unit = {}

    var onOpenDialog: () -> Unit = {}

    /**
     * Hours text passed to the card; it is only read inside showAvailability.
     */
    var openHourInformation: String = ""

}
