/*
 * Lists the alternative BLIK banks from the shared CouponDetailsViewModel, lets the user mark one,
 * and signals the hosting activity by setting bankConfirmed to true. allBanks holds the BankBlik
 * wrappers and their selection flags. visibleBanks is the list the adapter draws, refilled from
 * allBanks after each change.
 */
package pl.com.ralmetra.centauros.orderPayment.payU

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

class SelectBankBlikFragment :
    BaseFragmentV6Binding<CouponDetailsViewModel, q30.BankBlikFragmentBinding>() {

    override val viewModelClass = CouponDetailsViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): q30.BankBlikFragmentBinding = q30.BankBlikFragmentBinding.inflate(inflater, container, false)

    /**
     * The lazy adapter keeps this same list object, so clearing and refilling it updates what the
     * adapter shows.
     */
    private val visibleBanks = mutableListOf<BankBlik>()
    private val allBanks = mutableListOf<BankBlik>()

    override fun initUi() {
        viewModel.alternativeBliks().mapTo(allBanks) { BankBlik(it, false) }

        binding.bankList.setAdapter(adapter)
        refreshBankList()
        binding.continueButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    private val adapter: BankBlikAdapter by lazy {
        BankBlikAdapter(visibleBanks) { bank -> selectBank(bank) }
    }

    private fun selectBank(bankBlik: BankBlik) {
        allBanks.forEach { it.isSelectBank = false }
        // The clicked bank comes from visibleBanks, which holds the same objects as allBanks, so
        // an entry with a matching appKey exists.
        allBanks.first { it.bank.appKey == bankBlik.bank.appKey }.isSelectBank = true

        viewModel.setSelectedBankAppKey(bankBlik.bank.appKey)

        refreshBankList()
    }

    private fun refreshBankList() {
        visibleBanks.clear()
        allBanks.mapTo(visibleBanks) { it }
        adapter.notifyDataSetChanged()
    }

    private fun onContinueClick(view: View) {
        val token = viewModel.selectedBankAppKey()
        // A null or empty app key shows the error snackbar. Any other key sets bankConfirmed,
        // which the activity observes to pay with that bank.
        if (token.isNullOrEmpty()) {
            TSnackBarHelper.show(this@SelectBankBlikFragment.requireView(), R.string.err_select_bank_blik)
        } else {
            viewModel.bankConfirmed().value = true
        }
    }
}
