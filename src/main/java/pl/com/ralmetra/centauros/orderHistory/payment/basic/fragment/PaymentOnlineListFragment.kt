/*
 * Shows the online banks from the view model in a three-column grid and lets the user pick one,
 * then confirm it with the save button. The choice lives only in selectedPaymentOnline. Each tap
 * and initUi call refreshView, which resets the items' selected flags, enables or disables save,
 * and shows the PayPo notice when needed. On save, a PayPo bank is stored on the view model and 11
 * is posted to openView; any other bank goes to the view model's selectedPaymentOnline and the
 * fragment navigates back. initUi must run after onCreateView, because binding is lateinit and
 * refreshView reads it.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.PaymentOnlineAdapter
import pl.com.ralmetra.centauros.databinding.FragmentPaymentOnlineListBinding
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel.PaymentHistoryViewModel
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId

@AndroidEntryPoint
class PaymentOnlineListFragment : Hilt_PaymentOnlineListFragment<PaymentHistoryViewModel>() {

    override val layoutId = 1

    override val viewModelClass = PaymentHistoryViewModel::class.java

    lateinit var binding: FragmentPaymentOnlineListBinding

    // Tapping the selected bank again clears the selection
    private val adapter = PaymentOnlineAdapter {
        selectedPaymentOnline = if (selectedPaymentOnline == it) null else it
        // Redraws the list so the flags and the save button match the new choice.
        refreshView()
    }

    private var selectedPaymentOnline: Bank? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentOnlineListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.save.setOnClickListener {
            // With nothing selected the click does nothing, though save is already disabled in
            // that state.
            selectedPaymentOnline?.let {
                if (it.id == BankId.PayPo.id) {
                    viewModel.currentSelectedBank = it
                    viewModel.openView.postValue(11)
                } else {
                    viewModel.selectedPaymentOnline(it)
                    activity?.onBackPressed()
                }
            }

        }
        refreshView()
    }

    private fun refreshView() {
        // Save stays disabled until a bank is chosen.
        binding.save.isEnabled = selectedPaymentOnline != null

        val list = viewModel.getPaymentOnlineList().orEmpty()
        // The flags are set on the items the view model returns, so flags left from an earlier
        // pass are cleared first and at most one stays set.
        list.forEach { it.selected = false }
        val selectedBank = list.firstOrNull { it == selectedPaymentOnline }
        selectedBank?.selected = true

        val bank = list.firstOrNull { it.id == BankId.PayPo.id }

        // The notice appears only if PayPo is in the list and inactive; if PayPo is missing, bank
        // is null, null == false is false, and the notice is hidden.
        if (bank?.isActive == false) {
            setPayPoInfo()
        } else {
            binding.infoPaypo.hide()
        }

        adapter.submitList(list)
        // Forces a full redraw, because the items were changed in place and may not count as a new
        // list.
        adapter.notifyDataSetChanged()
    }

    private fun setPayPoInfo() {
        // Each message goes on its own line; a null list gives empty text.
        val message = viewModel.getPaymentOnlineMessages().orEmpty().joinToString("\n")
        binding.infoText.text = message
        binding.infoPaypo.show()
    }
}
