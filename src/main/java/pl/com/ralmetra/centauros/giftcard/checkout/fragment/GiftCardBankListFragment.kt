/*
 * Shows the bank list passed in the fragment arguments, lets the user mark one bank as selected,
 * and hands that choice back to the hosting activity as its result when the continue button is
 * pressed. initUi reads the list into banks. The adapter's selection callback changes the selected
 * flags on those same objects, and handleContinue reads the flags back. The binding exists only
 * between onCreateView and onDestroyView, so initUi must run inside that window.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.giftcard.checkout.adapter.BankListAdapter
import pl.com.ralmetra.centauros.giftcard.checkout.adapter.BankItemDelegate
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.databinding.GiftCardBankListBinding
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

class GiftCardBankListFragment : Hilt_GiftCardBankListFragment() {

    private var binding: GiftCardBankListBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * the binding.
     */
    private val requireBinding get() = binding!!

    private var banks: ArrayList<GiftCardBank> = arrayListOf()

    /**
     * The listener reads the banks field when it is called, not when the adapter is created, so it
     * sees the list that initUi assigned.
     */
    private val adapter: BankListAdapter by lazy {
        BankListAdapter(object : BankItemDelegate.Listener {
            override fun onBankSelected(bank: GiftCardBank) {
                // Every flag is cleared before the tapped bank is set, so at most one is selected:
                // tapping B after A leaves only B true.
                banks.forEach { it.selected = false }
                bank.selected = true

                // Only flags on the existing objects changed, so every row is redrawn to show the
                // new selection.
                requireBinding.recycler.adapter?.notifyDataSetChanged()
            }
        })
    }

    companion object Factory {
        fun newInstance(banks: ArrayList<GiftCardBank>): GiftCardBankListFragment {
            val fragment = GiftCardBankListFragment()
            val args = Bundle().apply {
                // Stored under "banks", the same key that initUi reads back.
                putSerializable("banks", banks)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupClickListener() {
        requireBinding.continueButton.setOnClickListener { handleContinue(it) }
    }

    private fun handleContinue(view: View) {
        // find selected bank
        val selectedBank = banks.firstOrNull { it.selected }

        if (selectedBank != null) {
            // The result carries the whole bank and, as a separate extra, its operatorId.
            val returnIntent = Intent().apply {
                putExtra("selected_bank", selectedBank)
                putExtra("operator_id", selectedBank.operatorId)
            }
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        } else {
            // With nothing selected, the screen stays open and the user is prompted to pick a
            // bank.
            TSnackBarHelper.show(requireBinding.root, getString(R.string.gift_card_select_bank))
        }
    }

    override fun initUi() {
        // The cast works only if the arguments came from newInstance.
        banks = arguments?.get("banks") as ArrayList<GiftCardBank>

        requireBinding.recycler.adapter = adapter
        adapter.submitList(banks)

        setupClickListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftCardBankListBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
