/*
 * Lists saved payment cards in a RecyclerView built in code, followed by an add-card row and a
 * save-button row. The card tokens and the payment tile arrive through the arguments that
 * newInstance sets, and onCreate reads them. Selection state lives on the shared CardToken
 * objects: tapping an active card clears the others and rebuilds the list. The save action passes
 * the selected token to the host's PaymentTypeActionListener.
 */
package pl.com.ralmetra.centauros.payment.fragmets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basic.fragments.BaseFragment
import pl.com.ralmetra.centauros.payment.adapters.CardAdapter
import pl.com.ralmetra.centauros.payment.adapters.CardAdapterActionListener
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.AddPaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.ButtonPaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardHolderContainer.PaymentCardItem
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class CardSelectionFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView

    lateinit var cardTokens: ArrayList<CardToken>
    lateinit var paymentTile: PaymentTile

    /**
     * Created lazily on first use in onViewCreated. Its callbacks read cardTokens and paymentTile,
     * so they rely on onCreate having run first.
     */
    private val cardAdapter: CardAdapter by lazy {
        CardAdapter(object : CardAdapterActionListener {

            override fun onClickDeleteCard() {
            }

            override fun onClickNewCard() {
                this@CardSelectionFragment.paymentTypeActionListener?.showAddCardFragment(paymentTile)
            }

            override fun onClickCard(cardToken: CardToken) {

                // Taps on cards with any other status do nothing, so an inactive card never
                // becomes the selection.
                if (cardToken.status == CardStatus.ACTIVE) {
                    cardTokens.forEach {
                        it.selected = false
                    }
                    cardToken.selected = true
                    prepareList()
                }
            }

            override fun onClickSaveCard() {
                // If nothing is selected, for example because the list is empty or no card is
                // preferred, the save click has no effect.
                val token = cardTokens.find { it.selected }
                token?.let {
                    paymentTypeActionListener?.showCardPayment(
                        cardPaymentMethodData = it.value,
                        cardToken = it,
                        paymentTile = paymentTile,
                        cardHolderName = it.cardNumberMasked,
                        userSelectedCard = true
                    )
                }
            }
        })
    }

    /**
     * With two tokens the list is card, card, add row, button. With no tokens it holds only the
     * add row and the button.
     */
    private fun prepareList() {
        val items = mutableListOf<CardHolderContainer>()

        if (cardTokens.isNotEmpty()) {
            cardTokens.forEach {
                items.add(PaymentCardItem(card = it))
            }
        }
        items.add(AddPaymentCardItem())
        items.add(ButtonPaymentCardItem())

        cardAdapter.submitList(items)
        cardAdapter.notifyDataSetChanged()
    }

    var paymentTypeActionListener: PaymentTypeActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        paymentTypeActionListener = context as PaymentTypeActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or wrongly typed argument yields an empty list rather than a failure.
        cardTokens = arguments?.getSerializable("cardTokens") as? ArrayList<CardToken>
            ?: ArrayList<CardToken>()

        // A missing tile makes this cast throw, unlike the tokens, so the fragment must be created
        // through newInstance.
        paymentTile = arguments?.getSerializable("paymentTile") as PaymentTile
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(requireContext())
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = cardAdapter

        // Preselects the first preferred card only when nothing is already selected, so a
        // selection kept in the tokens survives view recreation.
        if (cardTokens.none { it.selected }) {
            cardTokens.firstOrNull { it.preferred }?.selected = true
        }

        prepareList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        paymentTypeActionListener = null
    }

    companion object {

        /**
         * Both values are stored as Serializable under the keys that onCreate reads back.
         */
        fun newInstance(cardTokens: ArrayList<CardToken>, paymentTile: PaymentTile) =
            CardSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("cardTokens", cardTokens)
                    putSerializable("paymentTile", paymentTile)
                }
            }
    }
}
