/*
 * Drives a gift card purchase form whose state lives in a GiftCardFormViewModel shared with the
 * host activity. initUi wires the two card lists, text listeners, LiveData observers and focus
 * handlers. User input flows one way into the view model (email, message, signature, amount,
 * chosen value and image card), while form messages and validation maps flow back through
 * observers. A preset value and a typed amount exclude each other: choosing one clears the other,
 * and both write the same card price. Validation results set field errors and scroll to the first
 * failing section, tracked by scrollAnchor, which each validation pass resets.
 */
package pl.com.ralmetra.centauros.giftcard.form.fragment

import adapter.GiftCardImageCardAdapter
import adapter.GiftCardValueAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentGiftCardFormBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.model.ValidationState
import pl.com.ralmetra.centauros.basic.views.AgreementView
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.form.activity.GiftCardFormActivity
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessage
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardValidationInputType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardValue
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import utils.EditTextUtils
import utils.KeyboardUtils
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import utils.TextViewUtils
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import viewholder.GiftCardImageCardViewHolder
import viewholder.GiftCardValueViewHolder
import pl.com.ralmetra.centauros.giftcard.form.viewmodel.GiftCardFormViewModel

class GiftCardFormFragment: Hilt_GiftCardFormFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGiftCardFormBinding

    /**
     * First view scrolled to during the current validation pass; null means nothing has been
     * scrolled to yet.
     */
    private var scrollAnchor: View? = null

    /**
     * Scoped to the activity, so the activity and this fragment share one instance; lazy, so
     * requireActivity runs only on first use.
     */
    private val viewModel: GiftCardFormViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GiftCardFormViewModel::class.java)
    }

    /**
     * A value click first drops focus and the keyboard from the typed amount field, then toggles
     * the clicked value.
     */
    private val valueAdapter: GiftCardValueAdapter by lazy {
        GiftCardValueAdapter(object : GiftCardValueViewHolder.Listener {
            override fun onGiftCardValueClicked(giftCardValue: GiftCardValue) {
                clearInputFocus()
                selectValue(giftCardValue)
            }
        })
    }

    /**
     * Acts only while the amount field holds focus; losing focus also runs the leading-zero
     * cleanup set up in setupFocusListener.
     */
    private fun clearInputFocus() {
        if (binding.editTextCardValue.isFocused) {
            KeyboardUtils.hideKeyboard(this)
            binding.editTextCardValue.clearFocus()
        }
    }

    private val imageAdapter: GiftCardImageCardAdapter by lazy {
        GiftCardImageCardAdapter(object : GiftCardImageCardViewHolder.Listener {
            override fun onImageCardClicked(giftCardImageCard: GiftCardImageCard) {
                selectImageCard(giftCardImageCard)
            }
        })
    }

    /**
     * Wires the lists, listeners and observers once the view exists; the link movement method lets
     * links in the regulation HTML respond to taps.
     */
    override fun initUi() {
        prepareList()
        bindInputs()
        observeData()
        setupFocusBackground()
        setupClickListener()
        hideBuyAsSection()
        setupFocusListener()
        binding.txtRegulation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Toggles a preset value. With 50 selected, tapping 50 leaves nothing selected and a price of
     * 0.0, while tapping 100 selects only 100 with a price of 100.0. The amount field is cleared
     * before the price is written, so any 0.0 the text listener stores for the empty field is
     * overwritten.
     */
    private fun selectValue(value: GiftCardValue) {
        val previousGiftCard = viewModel.getGiftCardValues().find { it.selected }
        if (previousGiftCard == value) {
            value.selected = false
        } else {
            viewModel.getGiftCardValues().forEach {
                it.selected = false
            }
            value.selected = true
        }
        // Clear input price value
        binding.editTextCardValue.setText("")
        // Store selected gift card value
        viewModel.setSelectedValue(value)
        // Update selected card price
        viewModel.getCardPrice().value = if (value.selected) value.value.toDouble() else 0.toDouble()
        // Update gift card value selection
        binding.recyclerCardValues.adapter?.notifyDataSetChanged()
    }

    /**
     * Single selection with no toggle: tapping the already selected card keeps it selected.
     */
    private fun selectImageCard(card: GiftCardImageCard) {
        viewModel.getImageCards().forEach { it.selected = false }
        card.selected = true
        viewModel.setSelectedImageCard(card)
        binding.recyclerImageCards.adapter?.notifyDataSetChanged()
    }

    /**
     * Hides the buy-as label, its divider and its radio group whenever initUi runs.
     */
    private fun hideBuyAsSection() {
        binding.txtBuyAs.hide()
        binding.dividerFirst.hide()
        binding.radioGroup.hide()
    }

    /**
     * Email, message and signature are stored trimmed, but the counter uses the untrimmed length:
     * "  Hi " is stored as "Hi" and counted as 5. A non-empty amount is parsed to a double and
     * clears any preset value; an empty field sets the price to 0.0.
     */
    private fun bindInputs() {
        EditTextUtils.onTextChanged(binding.editTextEmail) {
            viewModel.setEmail(it.trim().toString())
        }
        EditTextUtils.onTextChanged(binding.editTextCardValue) {
            if (it.isNotEmpty()) {
                viewModel.getCardPrice().value = it.toDouble()
                clearSelectedValue()
            } else {
                viewModel.getCardPrice().value = 0.0
            }
        }
        EditTextUtils.onTextChanged(binding.editTextMessage) {
            viewModel.setMessage(it.trim().toString())
            binding.txtMessageCounter.text = getString(R.string.setting_default_char_limits, it.length.toString())
        }
        EditTextUtils.onTextChanged(binding.editTextSign) {
            viewModel.setSignature(it.trim().toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiftCardFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Routes each message to its text view by id; ids with no matching branch are ignored, and a
     * later message of the same type overwrites an earlier one. The agreements are then built and
     * the scroll view shown, so the form appears only once messages have arrived.
     */
    private fun bindMessages(messages: List<GiftCardMessage>) {
        messages.forEach {message ->
            when(GiftCardMessageType.Companion.getMessageById(message.id)) {
                GiftCardMessageType.EKP_FORM_DESCRIPTION -> {
                    binding.txtDescription.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_FORM_START_TITLE -> {
                    binding.txtStartTitle.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_FORM_CHOOSE_VALUE_HEADER -> {
                    binding.txtChooseValueFirst.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_FORM_MESSAGE_FIRST_HEADER -> {
                    binding.txtMessageFirstHeader.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_FORM_MESSAGE_SECOND_HEADER -> {
                    binding.txtMessageSecondHeader.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_FORM_SIGNATURE_HEADER -> {
                    binding.txtSignatureHeader.text = getMessageText(message)
                }
                GiftCardMessageType.EKP_SUMMARY_REGULATIONS -> {
                    TextViewUtils.setHtmlText(binding.txtRegulation, getMessageText(message))
                }
                else -> {}
            }
        }
        showAgreements()
        binding.scroll.show()
    }

    /**
     * A null message list is treated as a load failure and shows a snackbar. Each validation
     * emission resets scrollAnchor, so the first invalid section handled in that pass, in map
     * iteration order, receives the scroll.
     */
    private fun observeData() {
        viewModel.getMessages().observe(viewLifecycleOwner) {
            if (it != null) {
                bindMessages(it)
            } else {
                showErrorMessage()
            }
        }

        viewModel.getValidationStates().observe(this) { map ->
            scrollAnchor = null
            map.keys.forEach { type ->
                handleValidation(type, map.getValue(type))
            }
        }
    }

    /**
     * Only PRICE and AGREEMENT are acted on; AGREEMENT rebuilds the agreement views so they
     * reflect the current showError flag.
     */
    private fun handleValidation(type: GiftCardValidationInputType, state: ValidationState) {
        when(type) {
            GiftCardValidationInputType.PRICE -> {
                showValidationError(binding.inputLayoutChooseCardValue, state)
            }
            GiftCardValidationInputType.AGREEMENT -> {
                showAgreements()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the container from scratch with one view for viewModel.getAgreement(). The checkbox
     * writes straight back into that OrderAgreement, so its checked state survives later rebuilds.
     * On error it collapses the host activity's app bar, which requires the host to be
     * GiftCardFormActivity, then scrolls to the container.
     */
    private fun showAgreements() {
        val list: MutableList<OrderAgreement> = mutableListOf()

        list.clear()
        list.add(viewModel.getAgreement())
        binding.agreementsContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(requireContext())
        for (currentAgreement in list) {
            val agreement = UserAgreement()
            agreement.labelHtml = currentAgreement.content
            agreement.visible = true
            agreement.checked = currentAgreement.checked

            val agreementView = layoutInflater.inflate(
                R.layout.view_agreement, binding.root, false) as AgreementView

            agreementView.rossneStyle = false
            agreementView.agreement = agreement
            if (currentAgreement.showError) {
                agreementView.error = getString(R.string.validation_checkbox_error)
                (activity as GiftCardFormActivity).binding.appBarLayout.setExpanded(false)
                scrollToView(binding.agreementsContainer)
            } else {
                agreementView.error = null
            }

            agreementView.setOnCheckedChangeListener { _, isChecked ->
                currentAgreement.checked = isChecked
            }
            binding.agreementsContainer.addView(agreementView)
        }
    }

    /**
     * Swaps the message box background between focused and unfocused drawables.
     */
    private fun setupFocusBackground() {
        binding.editTextMessage.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                binding.layoutMessage.setBackgroundResource(R.drawable.background_focused_text_box)
            } else {
                binding.layoutMessage.setBackgroundResource(R.drawable.background_no_focus_text_box)
            }
        }
    }

    /**
     * Runs only if some preset value is selected, then clears every flag and redraws the list;
     * viewModel.setSelectedValue is not called here.
     */
    private fun clearSelectedValue() {
        viewModel.getGiftCardValues().find { it.selected }?.let {
            viewModel.getGiftCardValues().forEach {
                it.selected = false
            }
            binding.recyclerCardValues.adapter?.notifyDataSetChanged()
        }
    }

    // Scrolls only to the first view that asks for it until the anchor is reset
    private fun scrollToView(view: View) {
        if (scrollAnchor == null) {
            binding.scroll.scrollTo(0, view.top)
            scrollAnchor = view
        }
    }

    /**
     * Tapping anywhere in the message box focuses its field and opens the keyboard.
     */
    private fun setupClickListener() {
        binding.layoutMessage.setOnClickListener {
            binding.editTextMessage.requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun getMessageText(message: GiftCardMessage): String {
        return message.value
    }

    /**
     * On focus loss, strips leading zeros through an Int round trip: "050" becomes "50" and "0"
     * stays "0".
     */
    private fun setupFocusListener() {
        binding.editTextCardValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val inputPrice = binding.editTextCardValue.text
                if (!inputPrice.isNullOrEmpty() && inputPrice.startsWith("0")) {
                    val price = inputPrice.toString().toInt().toString()
                    binding.editTextCardValue.setText(price)
                }
            }
        }
    }

    /**
     * Image cards scroll horizontally, and the snap helper attached to that list makes scrolling
     * settle on a card. Both adapters receive the view model's lists, whose selected flags the
     * select methods change in place.
     */
    private fun prepareList() {
        binding.recyclerCardValues.adapter = valueAdapter
        valueAdapter.submitList(viewModel.getGiftCardValues())
        binding.recyclerImageCards.adapter = imageAdapter
        val horizontalLayout = LinearLayoutManager(CentaurosApp.appContext, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper: SnapHelper = androidx.recyclerview.widget.v_2()
        binding.recyclerImageCards.layoutManager = horizontalLayout
        snapHelper.attachToRecyclerView(binding.recyclerImageCards)
        binding.recyclerImageCards.setHasFixedSize(true)
        imageAdapter.submitList(viewModel.getImageCards())
    }

    /**
     * For Invalid, shows the error's string resource, scrolls to the choose-value header rather
     * than to the layout, and focuses its field; Valid clears the error.
     */
    private fun showValidationError(layout: TextInputLayout, state: ValidationState) {
        when (state) {
            is ValidationState.Invalid -> {
                layout.error = getString(state.errorMessage)
                scrollToView(binding.txtChooseValueFirst)
                layout.editText?.requestFocus()
            }
            is ValidationState.Valid -> {
                layout.error = null
            }
        }
    }

    /**
     * Shows a generic error in a snackbar anchored to the fragment's root view.
     */
    private fun showErrorMessage() {
        TSnackBarHelper.show(requireView(), getString(R.string.erroneous_error_message))
    }
}
