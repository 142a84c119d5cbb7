/*
 * A profile screen for the Go service that shows an agreement checkbox, the user's saved payment
 * cards and a horizontal list of e-invoice profiles, all backed by one view model shared with the
 * host activity. initUi starts loading the agreement status, the cards and the invoices, and
 * LiveData observers push each result into the checkbox or the matching adapter. User actions
 * (toggling the agreement, deleting a card or invoice, choosing a default invoice) call view-model
 * methods from coroutines. Adding a card or an invoice opens another activity, and
 * onActivityResult routes the result back by request code.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.activity.FormsActivityV6
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraGoDataProfileBinding
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter.TakeAndGoProfilePaymentAdapter
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter.TakeAndGoProfilePaymentCardListListener
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel.RalmetraGoDataProfileViewModel
import pl.com.ralmetra.centauros.shipping.enums.FieldType
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType
import pl.com.ralmetra.centauros.shipping.model.FormField
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.invoice.adapter.TakeAndGoInvoiceProfileAdapter
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoiceProfileHolder
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoAddInvoiceListener
import pl.com.ralmetra.centauros.takeAndGo.invoice.viewholder.TakeAndGoInvoiceHorizontalViewHolder
import timber.log.Timber

@AndroidEntryPoint
class RalmetraGoDataProfileFragment : Hilt_RalmetraGoDataProfileFragment() {

    /**
     * Scoped to requireActivity(), so the instance is shared with the host activity and its other
     * fragments; being lazy, it must not be read before the fragment is attached.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity())[RalmetraGoDataProfileViewModel::class.java]
    }
    /**
     * Inflated once with no parent container, so every onCreateView call returns the same root
     * view.
     */
    val binding by lazy { FragmentRalmetraGoDataProfileBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The order matters: the empty-list render gives the card adapter its add-card item before any
     * data arrives, and the observers are registered before the adapter is attached to the
     * RecyclerView. The GlobalScope coroutine is not cancelled when the view is destroyed.
     */
    override fun initUi() {
        showMessages()
        GlobalScope.launch {
            viewModel.getStatusAgreement()
            delay(50)
            viewModel.loadPaymentCardsAsync()
        }
        showPaymentCardList(listOf())
        setObservers()
        onClickAgreements()
        prepareEInvoice()
        binding.paymentCardRecyclerView.adapter = paymentCardListAdapter
    }

    private fun setObservers() {
        // Null values are skipped, so the checkbox keeps its current state until a real true or
        // false arrives.
        viewModel.statusAgreementLiveData.observe(viewLifecycleOwner) {
            it?.let { agreed ->
                binding.checkbox.setCheckboxValue(agreed)
            }
        }

        // Only FAILED and SUCCESS show a snackbar; every other state is ignored.
        viewModel.progressOperation.observe(viewLifecycleOwner) { progressData ->
            when (progressData.state) {
                OperationState.FAILED -> TSnackBarHelper.showNegative(requireView(), progressData.message)
                OperationState.SUCCESS -> TSnackBarHelper.showPositive(requireView(), progressData.message)
                else -> {}
            }
        }

        // This observer uses the fragment itself as lifecycle owner, not viewLifecycleOwner. A
        // null value fails at the !! operator.
        viewModel.paymentCardListObserver.observe(this) {
            showPaymentCardList(it!!)
        }
    }

    override fun onResume() {
        super.onResume()
        paymentCardListAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the adapter items as one PaymentCardItem per card followed by a trailing
     * AddPaymentCardItem. For example, two cards give [card, card, add(false)], while no cards
     * give [add(true)] with the title and info views hidden.
     */
    private fun showPaymentCardList(cardList: List<CardToken>) {
        val paymentItemList = mutableListOf<PaymentCardListItemsModel>()

        cardList.forEach {
            paymentItemList.add(PaymentCardListItemsModel.PaymentCardItem(it))
        }

        if (paymentItemList.isEmpty()) {
            binding.titlePaymentCard.hide()
            binding.infoPaymentCard.hide()
        } else {
            binding.titlePaymentCard.show()
            binding.infoPaymentCard.show()
        }

        // isEmpty() is evaluated before the add item is appended, so the flag reflects whether any
        // cards were given.
        paymentItemList.add(PaymentCardListItemsModel.AddPaymentCardItem(paymentItemList.isEmpty()))
        paymentCardListAdapter.submitList(paymentItemList)
        paymentCardListAdapter.notifyDataSetChanged()

        // After each rebuild, the list is scrolled back to its first item on the main thread after
        // a 50 ms delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(50)
            binding.paymentCardRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * When the status is true, a confirmation dialog is shown first. A false or null status goes
     * straight to putStatusAgreement.
     */
    private fun onClickAgreements() {
        binding.checkboxClickableView.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                if (viewModel.statusAgreementLiveData.value == true) {
                    // If the fragment has no activity, the click does nothing.
                    activity?.supportFragmentManager?.let {
                        val dialog = RemoveAgreementConfirmDialog()
                        dialog.deleteRGOAgreementsInterface = (object :
                            DeleteRGOAgreementsInterface {
                            override fun isConfirmed(confirmed: Boolean) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    if (confirmed) {
                                        viewModel.deleteStatusAgreement()
                                    } else {
                                        // Declining the dialog calls setAgreementStatus(true), so
                                        // the agreed state is re-asserted instead of being
                                        // removed.
                                        viewModel.setAgreementStatus(true)
                                    }
                                }
                            }
                        })
                        dialog.show(it, "RemoveAgreementConfirmDialog")
                    }
                } else {
                    viewModel.putStatusAgreement()
                }
            }
        }
    }

    /**
     * Messages whose id getMessageById does not recognise are skipped. Only the agreement-screen
     * message is used, and its HTML becomes the checkbox text, with an empty string when its value
     * is null.
     */
    private fun showMessages() {
        takeAndGoMessagesHelper.listMessages?.forEach {
            val message = TakeAndGoMessageType.getMessageById(it.id) ?: return@forEach
            when (message) {
                TakeAndGoMessageType.AGREEMENT_SCREEN_AGREEMENT ->
                    binding.checkbox.setHtmlText(setMessage(it) ?: "")
                else -> {}
            }
        }
    }

    private fun setMessage(takeAndGoMessage: TakeAndGoMessages): String? {
        return takeAndGoMessage.value
    }

    /**
     * The adapter and observer are set up before getInitialInvoices runs, so the first list the
     * view model publishes reaches the adapter.
     */
    private fun prepareEInvoice() {
        binding.einvoiceRecyclerView.adapter = invoiceAdapter
        viewModel.eInvoiceList.observe(viewLifecycleOwner) {
            invoiceAdapter.submitList(it)
            invoiceAdapter.notifyDataSetChanged()
        }
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.getInitialInvoices()
        }
    }

    /**
     * The add-card item starts PaymentAddNewCardActivity with request code 1234, and
     * onActivityResult reloads the cards when it returns OK.
     */
    private val paymentCardListAdapter by lazy {
        TakeAndGoProfilePaymentAdapter(object : TakeAndGoProfilePaymentCardListListener {
            override fun onMoreClick(card: CardToken) {
                onMoreCard(card)
            }

            override fun onAddCardClick() {
                startActivityForResult(PaymentAddNewCardActivity.prepareIntent(requireContext(), true), 1234)
            }
        })
    }

    /**
     * Builds an options dialog with a single remove entry. Picking it calls deletePaymentCard for
     * this card, and any other option id is ignored.
     */
    internal fun onMoreCard(card: CardToken) {
        val dialogMore =
            OptionsDialogFragment()
        val dialogMenuItems = mutableListOf(
            OptionItem(
                getString(R.string.delete_card),
                OptionItemType.REMOVE_CARD,
                false,
                R.drawable.ic_delete_red,
                R.color.v6_text_color,
                R.color.v6_text_color_red
            )
        )

        dialogMore.menuItems = dialogMenuItems
        dialogMore.optionsDialogItemClickListener = (object :
            OptionsDialogFragment.OptionsDialogItemClickListener {
            override fun onItemClick(optionItem: OptionItem) {
                when (optionItem.id) {
                    OptionItemType.REMOVE_CARD -> viewModel.deletePaymentCard(card)
                    else -> {}
                }
            }
        })
        dialogMore.show(childFragmentManager, "DialogRemoveCard")
    }

    private val invoiceAdapter by lazy {
        TakeAndGoInvoiceProfileAdapter(object : TakeAndGoInvoiceHorizontalViewHolder.TakeAndGoInvoiceListener {

            // Nothing happens when the holder or its invoice is null or the invoice is already
            // default, because != false matches both null and true. Otherwise only the tapped
            // holder is marked selected; for example, tapping the second of three holders gives
            // the flags false, true, false. The change is then sent to the server, and the same
            // list is reposted so the observer resubmits it.
            override fun setDefaultInvoice(holder: TakeAndGoEInvoiceProfileHolder?) {
                holder?.apply {
                    if (this.eInvoice?.isDefaultInvoice != false)
                        return

                    viewModel.eInvoiceList.value?.let {
                        for (itHolder in it) {
                            itHolder.selected = (itHolder == holder)
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.setDefaultEInvoice(holder.eInvoice.id)
                        }
                        viewModel.eInvoiceList.postValue(it)
                    }

                }
            }

            // A null invoice is deleted using id 0. If the deleted invoice was the default, the
            // entry at index 1 of the current list becomes the new default. For example, [A
            // default, B, C] minus A makes B the default, and with fewer than two entries no
            // default is set. Deleting a non-default invoice reloads the list through getEInvoice.
            override fun clickOnMore(invoice: TakeAndGoEInvoice?) {
                val dialogMore = OptionsDialogFragment()
                val dialogMenuItems = mutableListOf(
                    OptionItem(
                        getString(R.string.take_and_go_invoice_delete),
                        OptionItemType.REMOVE_ALL,
                        false,
                        R.drawable.ic_delete_red,
                        R.color.v6_text_color,
                        R.color.v6_text_color_red
                    )
                )

                dialogMore.menuItems = dialogMenuItems
                dialogMore.optionsDialogItemClickListener = (object :
                    OptionsDialogFragment.OptionsDialogItemClickListener {
                    override fun onItemClick(optionItem: OptionItem) {
                        when (optionItem.id) {
                            OptionItemType.REMOVE_ALL -> {
                                CoroutineScope(Dispatchers.Main).launch {
                                    viewModel.deleteEInvoice(invoice?.id ?: 0)

                                    if (invoice?.isDefaultInvoice == true) {
                                        viewModel.eInvoiceList.value?.getOrNull(1)?.let {
                                            viewModel.setDefaultEInvoice(it.eInvoice.id)
                                        }
                                    } else {
                                        viewModel.getEInvoice()
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                })
                dialogMore.show(childFragmentManager, "Dialog")
            }
        }, object : TakeAndGoAddInvoiceListener {
            // Gathers the person and company invoice field templates and prefills each field from
            // the selected shipping form entry with the same fieldType and groupType, or null when
            // there is none. addAll copies references, so these FormField objects are also changed
            // inside formFieldsMap. The form opens on the INVOICE_PERSON group.
            override fun addInvoice() {
                val formList = ArrayList<FormField>()
                viewModel.shippingModule.formFieldsMap?.get(GroupType.INVOICE_PERSON)?.let {
                    formList.addAll(it)
                }
                viewModel.shippingModule.formFieldsMap?.get(GroupType.INVOICE_COMPANY)?.let {
                    formList.addAll(it)
                }

                formList.forEach { field ->
                    val value = viewModel.shippingModule.selectedShipping.form.firstOrNull {
                        it.fieldType == field.fieldType && it.groupType == field.groupType
                    }?.value
                    field.value = value
                }

                FormsActivityV6.startForResult(
                    this@RalmetraGoDataProfileFragment,
                    EINVOICE_FORM_REQUEST_CODE,
                    GroupType.INVOICE_PERSON,
                    formList,
                    true
                )
            }
        })
    }

    /**
     * Only OK results for the two known request codes are handled. The form_list and group_type
     * extras are cast to non-null types, so a missing extra throws. An empty form list saves
     * nothing. saveEInvoice runs before setDefaultAddedInvoice within one coroutine, and the debug
     * log line runs for every OK invoice result, even when data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == EINVOICE_FORM_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    val formList: ArrayList<FormField> =
                        it.extras?.get("form_list") as ArrayList<FormField>
                    val groupType = it.extras?.get("group_type") as GroupType
                    if (formList.size > 0) {
                        val invoice = getEInvoiceFromFormList(formList, groupType)
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.saveEInvoice(invoice)
                            viewModel.setDefaultAddedInvoice()
                        }
                    }
                }
                Timber.d("Zaaktualizowano faktury")
            }
            requestCode == 1234 && resultCode == Activity.RESULT_OK -> viewModel.loadPaymentCards()
        }
    }

    /**
     * Maps form fields onto a new invoice whose typeId comes from groupType. NAME goes to lastName
     * for INVOICE_PERSON and to companyName for INVOICE_COMPANY, and is dropped for any other
     * group. Field types not listed are ignored, and a later field of the same type overwrites an
     * earlier one. For example, [FIRST_NAME=Jan, NAME=Kowal] with INVOICE_PERSON sets firstName
     * and lastName.
     */
    private fun getEInvoiceFromFormList(
        formList: ArrayList<FormField>,
        groupType: GroupType
    ): TakeAndGoEInvoice {
        val invoice = TakeAndGoEInvoice()
        invoice.typeId = groupType.id

        formList.forEach { formField ->
            when (formField.fieldType) {
                FieldType.NAME -> {
                    when (groupType) {
                        GroupType.INVOICE_PERSON ->
                            invoice.lastName = formField.value
                        GroupType.INVOICE_COMPANY ->
                            invoice.companyName = formField.value
                        else -> {
                        }
                    }
                }
                FieldType.STREET -> {
                    invoice.street = formField.value
                }
                FieldType.HOUSENUM -> {
                    invoice.number = formField.value
                }
                FieldType.LOCAL -> {
                    invoice.local = formField.value
                }
                FieldType.ZIPCODE -> {
                    invoice.postalCode = formField.value
                }
                FieldType.CITY -> {
                    invoice.city = formField.value
                }
                FieldType.NIP -> {
                    invoice.nip = formField.value
                }
                FieldType.FIRST_NAME -> {
                    invoice.firstName = formField.value
                }
                else -> {
                }
            }
        }
        return invoice
    }

    companion object {
        /**
         * Must differ from the literal 1234 used for the add-card flow, since onActivityResult
         * tells the two results apart only by this code.
         */
        const val EINVOICE_FORM_REQUEST_CODE: Int = 456
    }
}
