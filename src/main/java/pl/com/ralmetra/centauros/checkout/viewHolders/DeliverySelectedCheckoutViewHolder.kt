/*
 * Binds the checkout row for the chosen delivery method: the method name with a tooltip icon, the
 * price, the logo, product availability, and a pickup-point panel picked by delivery id. bind
 * fills the shared parts and wires the CheckoutListener callbacks. It then calls setInformation,
 * which hides every point container and resets the title before one of the set methods shows the
 * panel that matches the delivery type. Rows are recycled, so that reset has to run first or a
 * panel from an earlier item would stay visible. create inflates the layout and wraps its binding.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.PointType
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.databinding.ViewholderDeliverySelectedSimpleCheckoutBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType

class DeliverySelectedCheckoutViewHolder(
    val binding: ViewholderDeliverySelectedSimpleCheckoutBinding,
    val listener: CheckoutListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CheckoutItems.SelectedDelivery) = with(binding) {
        // The note needs both a food order and locker-type details. Otherwise it is hidden
        // explicitly so a recycled view does not keep the previous row's note.
        if (item.isFood && item.details.isLockerType()) {
            additionalInfoDelivery.text = item.delivery.messages.pickupRecommendation
            additionalInfoDeliveryContainer.show()
        } else {
            additionalInfoDeliveryContainer.hide()
        }
        val name = item.delivery.messages.name
        // Two spaces are appended and the span covers only index name.length+1, the second space,
        // so one plain space separates the name from the icon. For example, the name "Kurier" (6
        // chars) becomes an 8-char string and the icon replaces index 7.
        val imageHint = SpannableString("$name  ")
        // ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size. If
        // the drawable is null, the name shows without an icon and this call sets no tooltip click
        // listener.
        ContextCompat.getDrawable(root.context, R.drawable.redesign23_tooltip)?.apply {
            setBounds(0,0,intrinsicWidth,intrinsicHeight)
            imageHint.setSpan(ImageSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM),
                name.length+1, name.length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The binding is qualified because the local val name (a String) would otherwise
            // shadow binding.name.
            this@DeliverySelectedCheckoutViewHolder.binding.name.isClickable = true
            this@DeliverySelectedCheckoutViewHolder.binding.name.setOnClickListener {
                listener.onClickToolTip(item.delivery)
            }
        }
        this@DeliverySelectedCheckoutViewHolder.binding.name.text=imageHint
        val price = CurrencyUtils.format(item.delivery.packagesPrice)
        // Only in-shop pickup gets the "od " prefix. If format returns "X", the cost reads "od X".
        this@DeliverySelectedCheckoutViewHolder.binding.cost.text = if (item.delivery.id == DeliveryType.InShop.id) "od $price" else price
        // The same no-photo drawable serves as both placeholder and error image. A null imgPath is
        // passed on as an empty string.
        Glide.with(root.context)
            .applyDefaultRequestOptions(RequestOptions()
                .placeholder(R.drawable.ic_allowances_no_photos)
                .error(AppCompatResources.getDrawable(root.context, R.drawable.ic_allowances_no_photos)))
            .load(ImageUtils.fixUrl(item.delivery.messages?.imgPath.orEmpty()))
            .centerInside()
            .into(this@DeliverySelectedCheckoutViewHolder.binding.icon)
        // An active calendar hides the availability view. Otherwise it gets the basket
        // availability, and its expand click is routed to the listener.
        if (item.calendarIsActive) productsAvailability.hide() else {
            productsAvailability.setData(item.customerBasketAvailability, false, delivery = item.delivery)
            productsAvailability.onClickExpend = { listener.onClickExpendNotAvailableProduct() }
        }
        setInformation(item)
        // Listeners are replaced on every bind so each lambda captures the current item.
        change.setOnClickListener {
            listener.onClickChangeDelivery()
        }
        changeSelectedPoint.setOnClickListener {
            listener.onClickChangePoint(item.delivery)
        }
    }

    /**
     * Every point container and the change link start hidden with the generic delivery title. If
     * the id matches no case, or the matching details are null, the row keeps only that default
     * state.
     */
    private fun setInformation(item: CheckoutItems.SelectedDelivery) = with(binding) {
        containerClickAndCollect.hide()
        containerInpost.hide()
        containerDhl.hide()
        changeSelectedPoint.hide()
        changeSelectedPoint.setUnderlineText()
        titleSection.setText(R.string.title_activity_delivery)
        when (item.delivery.id) {
            DeliveryType.InShop.id -> {
                item.details.shopInformation?.let {
                    setClickAndCollect(it)
                }
            }
            DeliveryType.Inpost.id -> {
                item.details.inpostPoint?.let {
                    setInpost(it)
                }
            }
            DeliveryType.DhlPoints.id -> {
                item.details.dhlPoint?.let {
                    setDhl(it)
                }
            }
            DeliveryType.Orlen.id -> {
                item.details.orlenPoint?.let {
                    setOrlen(it)
                }
            }
        }
    }

    /**
     * Only non-null fields are written, trimmed, so a null city or street leaves whatever text the
     * view already had.
     */
    private fun setClickAndCollect(shop: ShopInformation) = with(binding) {
        titleSection.setText(R.string.title_pick_up_location)
        containerClickAndCollect.show()
        changeSelectedPoint.text = root.context.getString(R.string.change_other_shop)
        changeSelectedPoint.show()
        shop.openHours?.let {
            binding.openHoursDetails.setData(it)
        }
        shop.address?.city?.let {
            addressCity.text = it.trim()
        }
        shop.address?.street?.let {
            addressStreet.text = it.trim()
        }

    }

    private fun setInpost(point: InpostPoint) = with(binding) {
        titleSection.setText(R.string.title_pick_up_location)
        containerInpost.show()
        changeSelectedPoint.text = root.context.getString(R.string.change_other_inpost)
        changeSelectedPoint.show()
        // An unknown point type gives an empty heading instead of leaving the old text.
        inpostHead.text = when (point.pointType) {
            PointType.ParcelPoint.id -> root.context.getString(R.string.inpost_parcel_point)
            PointType.ParcelLocker.id -> root.context.getString(R.string.inpost_locker_point)
            else -> ""
        }
        // A null name becomes an empty string, which clears text left from a recycled row.
        inpostName.text = point.name?.trim() ?: ""
        inpostAddress.text = point.getAddress()
        point.openingHoursStandarized?.let {
            inpostOpenHoursDetails.setData(it)
        }
    }

    private fun setDhl(point: DhlPoint) = with(binding) {
        titleSection.setText(R.string.title_pick_up_location)
        containerDhl.show()
        changeSelectedPoint.text = root.context.getString(R.string.change_other_dhl)
        changeSelectedPoint.show()
        dhlHead.text = point.name?.trim() ?: ""
        dhlAddress.text = point.getAddress()
        point.openingHoursStandarized?.let {
            dhlOpenHoursDetails.setData(it)
        }
        // The plain hours view is hidden in favour of the detailed one, whether or not
        // openingHoursStandarized supplied data.
        dhlOpenHours.hide()
        dhlOpenHoursDetails.show()
    }


    // Orlen points are shown in the DHL section of the layout
    private fun setOrlen(point: OrlenPoint) = with(binding) {
        titleSection.setText(R.string.title_pick_up_location)
        containerDhl.show()
        // Orlen also reuses the DHL change-link text and the DHL header, address and hours views.
        changeSelectedPoint.text = root.context.getString(R.string.change_other_dhl)
        changeSelectedPoint.show()
        dhlHead.text = point.name?.trim() ?: ""
        dhlAddress.text = point.getAddress()
        point.openingHoursStandarized?.let {
            dhlOpenHoursDetails.setData(it)
        }
        dhlOpenHours.hide()
        dhlOpenHoursDetails.show()
    }

    companion object {
        /**
         * The layout is inflated against parent, and a new holder is returned with the given
         * listener.
         */
        fun create(parent: ViewGroup, listener: CheckoutListener): DeliverySelectedCheckoutViewHolder {
            val binding = ViewholderDeliverySelectedSimpleCheckoutBinding.bind(parent.inflateLayout(
                layoutId = R.layout.viewholder_delivery_selected_simple_checkout
            ))
            return DeliverySelectedCheckoutViewHolder(binding, listener)
        }
    }
}
