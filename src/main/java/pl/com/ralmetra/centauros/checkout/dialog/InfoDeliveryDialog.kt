/*
 * Bottom sheet that explains a chosen delivery and opens at full height. It joins the delivery's
 * summary and description messages into HTML, fills placeholders with the package count, prices
 * and weight, and renders the result. For every delivery type except in-shop it also shows a link
 * to a help page, opened through ActionView and startActivity. The delivery comes in through the
 * constructor, so a recreated instance has none and closes.
 */
package pl.com.ralmetra.centauros.checkout.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.databinding.DialogInfoDeliveryBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper
import timber.log.Timber
import java.math.BigDecimal

class InfoDeliveryDialog(val delivery: DeliveryItem? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogInfoDeliveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInfoDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turned phone, a restored process), the dialog has no delivery
        // and closes.
        if (delivery == null) return dismiss()

        binding.buttonConfirm.setOnClickListener {
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Visibility is set in both branches, so the layout's default does not matter.
        if (delivery.id != DeliveryType.InShop.id) {
            binding.moreInfo.show()
            binding.moreInfo.setOnClickListener {
                openIntentUrl("https://www.shop.example/pomoc#dostawa")
            }
        } else {
            binding.moreInfo.hide()
        }

        // fromHtml renders the <br/> separator and any markup inside the messages.
        binding.description.text = HtmlCompatHelper.fromHtml(prepareText().toString())
    }

    private fun prepareText(): Spannable {

        // The !! relies on onViewCreated returning before this point when delivery is null.
        // Decimal points become commas, so 12.5 becomes 12,5.
        val packagesPrice: String = delivery!!.packagesPrice.toString().replace(".", ",")
        val packagesCount: Int = delivery.packagesCount
        // Adds the offline payment charge, taken as 0 when null, using BigDecimals built from
        // strings, so the sum has no binary float error. For example, 12.5 plus 3.99 gives 16.49,
        // shown as 16,49.
        val packagesPricePlusPayment: String =
            BigDecimal(delivery.packagesPrice.toString())
                .add(BigDecimal((delivery.offlinePaymentCharge ?: 0.00).toString())).toPlainString()
                .replace(".", ",")
        // Weight goes through Float.toString with no comma swap, so 2.5 stays 2.5.
        val productsWeight: Float = delivery.productsWeight

        var message = ""
        message += delivery.messages.deliveryDetailsSummary
        message += "<br/><br/>"
        message += delivery.messages.deliveryDetailsDescription

        return SpannableStringBuilder(
            replace(
                message,
                packagesCount.toString(),
                packagesPrice,
                packagesPricePlusPayment,
                productsWeight.toString()
            )
        )
    }

    private fun replace(
        message: String,
        packagesCount: String = "",
        packagesPrice: String = "",
        packagesPricePlusPayment: String = "",
        productsWeight: String = ""
    ): String {
        var message1 = message
        // @PackagesPricePlusPayment must be replaced before @PackagesPrice, which is its prefix.
        // In the other order it would become the plain price followed by the text PlusPayment.
        message1 = message1.replace("@PackagesCount", packagesCount)
        message1 = message1.replace("@PackagesPricePlusPayment", packagesPricePlusPayment)
        // The plain price is inserted with a trailing space.
        message1 = message1.replace("@PackagesPrice", "$packagesPrice ")
        message1 = message1.replace("@ProductsWeight", productsWeight)
        return message1
    }

    /**
     * Failures to start the activity, such as no app being able to open the link, are logged and
     * otherwise ignored.
     */
    private fun openIntentUrl(url: String) {
        val intent = ActionView(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

}
