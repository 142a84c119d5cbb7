/*
 * Lets the user pick one of the saved payment cards, add a new one, or confirm the choice, which
 * is returned to the host activity as a result. Cards come from a view model scoped to the
 * activity and observed in initUi, and buildCardItems turns each emission into adapter items. Taps
 * on the list go through CardActionListener, which changes the selected flags on the card objects
 * held by the view model and then rebuilds the items. Adding a card is handed off to the host
 * activity through the listener set in onAttach.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoSelectionCardBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardSelectionListener as CardFlowListener
import pl.com.ralmetra.centauros.payment.adapters.CardAdapter
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoOrderHistorySelectionCardViewModel as CardViewModel

@AndroidEntryPoint
class TakeAndGoOrderHistorySelectionCardFragment : Hilt_TakeAndGoOrderHistorySelectionCardFragment() {

    private var binding: TakeAndGoSelectionCardBinding? = null

    private var listener: CardFlowListener? = null

    /**
     * Scoped to the activity, so other fragments in the same activity share these cards. The first
     * access needs the fragment to be attached, because requireActivity throws otherwise.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(CardViewModel::class.java)
    }
    private val cardAdapterLazy = lazy {
        CardAdapter(CardActionListener(this))
    }

    private fun getBinding() = binding!!

    private fun getCardAdapter() = cardAdapterLazy.value

    private fun getViewModel() = viewModelLazy.value

    private fun observeCards() {
        getViewModel().cards.observe(viewLifecycleOwner) { cards ->
            fun updateCards() {
                buildCardItems(cards)
            }

            // A null value is ignored, so the previous list stays on screen.
            if (cards != null) {
                updateCards()
            }
        }
    }

    private fun buildCardItems(cards: List<CardToken>) {
        val cardItems = mutableListOf<CardHolderContainer>()

        // Preselect the preferred card when no card is selected yet
        if (cards.none { it.selected }) {
            // This changes the card object itself, so the preferred card also becomes selected in
            // the view model's list.
            cards.firstOrNull { it.preferred }?.selected = true
        }

        if (cards.isNotEmpty()) {
            cards.forEach { cardToken ->
                cardItems.add(CardHolderContainer.PaymentCardItem(cardToken))
            }
        }

        // The add and confirm rows are always added last. For cards A and B the list becomes A, B,
        // add, confirm; with no cards, only those two rows remain.
        cardItems.add(CardHolderContainer.AddPaymentCardItem())
        cardItems.add(CardHolderContainer.ButtonPaymentCardItem())

        getCardAdapter().submitList(cardItems)
        getCardAdapter().notifyDataSetChanged()
    }

    override fun initUi() {
        getBinding().recycler.adapter = getCardAdapter()
        observeCards()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement CardFlowListener, otherwise this cast throws
        // ClassCastException.
        listener = context as CardFlowListener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TakeAndGoSelectionCardBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private class CardActionListener(private val fragment: TakeAndGoOrderHistorySelectionCardFragment) :
        CardAdapterActionListener {
        override fun onClickCard(cardToken: CardToken) {
            // Taps on cards that are not ACTIVE are ignored. Otherwise every card is deselected
            // first so that only the tapped card stays selected, and then the items are rebuilt
            // from a copy of the view model's list.
            if(cardToken.status == CardStatus.ACTIVE) {
                getViewModelOf(fragment).cards.value?.forEach { it.selected = false }

                cardToken.selected = true

                updateCards(fragment, getViewModelOf(fragment).cards.value?.toList().orEmpty())
            }
        }

        override fun onClickDeleteCard() {
        }

        override fun onClickNewCard() {
            getListenerOf(fragment)?.showCardAddFragment()
        }

        override fun onClickSaveCard() {
            // The first selected card is returned under "card_token" with RESULT_OK and the
            // activity closes; if no card is selected, the tap does nothing.
            getViewModelOf(fragment).cards.value?.find { it.selected }?.let { cardToken ->
                val resultIntent = Intent()
                resultIntent.putExtra("card_token", cardToken)
                fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
                fragment.activity?.finish()
            }
        }

    }

    companion object {
        private fun getListenerOf(fragment: TakeAndGoOrderHistorySelectionCardFragment) =
            fragment.listener

        private fun getViewModelOf(fragment: TakeAndGoOrderHistorySelectionCardFragment) =
            fragment.getViewModel()

        private fun updateCards(
            fragment: TakeAndGoOrderHistorySelectionCardFragment,
            newCards: List<CardToken>
        ) {
            fragment.buildCardItems(newCards)
        }
    }
}
