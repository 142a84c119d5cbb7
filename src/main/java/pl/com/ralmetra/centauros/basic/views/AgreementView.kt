/*
 * Shows one UserAgreement as a checkbox with an HTML label and an optional error text by inflating
 * a layout into itself. Every constructor and setAgreement call fillView, which clears the
 * children, inflates one of two layouts chosen by the style flag, rebinds and, once an agreement
 * is set, fills state and listeners. Checkbox changes are written back into the agreement, flip a
 * pending-change flag and go to an external listener. reverseChanges uses that flag to undo one
 * outstanding toggle.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.SaveMovementCheck
import pl.com.ralmetra.centauros.databinding.ViewAgreementBinding
import pl.com.ralmetra.centauros.profile.model.UserAgreement

/**
 * [AgreementView] to klasa widoku zawierającego
 * szatę graficzną checkboxa dla klasy [UserAgreement]
 */

class AgreementView : LinearLayout, CompoundButton.OnCheckedChangeListener {

    /**
     * Reassigned on every fillView, so views taken from an earlier binding no longer belong to
     * this layout.
     */
    lateinit var binding: ViewAgreementBinding

    /**
     * At construction no agreement is set and the style flag is false, so only the default layout
     * is inflated.
     */
    constructor(context: Context?) : super(context) {
        fillView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        fillView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        fillView()
    }

    /**
     * While null, fillView attaches no listeners and onCheckedChanged ignores events.
     */
    private var userAgreement: UserAgreement? = null

    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Flips on each toggle, so it is true only after an odd number of changes, for example one
     * toggle gives true and a second gives false.
     */
    var isValueChanged = false
        private set

    private var setRossneStyle = false

    fun setAgreement(userAgreement: UserAgreement) {
        this.userAgreement = userAgreement
        fillView()
    }

    /**
     * Only stores the flag; it takes effect at the next fillView, so it must be called before
     * setAgreement.
     */
    fun setRossneStyle(isRossneStlye: Boolean) {
        setRossneStyle = isRossneStlye
    }

    fun setVisibilityCheckbox(isLogged: Boolean, setCenter: Boolean) {
        // The checkbox is shown to guests and hidden for logged-in users.
        if (!isLogged) {
            binding.agreementCheck.visibility = View.VISIBLE
        } else {
            binding.agreementCheck.visibility = View.GONE
        }

        if (setCenter) {
            binding.agreementText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            binding.agreementText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    private fun fillView() {
        // Without this, each refill would stack another copy of the layout inside the view.
        removeAllViews()
        if (setRossneStyle) {
            inflate(context, R.layout.view_agreement_rossne, this)
        } else {
            inflate(context, R.layout.view_agreement, this)
        }
        binding = ViewAgreementBinding.bind(this)

        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The margins of 10 are raw pixels, and these params replace any set from XML on every
        // refill.
        lp.setMargins(0, 10, 0, 10)
        layoutParams = lp

        userAgreement?.apply {
            // Set before the listener is attached, so restoring the saved state fires no change
            // event.
            binding.agreementCheck.isChecked = checked
            visibility = if (visible) View.VISIBLE else View.GONE
            if (required) {
                binding.agreementText.text = Html.fromHtml(labelHtml)
                // Adds the required or optional note to the label text for accessibility.
                binding.agreementCheck.contentDescription = "${binding.agreementText.text}" + " ${context.getString(R.string.content_description_basket_agreement_required)}"
            } else {
                Html.fromHtml(labelHtml)
                binding.agreementText.text = Html.fromHtml(labelHtml)
                binding.agreementCheck.contentDescription = "${binding.agreementText.text}" + " ${context.getString(R.string.content_description_basket_agreement_not_required)}"
            }
            binding.agreementCheck.setOnCheckedChangeListener(this@AgreementView)
            binding.agreementText.setOnClickListener {
                // A tap on the label goes through the same checkbox listener path as a direct tap.
                binding.agreementCheck.performClick()
            }
            binding.agreementText.movementMethod = SaveMovementCheck()
        }
    }

    fun setError(error: String?) {
        val agreementError = binding.agreementError
        // A null error hides the error text, anything else shows it; nothing happens when the
        // layout has no error view.
        if (agreementError != null) {
            if (error == null) agreementError.visibility = GONE else {
                agreementError.visibility = VISIBLE
                agreementError.text = error
            }
        }
    }

    fun changeValue() {
        isValueChanged = !isValueChanged
    }

    fun reverseChanges() {
        if (isValueChanged) {
            // Setting isChecked fires onCheckedChanged, which writes the restored value back,
            // notifies the external listener and flips the flag once more, so it is reset to false
            // afterwards.
            binding.agreementCheck.isChecked = !binding.agreementCheck.isChecked
            isValueChanged = false
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        userAgreement?.apply {
            checked = isChecked
            changeValue()
            onCheckedChangeListener?.apply { onCheckedChanged(compoundButton, isChecked) }
        }
    }
}
