/*
 * Fills the voucher details row about what the voucher gives: the first product's name, caption,
 * prices and picture, plus a numbered list of terms. Prices go through PriceViewHelper with
 * tooltips turned off, the terms HTML list is split into numbered paragraph views, and the picture
 * loads through Picasso with a fallback drawable. Product and availability taps go to the optional
 * action listener. Failures while building paragraphs or loading the picture are logged with
 * Timber instead of thrown.
 */
package pl.com.ralmetra.centauros.voucher.viewHolders

import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.databinding.ViewHolderVoucherWhatsNowBinding
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherDetailsActionListener
import pl.com.ralmetra.centauros.voucher.adapter.VoucherDetailsAdapter.VoucherWhatsOnHolder
import pl.com.ralmetra.centauros.voucher.views.WhatsNowSingleParagraphView

import timber.log.Timber

class VoucherWhatsNowViewHolder(
    val binding: ViewHolderVoucherWhatsNowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        voucherWhatsOnHolder: VoucherWhatsOnHolder,
        voucherDetailsActionListener: VoucherDetailsActionListener?
    ) {
        // Without a first product the row is left exactly as it was, since bind returns before
        // touching any view.
        val product = voucherWhatsOnHolder.couponDetails.products?.getOrNull(0) ?: return
        // Header and description show only while the voucher is active.
        binding.headerText.visibility = if (voucherWhatsOnHolder.isVoucherActive()) {
            View.VISIBLE
        } else View.GONE
        binding.descriptionText.visibility = if (voucherWhatsOnHolder.isVoucherActive()) {
            View.VISIBLE
        } else View.GONE

        // A null name leaves a trailing space, e.g. brand Acme gives "Acme ".
        binding.productName.text = "${product.brand} ${product.name ?: ""}"
        binding.productDescription.text = product.caption
        PriceViewHelper(
            context = binding.root.context,
            priceComponentActualPrice = binding.productPrice,
            priceComponentOldPrice = binding.regularPriceLabel,
            priceOldPrice = null,
            priceComponentOmnibusPrice = binding.lastLowerPriceLabel,
            loyaltyPriceView = binding.priceComponentNewCrm,
            imageView = null,
            priceComponentSettings = PriceComponentSettings
                .DEFAULT
                .apply { this.toolTip = false }
        ).setPriceForProduct(
            PriceViewHelper.generateSliderProduct(
                /*oldPrice:*/ product.oldPrice,
                /*price:*/ product.price,
                /*loyaltyPrice:*/ product.loyaltyPrice,
                /*lastLowestPrice:*/ product.lastLowestPrice,
                /*lastLowestPriceType:*/ product.lastLowestPriceType,
                /*cmpType:*/ product.cmpType
            )
        )
        // Strips list tags and turns each item end into a separator, e.g.
        // "<ol><li>A</li><li>B</li></ol>" becomes "A|B|" and splits to A, B and an empty string.
        val bullets = (voucherWhatsOnHolder.couponDetails.termsAndConditions?.trimEnd() ?: "")
            .replace("<ol>", "")
            .replace("</ol>", "")
            .replace("<li>", "")
            .replace("</li>", "|")
            .split("|")
        // Clears paragraphs from an earlier bind before adding the new ones.
        binding.descriptionText.removeAllViews()
        // An exception stops adding paragraphs; those already added stay.
        try {
            // Empty pieces add no view but still consume an index, so numbers follow split
            // positions.
            bullets.forEachIndexed { index, s ->
                if (s.isNotEmpty()) {
                    binding.descriptionText.addView(
                        WhatsNowSingleParagraphView(binding.root.context).apply {
                            setView(number = index + 1, paragraphText = s)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        binding.productContainer.setOnClickListener {
            voucherDetailsActionListener?.onClickProduct(product.id)
        }
        binding.productAvailability.setOnClickListener {
            voucherDetailsActionListener?.checkProductAvailability(product.toProduct())
        }

        try {
            // If the picture fails to load, the bundled no-photo drawable is shown.
            Picasso.get()
                .load(ImageUtils.fixUrl(product.picture))
                .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos)!!)
                .noFade()
                .into(binding.productImage)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
