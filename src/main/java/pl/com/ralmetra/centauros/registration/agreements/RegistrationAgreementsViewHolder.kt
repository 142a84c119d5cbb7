/*
 * Binds one agreement row: an HTML title, the checkbox state and drawable, an error label, the
 * accessibility description and a long HTML text with tappable links. Clicks on the title or on
 * the row container call the listener. The checkbox gets no listener here, and its checked state
 * comes only from isSelected.
 */
package pl.com.ralmetra.centauros.registration.agreements

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ItemAgreementBinding
import pl.com.ralmetra.centauros.registration.model.Agreement
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class RegistrationAgreementsViewHolder(val binding: ItemAgreementBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once when the holder is created, before any bind swaps in the required drawable, so a
     * recycled row can get the original drawable back.
     */
    private val defaultCheckboxDrawable = CompoundButtonCompat.getButtonDrawable(binding.checkbox)

    fun bind(agreement: Agreement, isSelected: Boolean, isRequiredUnselected: Boolean, listener: (Agreement) -> Unit) {
        binding.title.text = HtmlCompat.fromHtml(agreement.labelHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Hidden from accessibility because its text is folded into the checkbox description, so
        // it is read only once.
        binding.title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.title.setOnClickListener { listener.invoke(agreement) }
        binding.title.movementMethod = SaveMovementCheck()

        // Both branches set a drawable because recycled holders keep their old state. For example,
        // a row last bound as required-unselected gets the default drawable back when it is
        // rebound as satisfied.
        if (isRequiredUnselected) {
            binding.checkbox.setButtonDrawable(R.drawable.checkbox_agreement_selector_required)
        } else {
            binding.checkbox.setButtonDrawable(defaultCheckboxDrawable)
        }
        binding.errorMessageLabel.isVisible = isRequiredUnselected

        binding.checkbox.isChecked = isSelected
        binding.agreementContainer.setOnClickListener { listener.invoke(agreement) }
        if (agreement.required) {
            // %s calls toString on the Spanned title, so styling is dropped. For example, a title
            // "Terms" gives "Terms " followed by the required text.
            binding.checkbox.contentDescription =
                String.format("%s %s", binding.title.text, binding.root.context.getString(R.string.content_description_agreement_required))
        } else {
            binding.checkbox.contentDescription =
                String.format("%s %s", binding.title.text, binding.root.context.getString(R.string.content_description_agreement_not_required))
        }

        // LinkMovementMethod makes the links in the rendered text respond to taps.
        binding.rodoText.movementMethod = LinkMovementMethod.getInstance()
        binding.rodoText.text = HtmlCompatHelper.fromHtml(agreement.longRodoLabel)
    }
}
