/*
 * Summarizes invoice details from the form of an OrderShipping and shows or collapses layout
 * sections with an animated ConstraintSet change. shipping must be assigned before updateViews or
 * updateVisibility runs. updateViews derives the switch state from invoiceTypeId, builds the
 * summary text from form fields whose group matches that type, and then calls updateVisibility.
 * updateVisibility reads the text just written, along with the same filtered fields, to choose
 * between the data wrapper and its placeholder. A user toggle calls changeSwitchListener first and
 * then redraws.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import databinding.InvoiceBinding
import formatting.ZipCodeFormatter
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.OrderShipping
import utils.TextSanitizer

class InvoiceView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding by lazy { InvoiceBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Both the invoice-data and contact-data buttons invoke this one listener; it is set directly
     * or through setChangeContactDataListener.
     */
    var changeiInvoiceDataListener: (() -> Unit)? = null
    var changeSwitchListener: ((isChecked: Boolean) -> Unit)? = null

    init {
        addView(binding.root)
        binding.changeInvoiceDataButton.setOnClickListener { onChangeInvoiceDataClick(it) }
        binding.changeContactDataButton.setOnClickListener { onChangeContactDataClick(it) }
        // updateViews sets isChecked itself, so a state change made there also fires this
        // listener. That calls changeSwitchListener and re-enters updateViews once; the nested
        // pass sets the same value and does not fire again unless the listener changed
        // invoiceTypeId.
        binding.invoiceSwitch.setOnCheckedChangeListener { compoundButton, isCheked ->
            onSwitchCheckedChanged(compoundButton, isCheked)
        }
    }

    private fun onChangeInvoiceDataClick(v: View) {
        changeiInvoiceDataListener?.invoke()
    }

    private fun onChangeContactDataClick(v: View) {
        changeiInvoiceDataListener?.invoke()
    }

    private fun onSwitchCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        // The listener runs before the redraw, so it can update shipping.invoiceTypeId first. With
        // no listener set, toggling the switch does not redraw.
        changeSwitchListener?.let {
            it(isChecked)
            updateViews()
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shipping: OrderShipping

    fun updateViews(){
        Logger.debug("updateViews ${shipping.invoiceTypeId}")
        // Any type id other than the company or person invoice ids counts as no invoice: the
        // switch is turned off and the sections collapse.
        if(shipping.invoiceTypeId != GroupType.INVOICE_COMPANY.invoiceId
            && shipping.invoiceTypeId != GroupType.INVOICE_PERSON.invoiceId){
            binding.invoiceSwitch.isChecked = false
            updateVisibility(false)
            return
        } else {
            binding.invoiceSwitch.isChecked = true
        }
        val invoiceTextBuilder = StringBuilder()
        // A null form is treated as empty, and only fields in the current invoice group are used.
        val list = shipping.form?.filter { it -> it.groupType.invoiceId == shipping.invoiceTypeId } ?: emptyList()
        val filledList = list.filter { it -> it.value.isNotEmpty() }.map { it.value }
        Logger.debug("Start")
        list.forEach {
            Logger.info("${it.groupType} ${it.fieldType} ${it.value}")
        }
        Logger.debug("END")
        // A missing field becomes an empty string; the NIP is used as is and the zip code goes
        // through ZipCodeFormatter.
        val name = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.NAME }?.value ?: "")
        val nip = list.find { it.fieldType == FieldType.NIP }?.value ?: ""
        val zip = list.find { it.fieldType == FieldType.ZIPCODE }?.value?.let { ZipCodeFormatter.format(it) } ?: ""
        val city = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.CITY }?.value ?: "")
        val street = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.STREET }?.value ?: "")
        val houseNumber = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.HOUSENUM }?.value ?: "")
        val localNumber = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.LOCAL }?.value ?: "")
        val firstname = TextSanitizer.sanitize(list.find { it.fieldType == FieldType.FIRST_NAME }?.value ?: "")

        // A company shows only the name line, while a person gets the first name before it.
        // Example for a person: "A", "B", "Polna", "3", local "2", zip "00-001", city "X" gives "A
        // B", "Polna 3/2", "00-001 X" on three lines, plus an empty NIP line.
        if (shipping.invoiceTypeId == GroupType.INVOICE_COMPANY.invoiceId) {
            invoiceTextBuilder.append("$name\n")
        } else {
            invoiceTextBuilder.append("$firstname $name\n")
        }

        invoiceTextBuilder.append("$street $houseNumber")
        if(localNumber.isNotEmpty()) {
            invoiceTextBuilder.append("/$localNumber")
        }
        invoiceTextBuilder.append("\n")
        invoiceTextBuilder.append("$zip $city\n")
        invoiceTextBuilder.append("$nip\n")
        val finalString = invoiceTextBuilder.toString()
        // Trimming removes the trailing newline and the empty lines at either end. If every field
        // is empty, the result is a blank string.
        val trimString = finalString.trim()
        binding.invoiceValue.text = trimString
        updateVisibility(true)
    }

    fun updateVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        val invoiceList = shipping.form?.filter { it -> it.groupType.invoiceId == shipping.invoiceTypeId } ?: emptyList()
        // Cloning keeps the layout's current constraints, so only the visibilities set below
        // change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.invoiceLayout)
        if (visibility == View.GONE) {
            constraintSet.setVisibility(R.id.tv_shipping_invoice_value, View.GONE)
        } else {
            // Jeśli wartość zawiera znaki inne niż białe, zmieniamy widoczność
            if (!binding.invoiceValue.text.isBlank()) {
                constraintSet.setVisibility(R.id.tv_shipping_invoice_value, visibility)
            }
        }
        if (isVisible) {
            // The inner wrapper takes this view's own visibility rather than always VISIBLE.
            constraintSet.setVisibility(R.id.clv_shipping_invoice_view_data_wrapper_inner, this.visibility)
            // Czy którekolwiek pole faktury jest wypełnione
            var useInvoice = false
            // The loop exits on the pass after the first non-empty value, so useInvoice is true
            // exactly when some field has a value, and false for an empty list.
            for(invoice in invoiceList) {
                if (useInvoice) break
                if (invoice.value.isNotEmpty()) {
                    useInvoice = true
                } else {
                    useInvoice = false
                }
            }
            // With filled data, the placeholder replaces the main wrapper; with none, the main
            // wrapper is shown instead.
            if (useInvoice) {
                constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper, View.GONE)
                constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper_placeholder, visibility)
            } else {
                constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper, visibility)
                constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper_placeholder, View.GONE)
            }
        } else {
            // When hidden, the main wrapper, the placeholder and the inner wrapper are all GONE,
            // since visibility is GONE here.
            constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper, View.GONE)
            constraintSet.setVisibility(R.id.clv_shipping_invoice_wrapper_placeholder, visibility)
            constraintSet.setVisibility(R.id.clv_shipping_invoice_view_data_wrapper_inner, View.GONE)
        }
        // The transition must begin before applyTo, or the change would appear without animation.
        TransitionManager.beginDelayedTransition(binding.invoiceLayout)
        constraintSet.applyTo(binding.invoiceLayout)
    }

    fun setChangeContactDataListener(lambda: () -> Unit) {
        changeiInvoiceDataListener = lambda
    }

    fun setChangeSwitchDataListener(lambda: (isChecked: Boolean) -> Unit) {
        changeSwitchListener = lambda
    }
}
