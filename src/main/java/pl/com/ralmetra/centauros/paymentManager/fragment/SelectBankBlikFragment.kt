/*
 * Lets the user pick one BLIK bank and confirm it as the one-click key on the view model. initUi
 * copies the payment module's token list into bankBlikList, all unselected, and attaches the
 * adapter. A row tap runs setSelectedBankBlik, which marks only that bank, stores its appKey and
 * redraws through updateAdapter. The select button then passes the key to the view model and hides
 * this fragment, or warns if nothing was picked.
 */
package pl.com.ralmetra.centauros.paymentManager.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.databinding.FragmentCheckoutSelectBlikBinding
import pl.com.ralmetra.centauros.paymentManager.adapter.BlikAdapter
import pl.com.ralmetra.centauros.paymentManager.viewModel.PaymentManagerViewModel

class SelectBankBlikFragment :
    BaseFragmentV6Binding<PaymentManagerViewModel, FragmentCheckoutSelectBlikBinding>() {

    /**
     * Holds the appKey of the last tapped bank and stays null until a row is chosen.
     */
    var appKeyBlikOneClick: String? = null

    override val viewModelClass: Class<PaymentManagerViewModel> =
        PaymentManagerViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckoutSelectBlikBinding =
        FragmentCheckoutSelectBlikBinding.inflate(inflater, container, false)


    private val listToShow: MutableList<BankBlik> = mutableListOf()
    private val bankBlikList = mutableListOf<BankBlik>()

    /**
     * The lambda is converted to BlikAdapterListener because that interface is a fun interface,
     * and lazy builds the adapter only when initUi first reads it.
     */
    private val adapter: BlikAdapter by lazy {
        BlikAdapter(listToShow) { bank ->
            setSelectedBankBlik(bank)
        }
    }

    override fun initUi() {
        viewModel.paymentModule.blikTokenList
            .map { BankBlik(bank = it, false) }
            .forEach { bankBlikList.add(it) }

        binding.bankBlikRecyclerView.adapter = adapter
        updateAdapter()

        binding.select.setOnClickListener {
            // A null or empty key falls through to the snackbar. commit() returns an Int, so the
            // elvis branch never runs after a valid pick.
            appKeyBlikOneClick?.takeIf { it.isNotEmpty() }?.let {
                viewModel.setBlikOneClickKey(it)
                parentFragmentManager.beginTransaction().hide(this).commit()
            } ?: TSnackBarHelper.showNegative(requireView(), R.string.payment_blik_one_click_select_bank)
        }
    }

    private fun updateAdapter() {
        listToShow.clear()
        bankBlikList.forEach {
            listToShow.add(it)
        }
        adapter.notifyDataSetChanged()
    }

    private fun setSelectedBankBlik(bankBlik: BankBlik) {
        // Clearing every flag first keeps at most one bank selected.
        bankBlikList.forEach { it.selectBank = false }
        bankBlikList.first { it.bank.appKey ==  bankBlik.bank.appKey}.let { item ->
            item.selectBank = true
            appKeyBlikOneClick = bankBlik.bank.appKey
            updateAdapter()
        }
    }
}
