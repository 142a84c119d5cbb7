/*
 * Shows the payment method chosen in the gift card checkout as one RecyclerView row. bind first
 * hides every section, then picks a branch by payment id: BLIK code entry, BLIK One Click, a
 * saved-card list, a PayPo address summary, an online bank, or a plain payment with a logo. Each
 * branch shows only the containers it needs. User actions go back through GiftCardListener: change
 * and edit clicks, the BLIK action type and every reformatted BLIK code. The BLIK field is
 * reformatted by a TextWatcher that this holder swaps on each bind, with the isUpdating flag
 * stopping the watcher from reacting to its own edits.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.jetbrains.anko.backgroundColor
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentSelectedCheckoutBinding
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.PaymentCardAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.GiftCardItems
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentSelectedViewHolder(val binding: ViewholderPaymentSelectedCheckoutBinding, val listener: GiftCardListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set while formattedBlik rewrites the field, so that onTextChanged ignores changes made by
     * the formatting itself; it is cleared at the end of formattedBlik.
     */
    private var isUpdating = false
    /**
     * Created once per holder and reused by every bindCardList call, so rebinding only submits a
     * new list instead of building a new adapter.
     */
    private val adapter = PaymentCardAdapter(listener)
    /**
     * The BLIK field watcher currently attached, replaced on each bind.
     */
    private var blikTextWatcher: TextWatcher? = null

    /*
    Binding methods
     */

    fun bind(item: GiftCardItems.SelectedPayment) {
        // The holder is recycled across binds, so every optional section is hidden here first and
        // each bind branch re-shows only its own views; otherwise views from the previous payment
        // type would stay visible.
        binding.apply {
            containerBlik.hide()
            containerSimple.hide()
            containerBlikOneClick.hide()
            containerSelectedPayment.hide()
            recyclerViewCard.hide()
            selectedPayment.hide()
            selectedPaymentOnline.hide()
            paypoContainer.hide()

            // Both title views get the same payment string, whichever branch runs below.
            titleBlik.text = root.context.getString(R.string.payment)
            titlePayment.text = root.context.getString(R.string.payment)

            mainView.backgroundColor = root.context.getColor(R.color.transparent)
            shadowDown.hide()

            change.setOnClickListener { listener.onClickChangePayment() }
            changePayment.setOnClickListener { listener.onClickChangePayment() }

            // On the IME Next action, or on an Enter key press, focus is cleared and the soft
            // keyboard hidden, and true consumes the event; any other action returns false so the
            // default handling runs.
            val editorAction = TextView.OnEditorActionListener { v, actionId, event ->
                if ((actionId == EditorInfo.IME_ACTION_NEXT) || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    v.clearFocus()
                    val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    true
                } else {
                    false
                }
            }
            editTextBlik.setOnEditorActionListener(editorAction)

            // Puts back a BLIK code already stored in the payment details, so a rebind does not
            // lose what the user entered.
            item.paymentDetails?.blikCode?.let {
                editTextBlik.setText(it)
            }

            // Dispatch on the payment id. Bank payments through PayU or P24 whose chosen online
            // bank is PayPo show the PayPo address summary instead of the bank logo row.
            when (item.payment.id) {
                PaymentGroup.BLIK.id -> bindBlik(item)
                PaymentGroup.BLIK_ONE_CLICK.id -> bindBlikOneClick(item)
                PaymentGroup.CARD.id -> bindCardList(item)
                PaymentType.BANK_PAYU.id, PaymentType.BANK_P24.id -> if (item.paymentDetails?.paymentOnline?.id == BankId.PayPo.id) {
                    bindPaymentPayPo(item)
                } else {
                    bindPaymentOnline(item)
                }
                else -> bindPayment(item)
            }
        }
    }

    private fun bindPaymentPayPo(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            containerSelectedPayment.show()
            paypoContainer.show()

            // Address parts are looked up by field type in the form, and missing ones become empty
            // strings. For example, street "Main", house number "5", local "2" and city "Town"
            // give "Main 5/2" and, on a second line, the zip code as formatted by
            // FormatUtils.getZipCode followed by "Town". With an empty local, the "/2" part is
            // left out.
            val address = item.paymentDetails?.paymentAddress?.form ?: listOf()

            var street = (address.find { it.fieldType == FieldType.STREET })?.value
            if (street == null) street = ""
            var local = address.find { it.fieldType == FieldType.HOUSE_NUMBER }?.value
            if (local == null) local = ""
            var place = address.find { it.fieldType == FieldType.LOCAL }?.value
            if (place == null) place = ""
            var postcode = address.find { it.fieldType == FieldType.ZIPCODE }?.value
            if (postcode == null) postcode = ""
            val city = (address.find { it.fieldType == FieldType.CITY })?.value ?: ""

            var text = street + " " + local
            if (place.isNotBlank()) {
                text += "/$place"
            }
            text += "\n${FormatUtils.getZipCode(postcode)} $city"

            binding.paypoData.text = text

            editData.setOnClickListener { listener.onClickEditPayPoAddress() }
        }
    }

    private fun bindPaymentOnline(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }
            paymentOnlineName.text = item.paymentDetails?.paymentOnline?.name ?: ""

            // The same drawable serves as the placeholder and the error image; a missing image
            // path is passed to fixUrl as an empty string.
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_allowances_no_photos)
                .error(AppCompatResources.getDrawable(root.context, R.drawable.ic_allowances_no_photos))
            Glide.with(root.context)
                .applyDefaultRequestOptions(requestOptions)
                .load(ImageUtils.fixUrl(item.paymentDetails?.paymentOnline?.imgPath ?: ""))
                .centerInside()
                .into(logoOnline)

            containerSelectedPayment.show()
            selectedPaymentOnline.show()
        }

    }

    private fun bindBlik(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            containerBlik.show()
            containerSimple.show()
            containerInputBlik.show()

            // The BLIK code error follows the item's showError flag on every bind.
            if (item.showError) {
                errorBlik.show()
            } else {
                errorBlik.hide()
            }

            setBlikConfig()
        }
    }

    private fun bindBlikOneClick(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            containerInputBlik.hide()

            // When the details ask to add a new One Click code, the Add option is checked and the
            // code input shown; otherwise the Saved option is checked and the input stays hidden.
            // The listener is told the chosen action type either way.
            if (item.paymentDetails?.addNewBlikOneClick == true) {
                listener.setActionTypeBlikOneClick(true)
                blikOneClickRadioGroupSaved.isChecked = false
                blikOneClickRadioGroupAdd.isChecked = true
                containerInputBlik.show()
            } else {
                listener.setActionTypeBlikOneClick(false)
                blikOneClickRadioGroupSaved.isChecked = true
                blikOneClickRadioGroupAdd.isChecked = false
            }
            containerBlik.show()
            containerBlikOneClick.show()

            // The One Click error appears only when an error is flagged and neither option is
            // checked; otherwise the plain BLIK code error follows showError.
            if (item.showError && !blikOneClickRadioGroupAdd.isChecked && !blikOneClickRadioGroupSaved.isChecked) {
                errorBlikOneClick.show()
            } else {
                errorBlikOneClick.hide()

                if (item.showError) {
                    errorBlik.show()
                } else {
                    errorBlik.hide()
                }
            }
            setBlikConfig()

            // Replaced on every bind. Switching options reports the new action type to the
            // listener and shows the code input only for Add.
            blikOneClickRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                when (checkedId) {
                    blikOneClickRadioGroupAdd.id -> {
                        listener.setActionTypeBlikOneClick(true)
                        containerInputBlik.show()
                    }
                    blikOneClickRadioGroupSaved.id -> {
                        listener.setActionTypeBlikOneClick(false)
                        containerInputBlik.hide()
                    }
                }
            }
        }
    }

    /**
     * Detaches the watcher from the previous bind before attaching a new one. Without this, each
     * rebind would stack another watcher on the same field, and every keystroke would be formatted
     * several times.
     */
    private fun setBlikConfig() {
        blikTextWatcher?.let { binding.editTextBlik.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdating)
                    return

                isUpdating = true

                val textWatcherReference: TextWatcher = this
                formattedBlik(charSequence, before, count, textWatcherReference)
            }
        }
        blikTextWatcher = watcher
        binding.editTextBlik.addTextChangedListener(watcher)
    }

    private fun formattedBlik(charSequence: CharSequence?, before: Int, count: Int, textWatcherReference: TextWatcher) {
        // Spaces and underscores are stripped, leaving only the characters the user typed.
        val cleanString = charSequence.toString().replace(" ", "").replace("_", "")

        val mask = binding.root.context.getString(R.string.format_blik)
        val maskBuilder = StringBuilder(mask)

        var j = 0
        // Typed characters are copied, in order, into mask positions 0–2 and 4–6; position 3 and
        // any unfilled positions keep the mask's own characters. For example, a clean "1234" fills
        // positions 0, 1, 2 and 4.
        for (i in 0 until maskBuilder.length) {
            if (j < cleanString.length) {
                when (i) {
                    0, 1, 2, 4, 5, 6 -> {
                        maskBuilder[i] = cleanString[j]
                        j++
                    }
                }
            }
        }

        // Cursor placement depends on the edit. After an insertion (count > before), the cursor
        // goes to the first underscore left in the result, or to the end if none remain. After a
        // deletion, it steps back over a space just before it. When count equals before, it moves
        // one past the old position, capped at the text length.
        var cursorPosition = binding.editTextBlik.selectionStart
        val nextPosition = cursorPosition + 1

        if (count > before) {
            cursorPosition = maskBuilder.indexOf("_")
            if (cursorPosition == -1) {
                cursorPosition = maskBuilder.length
            }
        }else if(count < before){
            if(cursorPosition > 1 && maskBuilder[cursorPosition - 1] == ' ')
                cursorPosition--
        } else {
            cursorPosition = minOf(nextPosition, maskBuilder.length)
        }

        // The watcher is removed while the formatted text is written, so setText does not fire
        // onTextChanged again, then it is re-attached.
        binding.editTextBlik.removeTextChangedListener(textWatcherReference)
        binding.editTextBlik.setText(maskBuilder)
        binding.editTextBlik.setSelection(cursorPosition)
        binding.editTextBlik.addTextChangedListener(textWatcherReference)

        // The code is reported to the listener on every change, even when incomplete; the error
        // hint is hidden only once all 6 characters are present.
        val cleanPhoneNumber = maskBuilder.toString().replace(" ", "").replace("_", "")
        if (cleanPhoneNumber.length == 6) {
            binding.errorBlik.hide()
        }
        listener.setCodeBlik(cleanPhoneNumber)
        isUpdating = false
    }

    private fun bindCardList(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            // Each saved card becomes a Card entry. An Add entry is appended when the user is
            // logged in or when there are no cards: a guest with 2 cards sees 2 entries, while a
            // logged-in user with 2 cards sees 3. notifyDataSetChanged then forces a full redraw.
            recyclerViewCard.adapter = adapter

            val list = mutableListOf<CheckoutPaymentCard>()
            item.cards?.let { cards -> list.addAll(cards.map { CheckoutPaymentCard.Card(it) }) }

            if (item.loginHelper.isLoged || list.isEmpty()) {
                list.add(CheckoutPaymentCard.Add)
            }

            adapter.submitList(list)
            adapter.notifyDataSetChanged()

            containerSelectedPayment.show()
            recyclerViewCard.show()
        }
    }

    private fun bindPayment(item: GiftCardItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }

            paymentName.text = item.payment.name

            val requestOptions = RequestOptions()
                .placeholder(R.drawable.ic_allowances_no_photos)
                .error(AppCompatResources.getDrawable(root.context, R.drawable.ic_allowances_no_photos))
            Glide.with(root.context)
                .applyDefaultRequestOptions(requestOptions)
                .load(ImageUtils.fixUrl(item.payment.imgPath))
                .centerInside()
                .into(logoPayment)

            containerSelectedPayment.show()
            selectedPayment.show()
        }
    }

    /*
    Statics
     */

    companion object {
        /**
         * Inflates the row layout through the inflateLayout extension, binds it and wraps it in a
         * new holder together with the listener.
         */
        fun create(parent: ViewGroup, listener: GiftCardListener): PaymentSelectedViewHolder {
            val itemDetailsBinding = ViewholderPaymentSelectedCheckoutBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_payment_selected_checkout
                )
            )
            return PaymentSelectedViewHolder(itemDetailsBinding, listener)
        }
    }
}
