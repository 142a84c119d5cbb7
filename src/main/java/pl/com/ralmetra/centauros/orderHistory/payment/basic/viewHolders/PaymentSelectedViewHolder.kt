/*
 * Shows the payment method chosen on an order-history payment screen, as one RecyclerView row.
 * bind hides every section, resets the shared titles and click listeners, then picks one of six
 * private bind functions by payment type id. Each of those functions reveals only its own section:
 * BLIK code entry, BLIK one-click, saved cards, PayPo address, online bank or a plain payment.
 * User actions go out through HistoryPaymentListener. BLIK input formatting relies on two
 * holder-level flags, one so the text watcher is added only once and one so the watcher does not
 * handle text it is rewriting itself.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders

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
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.databinding.ViewholderPaymentSelectedCheckoutBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter.PaymentCardAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.paymentManager.models.PaymentType

class PaymentSelectedViewHolder(val binding: ViewholderPaymentSelectedCheckoutBinding,
                                val listener: HistoryPaymentListener) :
        RecyclerView.ViewHolder(binding.root) {

  /**
   * Created once per holder and kept across binds; bindCardList attaches it to the card list and
   * submits fresh items each time.
   */
  private val adapter: PaymentCardAdapter = PaymentCardAdapter(listener)
  /**
   * True while formattedBlik rewrites the field, so a nested onTextChanged call returns at once
   * instead of formatting again.
   */
  private var isUpdating = false
  /**
   * The holder is recycled and bind can run many times, so without this flag every BLIK bind would
   * stack one more watcher on editTextBlik.
   */
  private var isBlikWatcherAdded = false

  /**
   * Every section is hidden first because a recycled holder may still show the section of a
   * different payment type; the type-specific function called at the end shows only what it needs.
   */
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

      change.setOnClickListener { listener.onClickChangePayment() }
      changePayment.setOnClickListener { listener.onClickChangePayment() }

      // Treats IME Next, or a hardware Enter key-down, as done: it clears focus, hides the
      // keyboard and returns true to consume the event; any other action returns false so default
      // handling goes on.
      val doneActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.action ==
                        KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
          v.clearFocus()
          val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                  InputMethodManager
          imm.hideSoftInputFromWindow(v.windowToken, 0)
          return@OnEditorActionListener true
        }
        false
      }

      editTextBlik.setOnEditorActionListener(doneActionListener)

      // If an earlier bind already added the watcher, this setText also runs it, which formats the
      // code and reports it. When blikCode is null the field keeps whatever text it had before.
      item.paymentDetails?.blikCode?.let {
        binding.editTextBlik.setText(it)
      }

      // Bank payments through PayU or P24 split on whether the chosen online bank is PayPo; any
      // type id not listed falls through to bindPayment.
      when (item.payment.typeId) {
        PaymentType.BLIK.id -> bindBlik(item)
        PaymentType.BLIK_ONE_CLICK.id -> bindBlikOneClick(item)
        PaymentType.CARD.id -> bindCardList(item)
        PaymentType.BANK_PAYU.id, PaymentType.BANK_P24.id -> {
          val paypoId = BankId.PayPo.id
          if (item.paymentDetails?.paymentOnline?.id == paypoId) {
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
   * Builds a two-line address from the form fields, matched by FieldType. Example: street "Long",
   * house "5", local "2" and city "Gda" give "Long 5/2" on the first line and the formatted zip
   * code plus " Gda" on the second; a blank local drops the "/2".
   */
  private fun bindPaymentPayPo(item: PaymentHistoryItems.SelectedPayment) {

    with(binding) {

      containerSelectedPayment.show()
      paypoContainer.show()

      // A null address or form gives an empty list, so every field below becomes "" and the first
      // line is a single space.
      val form = item.paymentDetails?.paymentAddress?.form ?: listOf()
      val paypoStreet = form.find { it.fieldType == FieldType.STREET }?.value ?: ""
      val paypoHouse = form.find { it.fieldType == FieldType.HOUSE_NUMBER }?.value ?: ""
      val paypoLocal = form.find { it.fieldType == FieldType.LOCAL }?.value ?: ""
      val paypoZipcode = form.find { it.fieldType == FieldType.ZIPCODE }?.value ?: ""
      val paypoCity = form.find { it.fieldType == FieldType.CITY }?.value ?: ""

      var paypoAddress = "$paypoStreet $paypoHouse"

      if (paypoLocal.isNotBlank()) {
        paypoAddress += "/$paypoLocal"
      }

      paypoAddress += "\n${FormatUtils.getZipCode(paypoZipcode)} $paypoCity"

      paypoData.text = paypoAddress
      editData.setOnClickListener { listener.onClickEditPayPoAddress() }
    }
  }

  /**
   * Shows the code entry; the error label simply follows item.showError.
   */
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

      // Only the first call on this holder adds the watcher; later calls return at once.
      setBlikConfig()

      notificationTextView.setHtmlText(item.payment.commentRegulations.toString())
    }
  }

  /**
   * The radio state comes from addNewBlikOneClick: true selects "add new" and shows code entry;
   * false or null details select the saved option. In both cases the listener is told the matching
   * action type.
   */
  private fun bindBlikOneClick(item: PaymentHistoryItems.SelectedPayment) {
    with(binding) {
      containerInputBlik.hide()

      val paymentDetails = item.paymentDetails

      if (paymentDetails?.addNewBlikOneClick == true) {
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

      if (item.showError && !blikOneClickRadioGroupAdd.isChecked &&
              !blikOneClickRadioGroupSaved.isChecked) {
        errorBlikOneClick.show()
      } else {
        errorBlikOneClick.hide()
        if (item.showError) {
          errorBlik.show()
        } else {
          errorBlik.hide()
        }
      }

      notificationTextView.setHtmlText(item.payment.commentRegulations.toString())

      setBlikConfig()

      // Replaces any listener left by an earlier bind. Switching between add and saved tells the
      // listener the new action type and shows or hides code entry to match.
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

  /**
   * Adds the watcher to editTextBlik once per holder.
   */
  private fun setBlikConfig() {
    if (isBlikWatcherAdded) return
    isBlikWatcherAdded = true

    with(binding) {

      editTextBlik.addTextChangedListener(object : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          // Skips calls that arrive while formattedBlik is still running.
          if (isUpdating) {
            return
          }
          isUpdating = true
          formattedBlik(s, before, count, this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
      })
    }
  }

  /**
   * Strips spaces and underscores, then writes the remaining characters in order into the slots at
   * indexes 0, 1, 2, 4, 5 and 6 of the format string; any slot left over keeps its template
   * character. Example: typing "1234" fills indexes 0, 1, 2 and 4, while 5 and 6 stay as in the
   * template. Characters past the sixth are dropped.
   */
  private fun formattedBlik(s: CharSequence, before: Int, count: Int, textWatcher: TextWatcher) {

    with(binding) {

      var text = s.toString()
      text = text.replace(" ", "")
      text = text.replace("_", "")

      val blikFormat = root.context.getString(R.string.format_blik)
      val builder = StringBuilder(blikFormat)

      // Fill the digit slots of the format (skipping the separator at index 3)
      var array = 0
      builder.forEachIndexed { index, _ ->
        if (array <= text.length - 1 && (index == 0 || index == 1 || index == 2
                        || index == 4 || index == 5 || index == 6)) {
          builder[index] = text[array]
          array += 1
        }
      }

      // Cursor rule: on insertion it moves to the first "_" left in the builder, or to the end if
      // none is left. On deletion it steps back over a space just before it. When count equals
      // before it moves one place right, capped at the text length.
      var position = editTextBlik.selectionStart

      if (count > before) {
        position = builder.indexOf("_")
        if (position == -1)
          position = builder.length
      } else if (count < before) {
        if (position > 1 && builder[position - 1] == ' ') {
          --position
        }
      } else {
        position = minOf(position + 1, builder.length)
      }

      // The watcher is removed before setText so the rewrite does not start another onTextChanged,
      // then added back for the next user edit.
      editTextBlik.removeTextChangedListener(textWatcher)
      editTextBlik.setText(builder)
      editTextBlik.setSelection(position)
      editTextBlik.addTextChangedListener(textWatcher)

      // Extracts the bare code again from the formatted text, so at most six characters are
      // counted.
      text = builder.toString()
      text = text.replace(" ", "")
      text = text.replace("_", "")

      // Hides the error once six characters are present; a shorter code never shows the error from
      // here.
      if (text.length == 6) {
        errorBlik.hide()
      }

      // Reports the code after every change, even a partial one.
      listener.setCodeBlik(text)
      isUpdating = false
    }
  }

  /**
   * Wraps each saved card and appends an Add entry when the user is logged in or there are no
   * cards. Example: logged in with 2 cards gives 3 entries; a guest with 2 cards gives 2 and no
   * Add entry; a guest with none gives only Add.
   */
  private fun bindCardList(item: PaymentHistoryItems.SelectedPayment) {

    with(binding) {
      recyclerViewCard.adapter = adapter

      val items = mutableListOf<CheckoutPaymentCard>()

      item.cards?.let { list ->
        items.addAll(list.map { CheckoutPaymentCard.Card(it) })
      }

      if (item.loginHelper.isLoged || items.count() == 0) {
        items.add(CheckoutPaymentCard.Add)
      }

      adapter.submitList(items)
      adapter.notifyDataSetChanged()

      containerSelectedPayment.show()
      recyclerViewCard.show()
    }
  }

  /**
   * The name gets a "(+price)" suffix only when the price is above 0.0; zero or a negative price
   * shows the name alone.
   */
  private fun bindPayment(item: PaymentHistoryItems.SelectedPayment) {

    with(binding) {

      changePayment.setOnClickListener { listener.onClickChangePayment() }

      paymentName.text = if (item.payment.price > 0.0) {
        "${item.payment.name} (+${CurrencyUtils.getPrice(item.payment.price)})"
      } else {
        item.payment.name
      }

      // The placeholder and the error image are the same drawable, so a slow load and a failed
      // load look the same.
      Glide.with(binding.root.context)
              .applyDefaultRequestOptions(RequestOptions()
                      .placeholder(R.drawable.ic_allowances_no_photos)
                      .error(AppCompatResources.getDrawable(binding.root.context,
                              R.drawable.ic_allowances_no_photos)))
              .load(ImageUtils.fixUrl(item.payment.fullImgPath))
              .centerInside()
              .into(binding.logoPayment)

      containerSelectedPayment.show()
      selectedPayment.show()
    }
  }

  /**
   * A missing online bank leaves an empty name and loads an empty URL string, so the logo depends
   * on the error drawable.
   */
  private fun bindPaymentOnline(item: PaymentHistoryItems.SelectedPayment) {

    with(binding) {

      changePayment.setOnClickListener { listener.onClickChangePayment() }
      paymentOnlineName.text = item.paymentDetails?.paymentOnline?.displaysName ?: ""

      Glide.with(binding.root.context)
              .applyDefaultRequestOptions(RequestOptions()
                      .placeholder(R.drawable.ic_allowances_no_photos)
                      .error(AppCompatResources.getDrawable(binding.root.context,
                              R.drawable.ic_allowances_no_photos)))
              .load(ImageUtils.fixUrl(item.paymentDetails?.paymentOnline?.brandImageUrl ?: ""))
              .centerInside()
              .into(binding.logoOnline)

      containerSelectedPayment.show()
      selectedPaymentOnline.show()
    }
  }

  /**
   * Inflates the row layout into parent and binds the generated view binding to it before building
   * the holder.
   */
  companion object {
    fun create(parent: ViewGroup, listener: HistoryPaymentListener) =
            PaymentSelectedViewHolder(ViewholderPaymentSelectedCheckoutBinding
                    .bind(parent.inflateLayout(R.layout.viewholder_payment_selected_checkout)), listener)
  }
}
