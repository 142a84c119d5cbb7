/*
 * Renders the payment method chosen for an order-history payment as one RecyclerView row, and
 * sends the user's actions to a HistoryPaymentListener. bind first hides every section and then
 * branches on the payment id to one bind helper, which shows only the views that payment needs.
 * Typing a BLIK code goes through one TextWatcher that is added once per holder. It lays the
 * digits over a format string, places the cursor, and reports the code, digits only, to the
 * listener. Two flags, isUpdating and isBlikWatcherAdded, and the card adapter last across rebinds
 * of the same holder.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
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
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter.PaymentCardAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentSelectedViewHolder(
    val binding: ViewholderPaymentSelectedCheckoutBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout into the parent and binds it, so callers never touch the binding
         * class directly.
         */
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentSelectedViewHolder {
            val binding = ViewholderPaymentSelectedCheckoutBinding.bind(
                parent.inflateLayout(
                    R.layout.viewholder_payment_selected_checkout
                )
            )
            return PaymentSelectedViewHolder(binding, listener)
        }
    }

    /** Value indicating whether occurs updating blik. */
    private var isUpdating = false
    /**
     * Set once setBlikConfig has added its watcher. bind runs again each time the holder is
     * recycled, and without this flag every rebind would add one more watcher to the same field.
     */
    private var isBlikWatcherAdded = false

    /**
     * One card adapter per holder, reused each time bindCardList runs.
     */
    private val adapter = PaymentCardAdapter(listener)


    /**
     * The steps before the branch clear whatever an earlier bind of this recycled holder left
     * visible, so that only the section picked by the payment id shows.
     */
    fun bind(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            containerBlik.hide()
            containerSimple.hide()
            containerBlikOneClick.hide()
            containerSelectedPayment.hide()
            recyclerViewCard.hide()
            selectedPayment.hide()
            selectedPaymentOnline.hide()
            paypoContainer.hide()


            // Both titles, the background and the shadow are reset on every bind, whatever payment
            // type follows.
            titleBlik.text = root.context.getString(R.string.payment)
            titlePayment.text = root.context.getString(R.string.payment)
            mainView.backgroundColor = root.context.getColor(R.color.transparent)
            shadowDown.hide()

            // Both change buttons lead to the same listener call. Some helpers below set the same
            // handler again.
            change.setOnClickListener { listener.onClickChangePayment() }
            changePayment.setOnClickListener { listener.onClickChangePayment() }

            // When the keyboard sends Next, or Enter is pressed down, the field loses focus, the
            // keyboard is hidden and the event counts as handled. Every other action returns
            // false, so the default handling runs.
            editTextBlik.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    view.clearFocus()
                    (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Puts back a BLIK code that was stored before. If a watcher is already on the field
            // from an earlier bind, this text passes through formattedBlik and is reported to the
            // listener again.
            item.paymentDetails?.let {
                val code = it.blikCode
                if (code != null)
                    editTextBlik.setText(code)
            }

            when (item.payment.id) {
                PaymentGroup.BLIK.id -> bindBlik(item)
                PaymentGroup.BLIK_ONE_CLICK.id -> bindBlikOneClick(item)
                PaymentGroup.CARD.id -> bindCardList(item)
                // Both bank providers use the online-bank view unless the chosen bank is PayPo.
                // PayPo gets the address view instead. Any id that is not matched falls to the
                // generic bindPayment.
                PaymentType.BANK_PAYU.id, PaymentType.BANK_P24.id -> {
                    if (item.paymentDetails?.paymentOnline?.id == BankId.PayPo.id) {
                        bindPaymentPayPo(item)
                    } else {
                        bindPaymentOnline(item)
                    }

                }
                else -> bindPayment(item)
            }
        }
    }

    /**
     * Shows the PayPo section with a two-line address built from the address form. Each field is
     * the value of the first entry of its type. A missing field or a null form gives empty
     * strings.
     */
    private fun bindPaymentPayPo(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            containerSelectedPayment.show()
            paypoContainer.show()
            (item.paymentDetails?.paymentAddress?.form ?: emptyList()).let { form ->
                val street = form.firstOrNull { it.fieldType == FieldType.STREET }?.value.orEmpty()
                val houseNumber = form.firstOrNull { it.fieldType == FieldType.HOUSE_NUMBER }?.value.orEmpty()
                val houseLocal = form.firstOrNull { it.fieldType == FieldType.LOCAL }?.value.orEmpty()
                val zipCode =  form.firstOrNull { it.fieldType == FieldType.ZIPCODE }?.value.orEmpty()
                val city = form.firstOrNull { it.fieldType == FieldType.CITY }?.value.orEmpty()
                val addressTitle = "$street $houseNumber"
                // With street S, number N, local L, zip Z and city C this gives "S N/L" on the
                // first line and the formatted Z followed by C on the second. A blank local drops
                // the "/L" part.
                val addressSubTitle = "${if (houseLocal.isNotBlank()) "$addressTitle/$houseLocal" else addressTitle}\n${FormatUtils.getZipCode(zipCode)} $city"
                paypoData.text = addressSubTitle
            }

            editData.setOnClickListener { listener.onClickEditPayPoAddress() }
        }
    }

    /**
     * Fills name and logo from the chosen online bank in paymentDetails. A null image path becomes
     * an empty string before fixUrl, and a failed load shows the same drawable as the placeholder.
     */
    private fun bindPaymentOnline(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }

            paymentOnlineName.text = item.paymentDetails?.paymentOnline?.name.orEmpty()

            Glide.with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.paymentDetails?.paymentOnline?.imgPath.orEmpty()))
                .centerInside()
                .into(this.logoOnline)

            containerSelectedPayment.show()
            selectedPaymentOnline.show()
        }
    }

    /**
     * Shows the plain BLIK input. Its error follows item.showError exactly, and setBlikConfig adds
     * the formatting watcher only on the first call.
     */
    private fun bindBlik(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            containerBlik.show()
            containerSimple.show()
            containerInputBlik.show()

            if (item.showError) {
                errorBlik.show()
            } else {
                errorBlik.hide()
            }

            setBlikConfig()
        }
    }

    /**
     * Sets the two radio options from addNewBlikOneClick and tells the listener the mode on every
     * bind. The code input shows only in "add new" mode.
     */
    private fun bindBlikOneClick(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            containerInputBlik.hide()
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
            // The one-click error needs showError while neither option is checked. Otherwise the
            // plain BLIK error follows showError.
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

            // When the user switches options, the listener gets the new mode and the code input is
            // shown for "add" or hidden for "saved".
            blikOneClickRadioGroup.setOnCheckedChangeListener { _, checkedId: Int ->
                if (checkedId == blikOneClickRadioGroupAdd.id) {
                    listener.setActionTypeBlikOneClick(true)
                    containerInputBlik.show()
                } else if (checkedId == blikOneClickRadioGroupSaved.id) {
                    listener.setActionTypeBlikOneClick(false)
                    containerInputBlik.hide()
                }
            }
        }
    }

    private fun setBlikConfig() {
        if (isBlikWatcherAdded) return
        isBlikWatcherAdded = true
        binding.editTextBlik.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // formattedBlik rewrites the field, and isUpdating stops that rewrite from
                // starting another round of formatting.
                if (isUpdating) {
                    return
                }
                isUpdating = true
                formattedBlik(s, before, count, this)
            }
        })
    }

    /**
     * Turns whatever is in the field into the formatted BLIK text, sets the cursor, and passes the
     * code, digits only, to the listener. formattedBlik clears isUpdating when it finishes.
     */
    private fun formattedBlik(
        s: CharSequence,
        before: Int,
        count: Int,
        textWatcher: TextWatcher
    ) {

        // Spaces and underscores are removed first, so text that was already formatted gives back
        // only the characters the user typed.
        val onlyDigitsDraft = s.toString().replace(" ", "").replace("_", "")
        val inputFormat = binding.root.context.getString(R.string.format_blik)
        val draft = StringBuilder(inputFormat)

        var lastNumberIndex = 0
        // The typed characters are written in order into format positions 0, 1, 2, 4, 5 and 6, and
        // every other position keeps the format's own character. For example, "1234" fills
        // positions 0, 1, 2 and 4, and positions 5 and 6 keep the format's characters. Characters
        // past the sixth are dropped.
        draft.indices.forEach { formatIndex ->
            // Positions 0-2 and 4-6 of the format hold the digits.
            if (lastNumberIndex < onlyDigitsDraft.length
                && (formatIndex == 0 || formatIndex == 1 || formatIndex == 2 ||
                        formatIndex == 4 || formatIndex == 5 || formatIndex == 6)
            ) {
                draft.setCharAt(formatIndex, onlyDigitsDraft[lastNumberIndex])
                lastNumberIndex++
            }
        }

        var cursorPosition = binding.editTextBlik.selectionStart

        // An insertion moves the cursor to the first "_" left in the draft, or to the end if there
        // is none.
        if (count > before) {
            cursorPosition = draft.indexOf("_")

            if (cursorPosition == -1) {
                cursorPosition = draft.length
            }
        } else if (count < before) {
            // When deleting, if the cursor sits just after a space, it steps back over it, so the
            // next delete removes a digit and not the separator.
            if (cursorPosition > 1 && draft[cursorPosition - 1] == ' ') {
                cursorPosition--
            }
        } else {
            // A change that keeps the length, such as replacing one character, moves the cursor
            // forward by one but never past the end.
            cursorPosition = minOf(cursorPosition + 1, draft.length)
        }

        // The watcher is taken off while the text is replaced and put back afterwards, so setText
        // does not call onTextChanged again.
        binding.editTextBlik.removeTextChangedListener(textWatcher)
        binding.editTextBlik.setText(draft)
        binding.editTextBlik.setSelection(cursorPosition)
        binding.editTextBlik.addTextChangedListener(textWatcher)

        val result = draft.toString().replace(" ", "").replace("_", "")

        // The error is hidden only once exactly six digits are present. A shorter code leaves the
        // error as it was.
        if (result.length == 6) {
            binding.errorBlik.hide()
        }

        // Called after every edit, so the listener also receives partial codes.
        listener.setCodeBlik(result)
        isUpdating = false
    }

    /**
     * Wraps each saved card as a list entry. A null card list counts as empty.
     */
    private fun bindCardList(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            recyclerViewCard.adapter = adapter
            val list = mutableListOf<CheckoutPaymentCard>()
            list.addAll(item.cards?.map { CheckoutPaymentCard.Card(it) } ?: mutableListOf())

            // The Add entry is added for a logged-in user, or when there are no cards at all, so
            // an empty list still offers a way to add a card.
            if (item.loginHelper.isLoged || list.size == 0) list.add(CheckoutPaymentCard.Add)
            adapter.submitList(list)
            adapter.notifyDataSetChanged()

            containerSelectedPayment.show()
            recyclerViewCard.show()
        }
    }

    /**
     * Generic case: name and logo come from the payment itself, not from paymentDetails.
     */
    private fun bindPayment(item: PaymentHistoryItems.SelectedPayment) {
        binding.apply {
            changePayment.setOnClickListener { listener.onClickChangePayment() }
            paymentName.text = item.payment.name
            Glide.with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context,
                                R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.payment.imgPath))
                .centerInside()
                .into(this.logoPayment)

            containerSelectedPayment.show()
            selectedPayment.show()
        }
    }
}
