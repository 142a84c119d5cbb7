/*
 * Lets the user pick one online bank from a three-column grid and confirm the choice. The choice
 * is kept in selectedPaymentOnline; each adapter click updates it, and refreshView resets the
 * selected flags on the view model's bank list and submits that list again. On save, a PayPo bank
 * is stored on the view model and a further view is requested, while any other bank goes to
 * selectedPaymentOnline and the screen is closed with a back press.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.databinding.FragmentPaymentOnlineListBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter.PaymentOnlineAdapter
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.model.BankId

@AndroidEntryPoint
class PaymentOnlineListFragment : BaseFragment<PaymentHistoryViewModel>() {

    lateinit var binding: FragmentPaymentOnlineListBinding
    override val viewModelClass: Class<PaymentHistoryViewModel> = PaymentHistoryViewModel::class.java
    override val layoutId = 1

    private var selectedPaymentOnline: GiftCardBank? = null

    // Clicking the selected bank again clears the selection
    private val adapter = PaymentOnlineAdapter {
        selectedPaymentOnline = if (selectedPaymentOnline == it) null else it
        refreshView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentOnlineListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.save.setOnClickListener {
            // With nothing selected the click does nothing; refreshView also keeps the button
            // disabled in that state.
            selectedPaymentOnline?.let { online ->
                if (online.id == BankId.PayPo.id) {
                    // For PayPo, selectedPaymentOnline is not called here; the bank is only stored
                    // in currentSelectedBank for the view that opens next.
                    viewModel.currentSelectedBank = online
                    viewModel.openView.postValue(11)
                } else {
                    viewModel.selectedPaymentOnline(online)
                    activity?.onBackPressed()
                }
            }
        }

        refreshView()
    }

    /**
     * Runs once from initUi and again after every adapter click, so the button state and the flags
     * always follow the current choice.
     */
    private fun refreshView() {
        binding.save.isEnabled = selectedPaymentOnline != null

        // The flags are changed on the list objects the view model returns. Each item is cleared
        // first, and find marks only the first equal item, so at most one item is flagged.
        val paymentOnlineList = viewModel.getPaymentOnlineList().also { list ->
            list.forEach {
                it.selected = false
            }

            list.find { it == selectedPaymentOnline }?.selected = true
        }

        // The PayPo info view is always hidden, whatever bank is selected.
        binding.infoPaypo.hide()
        adapter.submitList(paymentOnlineList)
        adapter.notifyDataSetChanged()
    }
}
