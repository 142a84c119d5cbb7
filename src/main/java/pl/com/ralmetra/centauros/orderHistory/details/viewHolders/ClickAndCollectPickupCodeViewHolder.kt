/*
 * Renders the click-and-collect card of an order's detail list. It shows the pickup code, a
 * pickup-time line whose wording depends on whether pickup has expired, the store's city and
 * address, and buttons to copy the code and plan a route. A parent adapter gets the holder through
 * create and calls bind for each item. Both click handlers forward to the shared
 * OrderHistoryListener, which decides what copying and opening the map do.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryClickAndCollectPickupCodeBinding
import pl.com.ralmetra.centauros.orderHistory.details.interfaces.OrderHistoryListener
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels
import pl.com.ralmetra.centauros.orderHistory.details.model.StoreAddress

class ClickAndCollectPickupCodeViewHolder(
    val binding: ViewholderOrderHistoryClickAndCollectPickupCodeBinding,
    val listener: OrderHistoryListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the layout against the parent and binds it, so the holder's views come from
         * that layout.
         */
        fun create(parent: ViewGroup, listener: OrderHistoryListener): ClickAndCollectPickupCodeViewHolder {
            return ClickAndCollectPickupCodeViewHolder(
                ViewholderOrderHistoryClickAndCollectPickupCodeBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_order_history_click_and_collect_pickup_code)
                ),
                listener
            )
        }
    }

    fun bind(item: OrderHistoryModels.ClickAndCollectPickupCodeModel){

        with(binding){

            // Both time lines start hidden on every bind because holders are reused. Only the
            // branch taken below shows one of them, and neither appears when there is no pickup
            // information.
            informationTime.hide()
            informationTimeExpired.hide()

            item.storeAddress.additionalPickupInformation?.let {
                codeValue.text = it.pickupTokenValue
                // Only an explicit false counts as still valid; a null expiry flag falls through
                // to the expired branch.
                if (it.isPickupTimeExpired == false) {
                    val pickupTimeMessage = it.pickupAvailable?.pickupTimeMessage ?: ""
                    val pickupTimeValue = it.pickupAvailable?.pickupTimeValue ?: ""
                    val pickupTimeMessageDetails = it.pickupAvailable?.pickupTimeMessageDetails ?: ""
                    // Missing parts become empty, so the comma and spaces stay. Example: message
                    // "Pick up by", value "18:00" and details "at the counter" give "Pick up by
                    // 18:00, at the counter", where the message is bolded from 0 to 10.
                    val token = "$pickupTimeMessage $pickupTimeValue, $pickupTimeMessageDetails"

                    val spannableString = SpannableString(token)
                    it.pickupAvailable?.pickupTimeMessage?.let { subStr ->
                        var startIndexOfLink = token.indexOf(subStr)
                        val endIndexOfLink = startIndexOfLink + subStr.length

                        if (startIndexOfLink >= 0) {
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    // indexOf returns the first match, so the value "18:00" is bolded from 11 to
                    // 16. A value whose text also appears inside the message would bold that
                    // earlier occurrence instead.
                    it.pickupAvailable?.pickupTimeValue?.let { subStr ->
                        var startIndexOfLink = token.indexOf(subStr)
                        val endIndexOfLink = startIndexOfLink + subStr.length

                        if (startIndexOfLink >= 0) {
                            spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    informationTime.show()
                    informationTime.text = spannableString
                }else{
                    informationTimeExpired.show()
                    val pickupExpiredMessage = it.pickupExpired?.pickupExpiredMessage ?: ""
                    val pickupExpiredDetails = it.pickupExpired?.pickupExpiredDetails ?: ""
                    val pickupExpiredStatus = it.pickupExpired?.pickupExpiredStatus ?: ""
                    val pickupExpiredMessageDetails = it.pickupExpired?.pickupExpiredMessageDetails ?: ""

                    // The layout is "message - details status messageDetails". Only the status is
                    // coloured below, with primary_400 resolved through the root view's context.
                    val wholeText = "$pickupExpiredMessage - $pickupExpiredDetails $pickupExpiredStatus $pickupExpiredMessageDetails"

                    val spannableString = SpannableString(wholeText)

                    it.pickupExpired?.pickupExpiredStatus?.let { subStr ->
                        val startIndexOfLink = wholeText.indexOf(subStr)
                        val endIndexOfLink = startIndexOfLink + subStr.length

                        if (startIndexOfLink >= 0) {
                            spannableString.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.primary_400)),
                                startIndexOfLink,
                                endIndexOfLink,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    informationTimeExpired.text = spannableString
                }
            }

            city.text = item.storeAddress.city
            address.text = getAddress(item.storeAddress)

            // The elvis branch runs only when storeLocation is null, because the let block ends in
            // setOnClickListener and yields Unit. So the route button is hidden just for stores
            // without coordinates.
            item.storeAddress.storeLocation?.let { coordinatesStore ->
                planRouteButton.show()
                planRouteButton.setOnClickListener {
                    listener.onClickOpenMap(coordinatesStore)
                }
            } ?: planRouteButton.hide()

            copyButton.setOnClickListener{
                // The token is read when the button is tapped, and a missing token is passed on as
                // an empty string rather than null.
                listener.onClickCopy(item.storeAddress.additionalPickupInformation?.pickupTokenValue ?: "")
            }
        }
    }

    /**
     * Builds the street, then " number", then "/local", then a line break and the store name, each
     * only if present. Street "Main", number "5", local "2" and name "Centre" give "Main
     * 5/2\nCentre"; without a number the local part attaches directly, as "Main/2".
     */
    fun getAddress(store: StoreAddress): String {
        var fullStreetNumber = "${store.street}"
        store.streetNumber?.let { streetNnumberStreetNumber ->
            fullStreetNumber = "$fullStreetNumber $streetNnumberStreetNumber"
        }
        store.localNumber?.let { localNumberStreetNumber ->
            fullStreetNumber = "$fullStreetNumber/$localNumberStreetNumber"
        }
        store.name?.let { nameStore -> fullStreetNumber = "$fullStreetNumber\n$nameStore" }
        return fullStreetNumber
    }
}
