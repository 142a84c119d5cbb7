/*
 * Lists the online-payment banks in a three-column grid and keeps a single selection in the
 * fragment. A tap toggles the selection, and refreshView re-marks the selected flag on the view
 * model's list and resubmits it. Save is enabled only with a selection. It either routes PayPo to
 * its form through openView or hands the bank to the view model and goes back.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment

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
import pl.com.ralmetra.centauros.giftcard.redesign.viewModel.GiftCardViewModel
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter.PaymentOnlineAdapter
import pl.com.ralmetra.centauros.payment.model.BankId

@AndroidEntryPoint
class PaymentOnlineListFragment : BaseFragment<GiftCardViewModel>() {

    lateinit var binding: FragmentPaymentOnlineListBinding

    override val layoutId: Int = 1
    override val viewModelClass: Class<GiftCardViewModel> = GiftCardViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentOnlineListBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Clicking the already selected bank deselects it
    private val adapter = PaymentOnlineAdapter {
        selectedPaymentOnline = if (selectedPaymentOnline == it) null else it
        refreshView()
    }
    /**
     * Compared by equality with the list items in refreshView to decide which one is marked.
     */
    private var selectedPaymentOnline: GiftCardBank? = null

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.save.setOnClickListener {
            selectedPaymentOnline?.let {
                // PayPo is not completed here: the bank is stored on the view model and 11 is
                // posted to openView instead of calling selectedPaymentOnline.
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
        binding.save.isEnabled = selectedPaymentOnline != null
        val models = viewModel.getPaymentOnlineList().apply {
            // The flags are changed on the view model's own items. All are cleared and then only
            // the first match is set, so at most one item shows as selected.
            forEach { it?.selected = false }
            firstOrNull { it == selectedPaymentOnline }?.selected = true
        }
        with(binding) {
            infoPaypo.hide()
        }
        adapter.submitList(models)
        // A full redraw follows because the selected flags changed on the same item objects.
        adapter.notifyDataSetChanged()
    }

}
