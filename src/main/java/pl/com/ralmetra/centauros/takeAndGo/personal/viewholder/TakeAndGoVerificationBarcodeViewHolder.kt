/*
 * Renders the order's bar code as a CODE_128 image through Glide and prints the same code as text
 * under it. The companion create inflates the item layout into a parent and wraps the binding.
 * bind then fills both views from one VerificationBarCode item, reading the code through the
 * nullable chain item, order response, barCode.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.databinding.ItemVerificationAgeBarcodeBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationBarcodeViewHolder(val binding: ItemVerificationAgeBarcodeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(verificationBarCode: VerificationAgeItem.VerificationBarCode?) {

        // If any link of the chain is null, let is skipped and Glide's load receives null in place
        // of a Barcode model. Otherwise the string is wrapped with the CODE_128 format, and Glide
        // draws it into cardBarcodeImage.
        GlideApp.with(binding.root.context)
            .load(verificationBarCode?.takeAndGoOrderResponse?.barCode?.let { Barcode(it, BarcodeFormat.CODE_128) })
            .into(binding.cardBarcodeImage)


        // This reads the same nullable chain as the image, so the label and the image always come
        // from one value.
        binding.cardNumberLabel.text = verificationBarCode?.takeAndGoOrderResponse?.barCode
    }

    private fun setMessage(takeAndGoMessage: TakeAndGoMessages): String {
        return takeAndGoMessage.value
    }


    companion object {
        /**
         * This inflates item_verification_age_barcode with inflateLayout, binds the view and wraps
         * the binding in a new holder.
         */
        fun create(parent: ViewGroup): TakeAndGoVerificationBarcodeViewHolder {
            return ItemVerificationAgeBarcodeBinding.bind(parent.inflateLayout(R.layout.item_verification_age_barcode)).run {
                TakeAndGoVerificationBarcodeViewHolder(this)
            }
        }
    }
}
