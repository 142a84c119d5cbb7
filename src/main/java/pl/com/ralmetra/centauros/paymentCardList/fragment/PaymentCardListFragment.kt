/*
 * Shows the user's payment cards from a view model shared with the hosting activity, with an "add
 * card" row at the end. initUi attaches the adapter and starts observing. Each list from
 * cardListObserver is then rebuilt into adapter items, and each progressLiveData value toggles the
 * loader. Adapter taps start the add-card or card-details activity through the hosting activity,
 * so results for request codes 1234 and 1235 arrive there.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentPaymentCardListBinding
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentAddNewCardActivity
import pl.com.ralmetra.centauros.paymentCardList.activity.PaymentDetailsCardActivity
import pl.com.ralmetra.centauros.paymentCardList.adapter.PaymentCardListAdapter
import pl.com.ralmetra.centauros.paymentCardList.adapter.PaymentCardListListener
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentCardListViewModel

@AndroidEntryPoint
class PaymentCardListFragment: Hilt_PaymentCardListFragment() {

    lateinit var binding: FragmentPaymentCardListBinding

    // Shared with the hosting activity
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentCardListViewModel::class.java)
    }

    /**
     * Created lazily on first use, so initUi and onResume work with the same adapter instance.
     */
    private val cardListAdapter by lazy {
        PaymentCardListAdapter(object : PaymentCardListListener{
            override fun addCard() {
                // Started from the activity rather than the fragment, so the result for 1234 is
                // delivered to the activity.
                activity?.startActivityForResult(PaymentAddNewCardActivity.prepareIntent(requireContext(), true),1234)
            }

            override fun openCard(card: CardToken) {
                activity?.startActivityForResult(PaymentDetailsCardActivity.prepareIntent(requireContext(), card),1235)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume, so rows redraw from their current items even when no
        // new list was emitted.
        cardListAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentCardListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        binding.cardList.adapter = cardListAdapter
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.progressLiveData.observe(this){
            if (it)
                binding.loader.show()
            else
                binding.loader.hide()
        }
        viewModel.cardListObserver.observe(this){
            showList(it)
        }
    }

    /**
     * Wraps each card in a PaymentCardItem in the given order and always appends one
     * AddPaymentCardItem last, so two cards give three rows and an empty list gives only the add
     * row.
     */
    private fun showList(cardList: List<CardToken>){
        val list = mutableListOf<PaymentCardListItemsModel>()
        cardList.forEach {
            list.add(PaymentCardListItemsModel.PaymentCardItem(it))
        }
        list.add(PaymentCardListItemsModel.AddPaymentCardItem())
        cardListAdapter.submitList(list)
        cardListAdapter.notifyDataSetChanged()
    }
}
