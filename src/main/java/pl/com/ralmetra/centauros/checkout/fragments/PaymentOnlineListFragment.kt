/*
 * Lists online bank transfer options from CheckoutViewModel in a three-column grid and lets the
 * user select at most one. Each tap toggles the selection and calls refreshView, which marks the
 * selected flag on the list and enables save only while something is selected. Saving the PayPo
 * entry stores it as the current bank and posts a view request, while any other bank is committed
 * to the view model and the screen closes. A PayPo entry that is listed but inactive makes the
 * view model's messages appear in an info box.
 */
package pl.com.ralmetra.centauros.checkout.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.PaymentOnlineAdapter
import pl.com.ralmetra.centauros.checkout.viewModels.CheckoutViewModel
import pl.com.ralmetra.centauros.databinding.FragmentPaymentOnlineListBinding
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankId

@AndroidEntryPoint
class PaymentOnlineListFragment : BaseFragmentV6<CheckoutViewModel>() {
    override val layoutId: Int = 1
    override val viewModelClass = CheckoutViewModel::class.java
    lateinit var binding: FragmentPaymentOnlineListBinding
    private var selectedPaymentOnline: Bank? = null

    /**
     * Tapping the selected bank again clears the selection and tapping another replaces it; the
     * comparison uses equals, not identity.
     */
    private val adapter = PaymentOnlineAdapter() {
        selectedPaymentOnline = if (selectedPaymentOnline == it) {
            null
        } else {
            it
        }

        refreshView()
    }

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
            selectedPaymentOnline?.let {
                if (it.id == BankId.PayPo.id) {
                    viewModel.setCurrentSelectedBank(it)
                    viewModel.openView.postValue(11)
                } else {
                    viewModel.selectedPaymentOnline(it)
                    activity?.onBackPressed()
                }
            }
        }

        refreshView()
    }

    /**
     * Rebuilds the whole screen from selectedPaymentOnline; it runs once from initUi and again
     * after every tap.
     */
    private fun refreshView() {
        binding.save.isEnabled = selectedPaymentOnline != null

        val paymentOnlineList = viewModel.getPaymentOnlineList()

        // The flags are written onto the list the view model returns, so every item is cleared
        // first and then only the first item equal to the selection is marked.
        paymentOnlineList.forEach { it.selected = false }
        paymentOnlineList.firstOrNull {
            it == selectedPaymentOnline
        }?.selected = true

        val payPo = paymentOnlineList.firstOrNull { it.id == BankId.PayPo.id }

        // The info box is hidden when PayPo is absent or active and is filled only when PayPo is
        // present but inactive.
        if (payPo == null || payPo.isActive) {
            binding.infoPaypo.hide()
        } else {
            setPayPoInfo()
        }

        adapter.submitList(paymentOnlineList)
        // A full refresh makes the changed selected flags redraw even when the list passed to
        // submitList is one the adapter already holds.
        adapter.notifyDataSetChanged()
    }

    private fun setPayPoInfo() {
        // Puts each message on its own line.
        val text = viewModel.getPaymentOnlineMessages().joinToString("\n")

        binding.infoText.text = text
        binding.infoPaypo.show()
    }
}
