/*
 * Renders the selected payment method on the checkout screen and forwards the user's actions on it
 * to CheckoutListener. bind first hides every payment container and sets the title and background
 * for a first or a second payment, then dispatches on the payment type id to one bind method,
 * which reveals only its own container. BLIK input is reformatted live by one TextWatcher attached
 * at most once per holder, which fills digits into the format_blik mask and reports the stripped
 * code through setCodeBlik. The isUpdating and isBlikWatcherAdded flags live on the holder, so
 * they carry over when a recycled holder is bound again.
 */
package pl.com.ralmetra.centauros.checkout.viewHolders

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
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.adapters.PaymentCardAdapter
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentSelectedCheckoutBinding
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentSelectedCheckoutViewHolder(
        val binding: ViewholderPaymentSelectedCheckoutBinding,
        val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: CheckoutListener): PaymentSelectedCheckoutViewHolder {
            // The layout is inflated into the parent and wrapped in its generated binding, and the
            // listener is passed to the holder unchanged.
            val binding = ViewholderPaymentSelectedCheckoutBinding.bind(parent.inflateLayout(R.layout.viewholder_payment_selected_checkout))
            return PaymentSelectedCheckoutViewHolder(binding, listener)
        }
    }

    /**
     * One card adapter per holder, reused on every bind; bindCardList attaches it and submits a
     * fresh list each time.
     */
    private val adapter = PaymentCardAdapter(listener)
    /**
     * Set while formattedBlik rewrites the field and cleared at its end; onTextChanged returns
     * early while it is true, so a nested text change cannot start a second formatting pass.
     */
    private var isUpdating = false
    /**
     * bindBlik and bindBlikOneClick both call setBlikConfig on every bind, so this flag keeps a
     * recycled holder from stacking a new watcher each time.
     */
    private var isBlikWatcherAdded = false

    fun bind(item: CheckoutItems.SelectedPayment) {
        binding.apply {
            // Everything starts hidden so a recycled holder shows only what the chosen branch
            // reveals; containerInputBlik and errorBlik are not reset here and are set only by the
            // BLIK branches.
            containerBlik.hide()
            containerSimple.hide()
            containerBlikOneClick.hide()
            containerSelectedPayment.hide()
            recyclerViewCard.hide()
            selectedPayment.hide()
            selectedPaymentOnline.hide()
            paypoContainer.hide()
            // The second slot of a multi-payment gets the second_payment title, an elevated
            // background and a shadow; a single payment stays transparent with no shadow.
            if (item.isSelectedMultiPayment) {
                titleBlik.text = root.context.getString(R.string.second_payment)
                titlePayment.text = root.context.getString(R.string.second_payment)
                mainView.backgroundColor = root.context.getColor(R.color.base_00_elevation)
                shadowDown.show()
            } else {
                titleBlik.text = root.context.getString(R.string.payment)
                titlePayment.text = root.context.getString(R.string.payment)
                mainView.backgroundColor = root.context.getColor(R.color.transparent)
                shadowDown.hide()
            }
            change.setOnClickListener { listener.onClickChangePayment() }
            changePayment.setOnClickListener { listener.onClickChangePayment() }
        }

        // IME Next or a hardware Enter key-down ends editing: focus is dropped, the keyboard is
        // hidden and the event is consumed; any other action returns false so default handling
        // continues.
        val editorActionListener = TextView.OnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                textView.clearFocus()
                val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(textView.windowToken, 0)
                return@OnEditorActionListener true
            }
            false
        }
        binding.editTextBlik.setOnEditorActionListener(editorActionListener)
        // On the first bind the watcher is not yet attached, so a restored code is shown as
        // stored; on later binds the watcher already exists and this setText runs formattedBlik
        // and setCodeBlik.
        item.paymentDetails?.blikCode?.let {
            binding.editTextBlik.setText(it)
        }


        when (item.payment.typeId) {
            PaymentType.BLIK.id -> bindBlik(item)
            PaymentType.BLIK_ONE_CLICK.id -> bindBlikOneClick(item)
            PaymentType.CARD.id -> bindCardList(item)
            PaymentType.BANK_PAYU.id, PaymentType.BANK_P24.id -> {
                val bankId = item.paymentDetails?.paymentOnline?.id
                // An online bank payment whose chosen bank is PayPo shows the address panel
                // instead of the bank name and logo.
                if (bankId != null && bankId == BankId.PayPo.id)
                    bindPaymentPayPo(item)
                else
                    bindPaymentOnline(item)
            }
            else -> bindPayment(item)
        }
    }

    private fun bindPaymentPayPo(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            containerSelectedPayment.show()
            paypoContainer.show()

            // A missing form or field gives an empty string, so the text always builds; street
            // Polna, house 5, local 2 gives "Polna 5/2", a blank local gives "Polna 5", and the
            // second line holds the formatted zip code and the city.
            val form = checkoutItem.paymentDetails?.paymentAddress?.form ?: emptyList()
            val street = form.firstOrNull { it.fieldType == FieldType.STREET }?.value ?: ""
            val house = form.firstOrNull { it.fieldType == FieldType.HOUSE_NUMBER }?.value ?: ""
            val local = form.firstOrNull { it.fieldType == FieldType.LOCAL }?.value ?: ""
            val zipCode = form.firstOrNull { it.fieldType == FieldType.ZIPCODE }?.value ?: ""
            val city = form.firstOrNull { it.fieldType == FieldType.CITY }?.value ?: ""
            var address = "$street $house"
            if (local.isNotBlank()) address += "/$local"
            address += "\n${FormatUtils.getZipCode(zipCode)} $city"

            binding.paypoData.text = address

            editData.setOnClickListener { listener.onClickEditPayPoAddress() }
        }
    }

    private fun bindBlik(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            containerBlik.show()
            containerSimple.show()
            containerInputBlik.show()
            // The error line follows showError, so it disappears as soon as the item is bound
            // without the error flag.
            if (checkoutItem.showError) {
                errorBlik.show()
            } else {
                errorBlik.hide()
            }
            setBlikConfig()
            val notificationText = checkoutItem.payment.commentRegulations.toString()
            binding.notificationTextView.setHtmlText(notificationText)
        }
    }

    private fun bindBlikOneClick(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            containerInputBlik.hide()
            // The listener is told the action type in both branches, so its state matches the
            // radio button checked here; the code input is shown only when adding a new BLIK.
            if (checkoutItem.paymentDetails?.addNewBlikOneClick == true) {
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
            // errorBlikOneClick is shown only with showError and neither radio checked; in every
            // other case errorBlik follows showError.
            if (checkoutItem.showError && !blikOneClickRadioGroupAdd.isChecked && !blikOneClickRadioGroupSaved.isChecked) {
                errorBlikOneClick.show()
            } else {
                errorBlikOneClick.hide()
                if (checkoutItem.showError) {
                    errorBlik.show()
                } else {
                    errorBlik.hide()
                }
            }
            val notificationText = checkoutItem.payment.commentRegulations.toString()
            binding.notificationTextView.setHtmlText(notificationText)
            setBlikConfig()
            // After this bind, a user tap on a radio button updates the listener's action type and
            // shows or hides the code input to match.
            blikOneClickRadioGroup.setOnCheckedChangeListener { _, checkedId ->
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

    private fun setBlikConfig() {
        if (isBlikWatcherAdded) return
        isBlikWatcherAdded = true
        binding.editTextBlik.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (isUpdating) {
                    return
                }
                isUpdating = true
                formattedBlik(s, before, count, this)
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        })
    }


    private fun formattedBlik(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        // Spaces and underscores are stripped so only the typed characters remain, whatever mask
        // the field already shows.
        val input = s.toString().replace(" ", "").replace("_", "")
        val maskTemplate = binding.root.context.getString(R.string.format_blik)
        val maskedText = StringBuilder(maskTemplate)
        var inputIndex = 0
        // Digits go into mask positions 0-2 and 4-6; position 3 is the separator
        for (i in maskedText.indices) {
            // At most six characters are placed, since only six mask positions take input; for
            // input "1234", positions 0, 1, 2 and 4 are filled and the rest keep the template
            // characters.
            if (inputIndex >= input.length) break
            if (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6) {
                maskedText[i] = input[inputIndex]
                ++inputIndex
            }
        }
        // selectionStart is read before setText, so it still gives the cursor position of the
        // user's edit.
        var cursorPosition = binding.editTextBlik.selectionStart
        val nextCursorPosition = cursorPosition + 1
        // When text grew, the cursor jumps to the first remaining underscore, or to the end once
        // all are filled, which carries it past the separator after the third digit; when text
        // shrank, it steps back over a space before it; a same-length replacement moves it one
        // place forward, capped at the text length.
        if (count > before) {
            val nextUnderlineIndex = maskedText.indexOf("_")
            cursorPosition = if (nextUnderlineIndex != -1) nextUnderlineIndex else maskedText.length
        } else if (count < before) {
            if (cursorPosition > 1 && maskedText[cursorPosition - 1] == ' ') {
                cursorPosition -= 1
            }
        } else {
            cursorPosition = minOf(nextCursorPosition, maskedText.length)
        }
        // The watcher is detached around setText so writing the masked text does not call
        // onTextChanged again, then attached again for the user's next edit.
        binding.editTextBlik.removeTextChangedListener(textWatcher)
        binding.editTextBlik.setText(maskedText)
        binding.editTextBlik.setSelection(cursorPosition)
        binding.editTextBlik.addTextChangedListener(textWatcher)

        // The error is only hidden here, once exactly six characters remain after stripping; the
        // listener gets every partial code, the empty one included.
        val code = maskedText.toString().replace(" ", "").replace("_", "")
        if (code.length == 6) {
            binding.errorBlik.hide()
        }
        listener.setCodeBlik(code)
        isUpdating = false
    }


    private fun bindCardList(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            recyclerViewCard.adapter = adapter
            val list = mutableListOf<CheckoutPaymentCard>()
            checkoutItem.cards?.forEach {
                val card = CheckoutPaymentCard.Card(it)
                list.add(card)
            }
            // Cards are wrapped one by one, and the Add entry is appended for a logged-in user or
            // when there are no cards. A guest with two cards sees just those two, a guest with
            // none sees only Add, and a logged-in user with two sees three items.
            if (checkoutItem.loginHelper.isLoged || list.size == 0) {
                list.add(CheckoutPaymentCard.Add)
            }
            adapter.submitList(list)
            adapter.notifyDataSetChanged()
            containerSelectedPayment.show()
            recyclerViewCard.show()
        }
    }

    private fun bindPayment(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }
            // A surcharge is appended only when the price is above zero: price 2.5 shows the name
            // followed by the CurrencyUtils price of 2.5 in "(+…)".
            paymentName.text = if (checkoutItem.payment.price > 0.0) "${checkoutItem.payment.name} (+${
                CurrencyUtils.getPrice(checkoutItem.payment.price)
            })" else checkoutItem.payment.name
            // The placeholder drawable is shown while loading and also on error, and the image is
            // scaled to fit inside logoPayment.
            Glide.with(binding.root.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos)))
                .load(ImageUtils.fixUrl(checkoutItem.payment.fullImgPath))
                .centerInside()
                .into(binding.logoPayment)
            containerSelectedPayment.show()
            selectedPayment.show()
        }


    }

    private fun bindPaymentOnline(checkoutItem: CheckoutItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }
            // Missing online payment details fall back to an empty name and an empty image path,
            // so binding goes ahead without them.
            paymentOnlineName.text = checkoutItem.paymentDetails?.paymentOnline?.displaysName ?: ""
            Glide.with(binding.root.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_allowances_no_photos)
                    .error(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_allowances_no_photos)))
                .load(ImageUtils.fixUrl(checkoutItem.paymentDetails?.paymentOnline?.brandImageUrl ?: ""))
                .centerInside()
                .into(binding.logoOnline)
            containerSelectedPayment.show()
            selectedPaymentOnline.show()
        }
    }
}
