/*
 * Binds one CardBannerItem into a recycled card view. bind sets visibility by viewType first, then
 * the background, then either fills the content fields with points and logo or, for BANNER, makes
 * the whole card clickable. Because holders are reused, each branch resets what another type may
 * have set, such as the root click listener.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.network.model.CardBannerType
import pl.com.ralmetra.centauros.dashboard.network.model.CardBannerType.CONTENT_HELP_MODULE
import pl.com.ralmetra.centauros.dashboard.network.model.CardBannerType.CONTENT_ROSSNE
import pl.com.ralmetra.centauros.databinding.ViewholderCardBannerBinding

class CardBannerViewHolder(val binding: ViewholderCardBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cardBannerItem: CardBannerItem) {
        // Runs first so that a holder reused from another type shows or hides the text, points and
        // logo views before they are filled.
        setVisibility(cardBannerItem.viewType)
        // A URL takes priority over a resource id. With neither, the background from the previous
        // bind stays.
        when {
            cardBannerItem.backgroundUrl != null -> setBackgroundFromUrl(cardBannerItem.backgroundUrl)
            cardBannerItem.backgroundResId != null -> setBackgroundFromResId(cardBannerItem.backgroundResId)
        }

        when (cardBannerItem.viewType) {
            CONTENT_ROSSNE, CONTENT_HELP_MODULE -> {
                binding.description.text = cardBannerItem.description
                binding.linkButton.text = cardBannerItem.buttonText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                binding.linkButton.setOnClickListener { cardBannerItem.onClick?.invoke() }
                // Clears a whole-card click left over from a BANNER bind, so only the link button
                // reacts.
                binding.root.setOnClickListener(null)
                setPointsLabelByType(cardBannerItem)
            }
            CardBannerType.BANNER -> binding.root.setOnClickListener { cardBannerItem.onClick?.invoke() }
        }
    }

    private fun setVisibility(viewType: CardBannerType) {
        val visibility = if (viewType == CONTENT_ROSSNE || viewType == CONTENT_HELP_MODULE) View.VISIBLE else View.GONE
        binding.pointsLabel.visibility = visibility
        binding.pointsValue.visibility = visibility
        binding.description.visibility = visibility
        binding.linkButton.visibility = visibility
        binding.logo.visibility = visibility
    }

    private fun setPointsLabelByType(cardBannerItem: CardBannerItem) {
        binding.pointsValue.text = prepareSpannableValue(
            value = cardBannerItem.points?.toString().orEmpty(),
            currency = when (cardBannerItem.viewType) {
                // The percent sign appears only when there is a points value; without one, the
                // text is a single space.
                CONTENT_ROSSNE -> if (cardBannerItem.points != null) "%" else ""
                CONTENT_HELP_MODULE -> "PKT."
                else -> ""
            }
        )
        if (cardBannerItem.viewType == CONTENT_ROSSNE) {
            // Overwrites the description set in bind for ROSSNE cards, choosing between two fixed
            // texts by inRossneCiaza.
            binding.description.text = if (cardBannerItem.inRossneCiaza) {
                "Na zakupy dla mamy i dziecka."
            } else {
                "Na zakupy dla dziecka."
            }
        }
        binding.pointsLabel.text = cardBannerItem.pointsLabelText
        // A value of 0 removes any logo background for other types.
        binding.logo.setBackgroundResource(when (cardBannerItem.viewType) {
            CONTENT_ROSSNE -> R.drawable.card_rossne_logo
            CONTENT_HELP_MODULE -> R.drawable.card_help_module_logo
            else -> 0
        })
    }

    private fun prepareSpannableValue(value: String, currency: String) = SpannableString("$value $currency").apply {
        // Shrinks the space and the currency to 70% size. For value "120" and currency "PKT.", the
        // text is "120 PKT." and the span covers indices 3 to 8.
        setSpan(RelativeSizeSpan(0.7f), value.length, value.length + currency.length + 1, 0)
    }

    private fun setBackgroundFromUrl(backgroundUrl: String) {
        Picasso.get().load(backgroundUrl).into(binding.background)
    }

    private fun setBackgroundFromResId(backgroundResId: Int) {
        binding.background.setBackgroundResource(backgroundResId)
    }
}
