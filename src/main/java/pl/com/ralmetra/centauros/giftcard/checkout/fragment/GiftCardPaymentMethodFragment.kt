/*
 * Builds and drives the gift card checkout's payment-method list, with one row per payment kind,
 * backed by a view model shared with the host activity. Payment lists from the view model become
 * items in checkoutItems, and each kind is added at most once. A selection change clears every
 * row's selected flag and sets it on the row matching the chosen group, while card-list and bank
 * updates are written into the existing rows. Row callbacks pass user choices to the view model or
 * open the add-card and bank-list screens, whose results return through onActivityResult under
 * request codes 567 and 643.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import adapters.GiftCardPaymentMethodAdapter

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentGiftCardPaymentMethodBinding

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

import listeners.GiftCardPaymentMethodListener

import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.checkout.dialog.CardDeleteConfirmDialog
import pl.com.ralmetra.centauros.checkoutV6.model.CardHolder
import pl.com.ralmetra.centauros.giftcard.checkout.activity.GiftCardBankListActivity
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.giftcard.model.GiftCardCheckoutPaymentItems
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPaymentGroup
import pl.com.ralmetra.centauros.payment.model.CardHelperHolder
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity

import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel

@AndroidEntryPoint
class GiftCardPaymentMethodFragment : BaseFragmentVB() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    private var binding: FragmentGiftCardPaymentMethodBinding? = null

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * share its selection state.
     */
    private val viewModel: GiftCardViewModel
            by lazy {
                ViewModelProvider(requireActivity()).get(GiftCardViewModel::class.java)
            }

    /**
     * Holds the rows passed to the adapter; the builders add to it and the observers change items
     * inside it, and nothing here removes items, so the one-per-kind checks stop a repeated
     * payment list from duplicating rows.
     */
    private var checkoutItems: MutableList<GiftCardCheckoutPaymentItems> = mutableListOf()

    /**
     * Created on first use; each callback either updates the view model, whose LiveData feeds
     * observeViewModel, or opens another screen.
     */
    private val adapter: GiftCardPaymentMethodAdapter
            by lazy {
                GiftCardPaymentMethodAdapter(object : GiftCardPaymentMethodListener {
                    override fun onOpenBankList() {
                        openBankList()
                    }

                    override fun onAddNewCard() {
                        // The spinner stays visible until onActivityResult handles request 567,
                        // which hides it whether or not data came back.
                        binding!!.paymentMethodProgress.show()
                        binding!!.paymentMethodRecyclerView.adapter?.notifyDataSetChanged()

                        val intent = PaymentAddNewCardActivity.newIntent(requireContext())
                        startActivityForResult(intent, 567)
                    }

                    // One-click clears the register flag before selecting, so applyPaymentGroup
                    // reads isRegisterBlik() as false.
                    override fun onSelectBlikOneClick(payment: GiftCardPayment) {
                        viewModel.setRegisterBlik(false)
                        viewModel.selectPayment(payment)
                    }

                    override fun onSelectBlikWithRegister(payment: GiftCardPayment) {
                        viewModel.setRegisterBlik(true)
                        viewModel.selectPayment(payment)
                    }

                    // Nothing is deleted until the dialog is confirmed, and a card whose
                    // cardHelperHolder is null is ignored.
                    override fun onDeleteCard(cardHolder: CardHolder) {
                        val dialog = CardDeleteConfirmDialog()
                        dialog.setOnConfirmListener {
                            cardHolder.cardHelperHolder?.run {
                                viewModel.deleteCard(this)
                            }
                        }
                        dialog.show(childFragmentManager, "DIALOG")
                    }

                    override fun onSelectPayment(payment: GiftCardPayment) {
                        viewModel.selectPayment(payment)
                    }

                    override fun onSelectCard(cardHolder: CardHolder) {
                        cardHolder.cardHelperHolder?.run {
                            viewModel.selectCard(this)
                        }
                    }

                    override fun onSelectBlik(payment: GiftCardPayment) {
                        // Register is true only for a logged-in user with no alias yet: logged in
                        // with a null alias gives true, logged in with an alias gives false, and
                        // logged out gives false.
                        viewModel.setRegisterBlik(viewModel.loginHelper.isLoged && viewModel.blikAlias.value == null)
                        viewModel.selectPayment(payment)
                    }
                })
            }

    /**
     * Changes only the first BankItem, if there is one, and does not call refreshList, so the new
     * bank shows on the next refresh.
     */
    private fun selectBank(bank: GiftCardBank) {
        (checkoutItems.firstOrNull { it is GiftCardCheckoutPaymentItems.BankItem }
                as GiftCardCheckoutPaymentItems.BankItem?)?.
                setSelectedBank(bank)
    }

    /**
     * With no selected payment the left side is null, so the result is false.
     */
    private fun isPaymentSelected(payment: GiftCardPayment) =
            viewModel.selectedPayment.value?.id == payment.id

    /**
     * Delegates to addBlikOneClickItem, which decides whether the row is shown at all.
     */
    private fun addOneClickGroup(payment: GiftCardPayment) {
        viewModel.blikAlias
        addBlikOneClickItem(payment)
    }

    /**
     * The add runs only when find returns null, so BANK and BLIK_CARD_P24 share one row built from
     * whichever of them came first.
     */
    private fun addBankItem(payment: GiftCardPayment) {
        checkoutItems.find {
            it is GiftCardCheckoutPaymentItems.BankItem
        } ?: checkoutItems.add(
                GiftCardCheckoutPaymentItems.BankItem(
                        payment = payment,
                        isSelectedPayment = isPaymentSelected(payment),
                        selectedBank = null
                ))
    }

    private fun addBlikItem(payment: GiftCardPayment) {
        checkoutItems.find {
            it is GiftCardCheckoutPaymentItems.BlikItem
        } ?: checkoutItems.add(
                GiftCardCheckoutPaymentItems.BlikItem(
                        payment = payment,
                        isSelectedPayment = isPaymentSelected(payment)
                )
        )
    }

    /**
     * The one-click row appears only for a logged-in user with a known BLIK alias; otherwise a
     * BLIK_ONE_CLICK payment gets no row.
     */
    private fun addBlikOneClickItem(payment: GiftCardPayment) {
        if (viewModel.loginHelper.isLoged && viewModel.blikAlias.value != null &&
                checkoutItems.none { it is GiftCardCheckoutPaymentItems.BlikOneClickItem }) {
            checkoutItems.add(
                    GiftCardCheckoutPaymentItems.BlikOneClickItem(
                            payment = payment,
                            isSelectedPayment = isPaymentSelected(payment),
                            register = viewModel.isRegisterBlik(),
                            refreshAllView = true
                    )
            )
        }
    }

    private fun addCardItem(payment: GiftCardPayment) {
        checkoutItems.find {
            it is GiftCardCheckoutPaymentItems.CardItem
        } ?: checkoutItems.add(
                GiftCardCheckoutPaymentItems.CardItem(
                        payment = payment,
                        isSelectedPayment = isPaymentSelected(payment),
                        cardList = listOf()
                )
        )
    }

    /**
     * The if has no braces and governs only the add below: a row is added when Google Pay reports
     * available and no GpayItem exists yet.
     */
    private fun addGpayItem(payment: GiftCardPayment) {
        if(  viewModel.googlePayHelper.isAvailable() &&
                checkoutItems.none { it is GiftCardCheckoutPaymentItems.GpayItem })
        checkoutItems.add(
                GiftCardCheckoutPaymentItems.GpayItem(
                        payment = payment,
                        isSelectedPayment = isPaymentSelected(payment)
                )
        )
    }

    /**
     * Items are changed in place and the same list is passed every time, so notifyDataSetChanged
     * asks for every row to be rebound.
     */
    private fun refreshList() {
        adapter.submitList(checkoutItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        //Payment list
        viewModel.paymentList.observe(viewLifecycleOwner) {
            buildItems(it)
        }

        //Selected bank
        viewModel.selectedBank.observe(viewLifecycleOwner) {
            selectBank(it)
        }

        //Selected payment
        viewModel.selectedPayment.observe(viewLifecycleOwner) {
            applyPaymentGroup(it.id)
        }

        //Card list
        viewModel.cardList.observe(viewLifecycleOwner) {
            (checkoutItems.find { item -> item is GiftCardCheckoutPaymentItems.CardItem }
                    as GiftCardCheckoutPaymentItems.CardItem?)?.cardList = it!!
            // The new cards have just been written into the existing CardItem if one was built;
            // without one they are dropped, but the list still refreshes.
            refreshList()
        }
    }

    /**
     * Makes at most one row selected: every flag is cleared first, then the row for groupId is
     * set, then the list refreshes.
     */
    private fun applyPaymentGroup(groupId: Int) {
        // Ends false only if a BlikOneClickItem was selected before this call; it becomes
        // refreshAllView in the one-click branches.
        var isRegisterPayment = true

        checkoutItems.forEach {
            val prePaymentWasSelectedWithoutRegiter = it is GiftCardCheckoutPaymentItems.BlikOneClickItem &&
                    it.isSelectedPayment

            it.isSelectedPayment = false

            if (prePaymentWasSelectedWithoutRegiter) isRegisterPayment = false
        }

        if (groupId == GiftCardPaymentGroup.CARD.paymentGroupId) {
            val oneClickBlikItem = checkoutItems.find { it is GiftCardCheckoutPaymentItems.CardItem }
            oneClickBlikItem?.let {
                it.isSelectedPayment = true
            }
        } else if (groupId == GiftCardPaymentGroup.BLIK.paymentGroupId) {
            // BLIK with registration on and a known alias is shown on the one-click row; otherwise
            // the plain BLIK row is selected.
            if (viewModel.isRegisterBlik() && viewModel.blikAlias.value != null) {

                val oneClickBlikItem = checkoutItems.find { it is GiftCardCheckoutPaymentItems.BlikOneClickItem }
                oneClickBlikItem?.let {
                    (it as GiftCardCheckoutPaymentItems.BlikOneClickItem).isSelectedPayment = true
                    it.register = viewModel.isRegisterBlik()
                    // Example: with one-click already selected, choosing it again gives
                    // isRegisterPayment false, so refreshAllView is false; coming from the card
                    // row it is true.
                    it.refreshAllView = isRegisterPayment
                }
            } else {

                val blikItem = checkoutItems.find { it is GiftCardCheckoutPaymentItems.BlikItem }
                blikItem?.let {
                    it.isSelectedPayment = true
                }
            }
        } else if (groupId == GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId) {

            val oneClickBlikItem = checkoutItems.find {
                it is GiftCardCheckoutPaymentItems.BlikOneClickItem
            }
            oneClickBlikItem?.let {
                (it as GiftCardCheckoutPaymentItems.BlikOneClickItem).isSelectedPayment = true
                it.register = viewModel.isRegisterBlik()
                it.refreshAllView = isRegisterPayment
            }
        } else if (groupId == GiftCardPaymentGroup.G_PAY.paymentGroupId) {

            val oneClickBlikItem = checkoutItems.find {
                it is GiftCardCheckoutPaymentItems.GpayItem
            }
            oneClickBlikItem?.let {
                it.isSelectedPayment = true
            }
        } else if (groupId == GiftCardPaymentGroup.BANK.paymentGroupId ||
                groupId == GiftCardPaymentGroup.BLIK_CARD_P24.paymentGroupId) {

            // BANK and BLIK_CARD_P24 both select the single shared BankItem.
            val bankItem = checkoutItems.find { it is GiftCardCheckoutPaymentItems.BankItem }
            bankItem?.let {
                it.isSelectedPayment = true
            }
        }

        refreshList()
    }

    /**
     * Copies the view model's banks except those with id 0; an unset bank list passes an empty
     * list.
     */
    private fun openBankList() {
        val bankList = mutableListOf<GiftCardBank>()
        viewModel.bankList.value?.forEach {
            if (it.id != 0) bankList.add(it)
        }
        val intent = GiftCardBankListActivity.newIntent(requireContext(), bankList)
        // 643 is the code matched in onActivityResult to read the chosen bank.
        startActivityForResult(intent, 643)
    }

    /**
     * Every item is added only once, because its helper checks for an existing item first.
     */
    private fun buildItems(payments: List<GiftCardPayment>?) {
        // A null list adds nothing but still refreshes, and a payment whose group matches none of
        // these branches gets no row.
        payments?.forEach { payment ->
            when (GiftCardPaymentGroup.getByPaymentGroupId(payment.id)) {
                GiftCardPaymentGroup.BANK,
                GiftCardPaymentGroup.BLIK_CARD_P24 -> addBankItem(payment)
                GiftCardPaymentGroup.CARD -> addCardItem(payment)
                GiftCardPaymentGroup.BLIK -> addBlikItem(payment)
                GiftCardPaymentGroup.BLIK_ONE_CLICK -> addOneClickGroup(payment)
                GiftCardPaymentGroup.G_PAY -> addGpayItem(payment)
            }
        }

        refreshList()
    }

    override fun initUi() {
        // The adapter is attached before the observers, so their first refreshList calls already
        // reach the RecyclerView.
        binding!!.paymentMethodRecyclerView.adapter = adapter

        observeViewModel()

        // A BLIK selection switches to one-click when registration is on and an alias exists
        if (viewModel.selectedPayment.value?.id == GiftCardPaymentGroup.BLIK.paymentGroupId &&
                viewModel.isRegisterBlik() && viewModel.blikAlias.value != null) {
            // Changes the id on the selected payment object itself, then passes that same object
            // to selectPayment so the selection is applied as BLIK_ONE_CLICK.
            viewModel.selectedPayment.value!!.id = GiftCardPaymentGroup.BLIK_ONE_CLICK.paymentGroupId
            viewModel.selectPayment(viewModel.selectedPayment.value!!)
        }
    }

    companion object

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment returns the root for the
        // system to attach.
        binding = FragmentGiftCardPaymentMethodBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            567 -> {
                data?.let {
                    val token = it.extras?.get("card_token") as CardToken?
                    token?.let {
                        // Copies the token's value, crypted flag and masked number into a new
                        // holder, then adds it to the view model and selects it.
                        val holder = CardHelperHolder()
                        holder.cardTokenValue = it.value
                        holder.cardCrypted = it.crypted
                        holder.cardName = it.cardNumberMasked
                        holder.cardToken = it
                        viewModel.addCard(holder)
                        viewModel.selectCard(holder)
                    }

                    // The progress shown in onAddNewCard is hidden below, whether or not the
                    // result carries data.
                }
                // Runs for every result of request 567, including a cancel with no data, so the
                // spinner from onAddNewCard never stays up.
                binding!!.paymentMethodProgress.hide()
                refreshList()
            }

            643 -> {
                data?.let {
                    // If extras lack operator_id, getInt returns 0; if extras are null the bank is
                    // null too, so neither value is set.
                    val bank = it.extras?.get("selected_bank") as GiftCardBank?
                    val bankOperatorId = it.extras?.getInt("operator_id")
                    bank?.let { bnk ->
                        viewModel.mutableSelectedBank.value = bnk
                        viewModel.setBankOperatorId(bankOperatorId)
                    }
                }

                // Refreshes even when no bank came back, redrawing rows with their current state.
                refreshList()
            }
        }
    }


}
