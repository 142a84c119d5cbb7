/*
 * Lists the banks offered for BLIK payment, lets the user pick one and requests payment. initUi
 * wraps each of the view model's alternatives in an unselected BankBlik kept in allBanks.
 * selectBank marks exactly one entry, reports its appKey to the view model and copies allBanks
 * into selectedBanks, the list the adapter shows. The price arrives through the view model's
 * LiveData, and the pay button only sets payRequested to true.
 */
package pl.com.ralmetra.centauros.giftcard.payment.fragment

import pl.com.ralmetra.centauros.checkoutV6.adapters.BankBlikAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.GiftCardSelectBlikBinding
import java.text.DecimalFormat
import java.util.ArrayList
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.BankBlik
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.giftcard.payment.viewmodel.GiftCardPayUViewModel as GiftCardPayViewModel

@AndroidEntryPoint
class GiftCardSelectBlikFragment : Hilt_GiftCardSelectBlikFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GiftCardPayViewModel::class.java) }
    /**
     * Holds every bank, not only the chosen one; this is the list reference handed to the adapter,
     * so it is refilled in place rather than replaced.
     */
    private val selectedBanks: MutableList<BankBlik> = ArrayList()
    private val allBanks: MutableList<BankBlik> = ArrayList()
    private lateinit var binding: GiftCardSelectBlikBinding
    private val adapter by lazy {
        BankBlikAdapter(selectedBanks,
            object : BankBlikAdapter.BankBlikAdapterListener {
                override fun selectBankBlik(blik: BankBlik) {
                    selectBank(blik)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GiftCardSelectBlikBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        viewModel.alternatives.forEach {
            val blikItem = BankBlik(it, false)
            allBanks.add(blikItem)
        }

        binding.banksRecyclerView.adapter = adapter
        binding.priceAndDiscountRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.banksCountTextView.text = getString(R.string.bank_blik_subtitle, allBanks.size)
        refreshAdapterList()
        viewModel.price.observe(viewLifecycleOwner) { price ->
            updatePrice(price)
        }

        // Payment can only start once a bank has been chosen
        binding.payButton.setOnClickListener {
            if (!viewModel.selectedBankAppKey.isNullOrEmpty()) {
                viewModel.payRequested.value = true
            }
        }
    }

    private fun selectBank(blik: BankBlik) {
        allBanks.forEach { it.selectBank = false }
        // Matches by appKey; first throws NoSuchElementException if no entry has that key.
        val selectedBank = allBanks.first { it.bank.appKey == blik.bank.appKey }
        selectedBank.selectBank = true
        viewModel.selectBankAppKey(blik.bank.appKey)
        refreshAdapterList()
    }

    private fun refreshAdapterList() {
        selectedBanks.clear()
        allBanks.forEach { selectedBanks.add(it) }
        adapter.notifyDataSetChanged()
    }

    private fun updatePrice(price: Double) = with(binding) {
        priceTextView.text = formatPrice(price)
        priceLoader.visibility = View.GONE
    }

    fun formatPrice(price: Double): String {
        // For example 49.5 becomes "49.50 zł" and 0.5 becomes "0.50 zł"; the decimal separator
        // follows the default locale.
        return String.format("%s zł", DecimalFormat("#0.00").format(price))
    }
}
