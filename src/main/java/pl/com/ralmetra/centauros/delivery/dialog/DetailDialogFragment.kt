/*
 * Shows a dialog describing one delivery option, built from either a DeliveryTileV2 or an
 * AvailableDeliveryWithMessage passed in through the setters before the dialog is created.
 * onCreateDialog prefers the tile when it is set. It turns the tile's messages into HTML text,
 * filling price, count and weight placeholders for the courier types, and otherwise uses the
 * delivery's description message. Both objects are saved as Gson JSON in onSaveInstanceState and
 * read back in onCreateDialog, so the same content can be rebuilt after the fragment is recreated.
 */
package pl.com.ralmetra.centauros.delivery.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryWithMessage
import pl.com.ralmetra.centauros.delivery.model.DeliveryTileV2

class DetailDialogFragment : DialogFragment() {

    /**
     * Whenever this is non-null it wins over delivery in onCreateDialog.
     */
    private var deliveryTile: DeliveryTileV2? = null
    private var delivery: AvailableDeliveryWithMessage? = null

    /**
     * Picks the summary message type matching the tile id and returns that message's value. An id
     * outside the five courier and locker types, or a message that is absent, gives an empty
     * string.
     */
    private fun getDeliverySummary(delivery: DeliveryTileV2): String {
        val type = when (delivery.id) {
            DeliveryType.DPD.id -> DeliveryMessagesType.COURIER_DPD_DELIVERY_DETAILS_SUMMARY
            DeliveryType.FedEx.id -> DeliveryMessagesType.COURIER_FEDEX_DELIVERY_DETAILS_SUMMARY
            DeliveryType.Courier.id -> DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_SUMMARY
            DeliveryType.DhlPoints.id -> DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_SUMMARY
            DeliveryType.Inpost.id -> DeliveryMessagesType.INPOST_DELIVERY_DETAILS_SUMMARY
            else -> return ""
        }
        return delivery.listMessages.firstOrNull { it.id == type.type }?.value ?: return ""
    }

    /**
     * Courier and locker tiles give the filled summary, two line breaks, then the description.
     * InShop tiles give the click and collect summary and description joined the same way. A null
     * tile or any other id gives empty text.
     */
    private fun getDeliveryTileDetails(): Spannable {
        // Copied to a local val so the InShop branch can smart-cast it to non-null, which the
        // mutable property would not allow.
        val deliveryTile = deliveryTile

        var text = ""
        if (deliveryTile?.id in setOf(DeliveryType.DPD.id,
                DeliveryType.FedEx.id,
                DeliveryType.Courier.id,
                DeliveryType.DhlPoints.id,
                DeliveryType.Inpost.id)) {
            // The comma replaces the dot, so 12.5 becomes "12.50" and then "12,50".
            val packagesPriceString = formatPrice(deliveryTile!!.packagesPrice, 2).replace(".", ",")
            text += fillPlaceholders(getDeliverySummary(deliveryTile),
                deliveryTile.packagesCount.toString(),
                packagesPriceString,
                formatPrice(deliveryTile.packagesPrice + (deliveryTile.offlinePaymentCharge
                    ?: 0.0), 2).replace(".",
                    ","),
                deliveryTile.productsWeight.toString())
            text += "<br/><br/>"
            text += getDeliveryDescription(deliveryTile)
        } else if (deliveryTile?.id == DeliveryType.InShop.id) {
            text += deliveryTile.listMessages.firstOrNull {
                it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_SUMMARY.type
            }?.value ?: ""
            text += "<br/><br/>"

            text += deliveryTile.listMessages.firstOrNull {
                it.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_DESCRIPTION.type
            }?.value ?: ""

        }
        return SpannableStringBuilder(text)
    }

    /**
     * Both branches use the same deliveryDetailsDescription message, and any other type gives
     * empty text.
     */
    private fun getDeliveryDetails(): Spannable {
        var text = ""
        if (delivery?.type in setOf(DeliveryType.DPD.id,
                DeliveryType.FedEx.id,
                DeliveryType.Courier.id,
                DeliveryType.DhlPoints.id,
                DeliveryType.Inpost.id)) {

            text += "${delivery?.messages?.deliveryDetailsDescription}"

        } else if (delivery?.type == DeliveryType.InShop.id) {
            text += "${delivery?.messages?.deliveryDetailsDescription}"
        }

        return SpannableStringBuilder(text)
    }

    private fun fillPlaceholders(summary: String,
        packagesCount: String,
        packagesPrice: String,
        packagesPricePlusPayment: String,
        productWeight: String): String {

        // @PackagesPricePlusPayment contains @PackagesPrice, so it has to be replaced first
        return summary
            .replace("@PackagesCount", packagesCount)
            .replace("@PackagesPricePlusPayment", packagesPricePlusPayment)
            .replace("@PackagesPrice", "$packagesPrice ")
            .replace("@ProductsWeight", productWeight)
    }

    /**
     * Going through toString hands BigDecimal the short decimal form of the double rather than its
     * exact binary value. So 2.675 rounds HALF_UP to 2.68 instead of 2.67.
     */
    private fun formatPrice(number: Double, decimalPlaces: Int): String {
        return BigDecimal(number.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP).toString()
    }

    /**
     * Works like getDeliverySummary, but selects the matching description message instead of the
     * summary.
     */
    private fun getDeliveryDescription(deliveryTile: DeliveryTileV2): String {
        val type = when (deliveryTile.id) {
            DeliveryType.DPD.id -> DeliveryMessagesType.COURIER_DPD_DELIVERY_DETAILS_DESCRIPTION
            DeliveryType.FedEx.id -> DeliveryMessagesType.COURIER_FEDEX_DELIVERY_DETAILS_DESCRIPTION
            DeliveryType.Courier.id -> DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_DESCRIPTION
            DeliveryType.DhlPoints.id -> DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_DESCRIPTION
            DeliveryType.Inpost.id -> DeliveryMessagesType.INPOST_DELIVERY_DETAILS_DESCRIPTION
            else -> return ""
        }

        return deliveryTile.listMessages.firstOrNull { it.id == type.type }?.value ?: return ""
    }

    /**
     * Must be called before the dialog is created, and restored state replaces this value.
     */
    fun setDelivery(delivery: AvailableDeliveryWithMessage) {
        this.delivery = delivery
    }

    fun setDeliveryTile(deliveryTile: DeliveryTileV2) {
        this.deliveryTile = deliveryTile
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_CentaurosTheme_Dialog)

        // Both deliveryTile and delivery are restored here, and they replace any values set before.
        if (savedInstanceState != null) {
            this.deliveryTile = Gson().fromJson(savedInstanceState.getString("deliveryTile"),
                DeliveryTileV2::class.java)
            this.delivery = Gson().fromJson(savedInstanceState.getString("delivery"),
                AvailableDeliveryWithMessage::class.java)
        }

        if (deliveryTile != null) {
            // Html.fromHtml turns the <br/> tags and any markup inside the messages into formatted
            // text.
            builder.h(Html.fromHtml(getDeliveryTileDetails().toString()))
        } else {
            builder.h(Html.fromHtml(getDeliveryDetails().toString()))
        }

        // Custom title view, centred and bold, with 32 pixels of top padding.
        val customTV = TextView(requireActivity())
        customTV.text = getString(R.string.title_delivery)
        customTV.setPadding(0, 32, 0, 0)
        customTV.typeface = Typeface.DEFAULT_BOLD
        customTV.gravity = Gravity.CENTER
        customTV.textSize = 20f

        builder.k("OK", null)
        builder.e(customTV)

        val dialog = builder.a()
        // getButton only returns buttons once the AlertDialog has been created, so show comes
        // first.
        dialog.show()
        val button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val layoutParams = button.layoutParams
        // Stretching the button to MATCH_PARENT makes it span the full width of the dialog.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        button.layoutParams = layoutParams
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Gson writes a null object as "null", and fromJson reads that back as null, so an unset field
     * stays unset after restoring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("deliveryTile", Gson().toJson(deliveryTile))
        outState.putString("delivery", Gson().toJson(delivery))
    }
}
