/*
 * Renders the chosen payment method in a RecyclerView row, picking BLIK code entry, BLIK
 * one-click, a card list or a plain logo-and-name view by comparing the payment id with
 * PaymentGroup ids. bind first hides every section, then one helper shows only what its mode
 * needs, so a recycled holder keeps no views from an earlier item. User actions go back through
 * HistoryPaymentListener: taps on change, the one-click mode and each reformatted BLIK code. The
 * BLIK text watcher is attached once per holder and reused across binds.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders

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
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentSelectedCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter.PaymentCardAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.paymentManager.models.PaymentGroup

class PaymentSelectedViewHolder(
    val binding: ViewholderPaymentSelectedCheckoutBinding,
    val listener: HistoryPaymentListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder, so every card-list bind reuses it and only replaces its contents.
     */
    private val adapter = PaymentCardAdapter(listener)
    /**
     * Set while formattedBlik rewrites the field, so the watcher ignores the text change its own
     * rewrite causes.
     */
    private var isUpdating = false
    /**
     * Guards setBlikConfig so that rebinding a reused holder never stacks a second watcher on
     * editTextBlik.
     */
    private var isBlikWatcherAdded = false

    fun bind(item: PaymentHistoryItems.SelectedPayment) {
        with(binding) {
            containerBlik.hide()
            containerSimple.hide()
            containerBlikOneClick.hide()
            containerSelectedPayment.hide()
            recyclerViewCard.hide()
            selectedPayment.hide()
            selectedPaymentOnline.hide()

            paypoContainer.hide()
            titleBlik.text = root.context.getString(R.string.payment)
            titlePayment.text = root.context.getString(R.string.payment)
            mainView.backgroundColor = root.context.getColor(R.color.transparent)
            shadowDown.hide()

            change.setOnClickListener {
                listener.onClickChangePayment()
            }
            changePayment.setOnClickListener {
                listener.onClickChangePayment()
            }

            // This local value shadows the listener property for the rest of this block; the
            // helpers called below still use the property.
            val listener =
                TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        // Reached on the IME Next action or an Enter key-down: focus is cleared
                        // and the keyboard hidden, and returning true consumes the event, while
                        // other keys return false and go through normally.
                        v.clearFocus()
                        val inputMethodManager = binding.root.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        return@OnEditorActionListener true
                    }
                    return@OnEditorActionListener false
                }
            binding.editTextBlik.setOnEditorActionListener(listener)
            // On the first bind no watcher is attached yet, so the saved code appears as is; on
            // later binds the watcher already exists, so this setText runs the formatting and
            // reports the code through setCodeBlik.
            item.paymentDetails?.blikCode?.let {
                binding.editTextBlik.setText(it)
            }

            when (item.payment.id) {
                PaymentGroup.BLIK.id -> {
                    bindBlik(item)
                }
                PaymentGroup.BLIK_ONE_CLICK.id -> {
                    bindBlikOneClick(item)
                }
                PaymentGroup.CARD.id -> {
                    bindCardList(item)
                }
                else -> {
                    bindPayment(item)
                }
            }
        }
    }

    private fun bindBlik(item: PaymentHistoryItems.SelectedPayment) {
        with(binding) {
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

    private fun bindBlikOneClick(item: PaymentHistoryItems.SelectedPayment) {
        with(binding) {
            containerInputBlik.hide()
            // The radio buttons, the input row and the listener's mode all start from
            // addNewBlikOneClick, so screen and listener agree.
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

            if (item.showError &&
                !blikOneClickRadioGroupAdd.isChecked &&
                !blikOneClickRadioGroupSaved.isChecked
            ) {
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

            // Later user choices keep them in step: adding a new code shows the input, picking the
            // saved one hides it.
            blikOneClickRadioGroup.setOnCheckedChangeListener { group, checkedId ->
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
        val watcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdating) {
                    return
                }

                isUpdating = true
                formattedBlik(s, before, count, this)
            }
        }
        binding.editTextBlik.addTextChangedListener(watcher)
    }

    /**
     * Rebuilds the whole field from its digits each time: spaces and underscores are stripped and
     * the digits fill the format's digit slots in order, leaving other slots as the format has
     * them. For example, typing 1234 puts 1, 2, 3 at indices 0 to 2 and 4 at index 4; at most six
     * digits are placed and any extra are dropped.
     */
    private fun formattedBlik(s: CharSequence?, before: Int, count: Int, watcher: TextWatcher) {
        val sString = s.toString()
        var digits = sString.replace(" ", "")
        digits = digits.replace("_", "")

        val format = binding.root.context.getString(R.string.format_blik)
        val blikText = StringBuilder(format)

        // Put the typed digits into the format's digit slots (index 3 is the separator)
        var j = 0
        for (i in blikText.indices) {
            if (j < digits.length && (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6)) {
                blikText.setCharAt(i, digits[j++])
            }
        }

        var curPos = binding.editTextBlik.selectionStart

        // Text grew, so the cursor jumps to the first underscore slot still empty, or to the end
        // once all are filled.
        if (count > before) {
            curPos = blikText.indexOf("_")
            if (curPos == -1) {
                curPos = blikText.length
            }
        } else if (count < before) {
            // On deletion, a cursor just after a space steps back over it so the next delete
            // removes a digit.
            if (curPos > 1 && blikText[curPos - 1] == ' ') {
                curPos -= 1
            }
        } else {
            // Equal counts mean a replacement, so the cursor moves one place right, clamped to the
            // text length.
            curPos = minOf(curPos + 1, blikText.length)
        }

        binding.editTextBlik.removeTextChangedListener(watcher)
        binding.editTextBlik.setText(blikText)
        binding.editTextBlik.setSelection(curPos)
        binding.editTextBlik.addTextChangedListener(watcher)

        // Only digits are passed on, so the listener gets a partial code such as 123 while typing,
        // and the error clears only once all six are entered.
        var blik = blikText.toString()
        blik = blik.replace(" ", "")
        blik = blik.replace("_", "")

        if (blik.length == 6) {
            binding.errorBlik.hide()
        }

        listener.setCodeBlik(blik)
        isUpdating = false
    }

    private fun bindCardList(item: PaymentHistoryItems.SelectedPayment) {
        with(binding) {
            recyclerViewCard.adapter = this@PaymentSelectedViewHolder.adapter
            val listCard = mutableListOf<CheckoutPaymentCard>()
            item.cards?.let {
                listCard.addAll(
                    it.map { card ->
                        CheckoutPaymentCard.Card(card)
                    }
                )
            }
            // An Add entry is appended when the user is logged in or there are no cards, including
            // null cards, so the list shown is never empty.
            if (item.loginHelper.isLoged || listCard.size == 0) {
                listCard.add(CheckoutPaymentCard.Add)
            }
            adapter.submitList(listCard)
            adapter.notifyDataSetChanged()

            containerSelectedPayment.show()
            recyclerViewCard.show()
        }
    }

    /**
     * Sets the change click again, shows the payment name and loads its logo with Glide, using the
     * same fallback drawable while loading and on failure.
     */
    private fun bindPayment(item: PaymentHistoryItems.SelectedPayment) {
        with(binding) {
            changePayment.setOnClickListener {
                listener.onClickChangePayment()
            }
            paymentName.text = item.payment.name

            Glide.with(root.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_allowances_no_photos)
                        .error(
                            AppCompatResources.getDrawable(
                                root.context, R.drawable.ic_allowances_no_photos
                            )
                        )
                )
                .load(ImageUtils.fixUrl(item.payment.imgUrl))
                .centerInside()
                .into(logoPayment)

            containerSelectedPayment.show()
            selectedPayment.show()
        }
    }

    companion object {
        /**
         * Inflates the selected-payment layout into parent and wraps it with its view binding.
         */
        fun create(parent: ViewGroup, listener: HistoryPaymentListener): PaymentSelectedViewHolder {
            val view = parent.inflateLayout(R.layout.viewholder_payment_selected_checkout)
            return PaymentSelectedViewHolder(
                ViewholderPaymentSelectedCheckoutBinding.bind(view), listener
            )
        }
    }
}
