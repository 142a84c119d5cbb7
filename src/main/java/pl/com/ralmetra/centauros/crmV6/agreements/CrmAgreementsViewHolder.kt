/*
 * Draws one agreement row: the HTML label, the checkbox, a required-style checkbox with an error
 * label when a required agreement is left unticked, and an accessibility description. Both the
 * title and the whole row send clicks to the listener. The checkbox state comes from isSelected,
 * supplied by the adapter, and is written back to agreement.checked, so the model object matches
 * what is on screen.
 */
package pl.com.ralmetra.centauros.crmV6.agreements

import android.view.View
import android.graphics.drawable.Drawable
import androidx.core.text.HtmlCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ItemAgreementBinding
import pl.com.ralmetra.centauros.profile.model.UserAgreement

internal class CrmAgreementsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val binding: ItemAgreementBinding by lazy {
        ItemAgreementBinding.bind(view)
    }
    /**
     * Captured once, at construction, so a recycled holder that showed the required drawable can
     * go back to the original look.
     */
    private val defaultCheckboxDrawable: Drawable? =
        CompoundButtonCompat.getButtonDrawable(binding.checkbox)

    fun bind(
        agreement: UserAgreement,
        isSelected: Boolean,
        isRequiredUnselected: Boolean,
        listener: (UserAgreement) -> Unit
    ) {
        binding.apply {
            // A null label shows as empty text. Flag 0 is the legacy HTML parsing mode.
            title.text = HtmlCompat.fromHtml(agreement.labelHtml ?: "", 0)
            title.setOnClickListener {
                listener(agreement)
            }
            title.movementMethod = SaveMovementCheck()

            checkbox.isChecked = agreement.checked

            root.setOnClickListener {
                listener(agreement)
            }

            // Both branches set the drawable, because holders are reused and would otherwise keep
            // the previous row's style.
            if (isRequiredUnselected) {
                checkbox.setButtonDrawable(R.drawable.checkbox_agreement_selector_required)
            } else {
                checkbox.setButtonDrawable(defaultCheckboxDrawable)
            }

            errorMessageLabel.visibility = if (isRequiredUnselected) View.VISIBLE else View.GONE

            // isSelected decides the final checked state, overriding the value set from
            // agreement.checked above.
            checkbox.isChecked = isSelected
            agreement.checked = checkbox.isChecked
            root.setOnClickListener {
                listener(agreement)
            }

            // Cleared for optional agreements, so a recycled row does not keep the required
            // description.
            if (agreement.required) {
                checkbox.contentDescription = root.context.getString(R.string.content_description_crm_agreement_required)
            } else {
                checkbox.contentDescription = null
            }
        }
    }
}
