/*
 * Lets the user pick one bank from a three-column grid and returns the choice to the hosting
 * activity as its result. newInstance puts the banks and an operator id in the arguments, and
 * initUi reads them back and binds the lazily created adapter. Tapping a bank makes it the only
 * selected bank and selects its first pay method. Confirm finds the selected bank, chooses the
 * operator id to return and finishes the activity with RESULT_OK, or shows a warning snackbar when
 * no bank is selected.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoBankListBinding
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.payment.adapters.BankSelectionRecycleAdapter
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankPayType
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel.TakeAndGoPaymentViewModel

class TakeAndGoBankListFragment : BaseFragmentVB() {

    companion object {
        fun newInstance(banks: java.util.ArrayList<Bank>, operatorId: Int): TakeAndGoBankListFragment {
            return TakeAndGoBankListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("banks", banks)
                    putInt("operatorId", operatorId)
                }
            }
        }
    }

    /**
     * Fetched from the activity's ViewModelProvider, so it is the TakeAndGoPaymentViewModel
     * instance shared across that activity, although it is typed here as BaseViewModel.
     */
    private val viewModel: BaseViewModel by lazy {
        ViewModelProvider(requireActivity())[TakeAndGoPaymentViewModel::class.java]
    }
    private var binding: FragmentTakeAndGoBankListBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when binding is null.
     */
    private fun getBinding(): FragmentTakeAndGoBankListBinding = binding!!
    private var operatorId: Int = 0

    var banks: java.util.ArrayList<Bank> = arrayListOf()
        private set
    /**
     * Created on first access, which happens in initUi after banks has been replaced by the
     * argument list. The adapter therefore gets that list rather than the empty initial one;
     * touching bankAdapter any earlier would bind the empty list.
     */
    val bankAdapter: BankSelectionRecycleAdapter by lazy {
        BankSelectionRecycleAdapter(object : PaymentTypeActionListener {
            override fun showBanksFragment(banks: List<Bank>, paymentTiles: List<PaymentTile>) {
                TODO("Not yet implemented")
            }

            override fun selectGPay(paymentTile: PaymentTile) {
            }
            // Keeps exactly one bank selected: every flag is cleared, the tapped bank is set and
            // the whole grid is redrawn. The bank's first pay method becomes the selected pay
            // type; a bank with no pay methods leaves earlier pay-type flags as they were.
            override fun onBankClick(bank: Bank) {
                banks.forEach { it.selected = false }
                bank.selected = true
                bankAdapter.notifyDataSetChanged()
                bank.payMethods.firstOrNull()?.let { updateSelectedPayType(it) }
            }

            override fun onSelectBank(bank: Bank?, tile: PaymentTile?) {
            }

            override fun onLoadBanksWarning(paymentTile: PaymentTile) {
            }

        }, banks)
    }

    override fun initUi() {
        banks = requireArguments().getSerializable("banks") as java.util.ArrayList<Bank>
        operatorId = requireArguments().getInt("operatorId")
        getBinding().banksRecycler.layoutManager = GridLayoutManager(context, 3)
        getBinding().banksRecycler.adapter = bankAdapter

        getBinding().confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeAndGoBankListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onConfirmClick(view: View) {
        // Flags may already be set on banks passed in the arguments; the first flagged bank in
        // list order is taken.
        val selectedBank = banks.firstOrNull { it.selected }

        if (selectedBank != null) {

            val selectedPayMethod = selectedBank.payMethods?.firstOrNull()

            val operatorIntent = Intent()
            operatorIntent.putExtra("selectedBank", selectedBank)

            // Keep the requested operator when the selected bank offers it
            val isSameOperator = selectedBank.payMethods.any { it.paymentProviderId == operatorId }
            if(!isSameOperator) {
                operatorIntent.putExtra("operatorId", selectedPayMethod?.paymentProviderId)
            } else {
                operatorIntent.putExtra("operatorId", operatorId)
            }

            // The caller receives selectedBank and operatorId with RESULT_OK. If the fragment is
            // detached from its activity, neither the result nor finish happens.
            activity?.setResult(Activity.RESULT_OK, operatorIntent)
            activity?.finish()
        } else {
            TSnackBarHelper.show(getBinding().rootView, getString(R.string.base_onlinePayment_paymentType_warning))
        }
    }

    /**
     * Clears the flag on every pay method of every bank before setting payType. When payType is
     * one of those methods, at most one pay method across all banks stays selected.
     */
    private fun updateSelectedPayType(payType: BankPayType) {
        banks.forEach { bank ->
            bank.payMethods.forEach { it.selected = false }
        }
        payType.selected = true
    }
}
