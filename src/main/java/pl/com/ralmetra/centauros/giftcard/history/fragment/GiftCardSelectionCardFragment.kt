/*
 * Shows the card tokens held by the activity-scoped view model as a selectable list and returns
 * the chosen token to the calling activity. Tokens flow from the `viewModel.cards` LiveData
 * through `updateCards` into `CardAdapter`, always followed by an add-card item and a button item.
 * `CardActionHandler` gets the adapter's clicks: it changes the `selected` flags on the shared
 * token objects and rebuilds the list, asks the host to show the add-card screen, or finishes the
 * activity with the selected token under "card_token". The host context must implement
 * `GiftCardSelectionListener`.
 */
package pl.com.ralmetra.centauros.giftcard.history.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.SelectionCardBinding
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.giftcard.model.GiftCardSelectionListener
import pl.com.ralmetra.centauros.payment.adapters.CardAdapter
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.AddPaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.ButtonPaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.PaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.giftcard.history.viewModel.GiftCardSelectionCardViewModel as GiftCardSelectionViewModel

@AndroidEntryPoint
class GiftCardSelectionCardFragment : Hilt_GiftCardSelectionCardFragment() {
    /**
     * The handler keeps a reference to this fragment so it can reach the view model, the listener
     * and the activity.
     */
    private val cardAdapter by lazy { CardAdapter(CardActionHandler(this)) }
    /**
     * Scoped to the activity, so other fragments of that activity share the same card list; the
     * first access needs the fragment to be attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[GiftCardSelectionViewModel::class.java]
    }
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so `initUi` must run in between,
     * because it dereferences it with `!!`.
     */
    private var binding: SelectionCardBinding? = null
    private var selectionListener: GiftCardSelectionListener? = null

    override fun initUi() {
        binding!!.run {
            cards.adapter = cardAdapter
        }
        observeCards()
    }

    private fun observeCards() {
        // Tied to `viewLifecycleOwner`, so updates stop once the view is destroyed; null values
        // are skipped.
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            cards?.let { updateCards(it) }
        }
    }

    /**
     * Two tokens give four items: two card items, then the add item and the button item; an empty
     * list still gives those last two.
     */
    private fun updateCards(cards: List<CardToken>) {
        val cardListItems = mutableListOf<CardHolderContainer>()

        // Fall back to the preferred card when nothing is selected yet
        if (!cards.any { it.selected }) {
            // Changes the token in the view model itself, so `onClickSaveCard` later finds it as
            // the selected card.
            cards.firstOrNull { it.preferred }?.selected = true
        }

        if (cards.isNotEmpty()) {
            cards.forEach { card -> cardListItems.add(PaymentCardItem(card)) }
        }
        cardListItems.add(AddPaymentCardItem())
        cardListItems.add(ButtonPaymentCardItem())

        cardAdapter.submitList(cardListItems)
        // Selection changes are made on the same token objects, so this forces a full rebind
        // rather than relying only on the submitted list.
        cardAdapter.notifyDataSetChanged()
    }

    private class CardActionHandler(
        private val fragment: GiftCardSelectionCardFragment
    ) : CardAdapterActionListener {
        override fun onClickSaveCard() {
            // When no token is selected, or the list is null, there is no result and the activity
            // stays open.
            val card = fragment.viewModel.cards.value?.firstOrNull { it.selected } ?: return
            fragment.activity?.setResult(
                android.app.Activity.RESULT_OK,
                Intent().apply { putExtra("card_token", card) }
            )
            fragment.activity?.finish()
        }

        override fun onClickDeleteCard() {
        }

        override fun onClickCard(cardToken: CardToken) {
            // Only ACTIVE cards can be selected; clicks on other cards change nothing.
            if (cardToken.status == CardStatus.ACTIVE) {
                fragment.viewModel.cards.value?.forEach { it.selected = false }
                cardToken.selected = true
                // `toList` hands the adapter a new list instance holding the updated flags.
                fragment.updateCards(fragment.viewModel.cards.value?.toList() ?: emptyList())
            }
        }

        override fun onClickNewCard() {
            fragment.selectionListener?.showCardAddFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws `ClassCastException` if the host does not implement the listener.
        selectionListener = context as GiftCardSelectionListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        selectionListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SelectionCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }
}
