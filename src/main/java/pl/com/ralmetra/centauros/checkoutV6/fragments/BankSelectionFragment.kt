/*
 * Lets the user pick a bank and one of its payment methods from a three-column grid, then confirm
 * the choice. The banks and payment tiles travel in the fragment arguments set by newInstance and
 * are read back in onCreate. Tapping a bank reaches onBankClick through the adapter, which marks
 * that bank and either asks the server which payment method to preselect or takes the first one.
 * Confirming looks up the marked bank, its marked method and the matching tile, and passes them to
 * the host activity and to a view model shared at activity scope.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao
import pl.com.ralmetra.centauros.checkoutV6.viewModels.BankSelectionViewModel
import pl.com.ralmetra.centauros.databinding.FragmentBankSelectionBinding
import pl.com.ralmetra.centauros.payment.adapters.BankSelectionRecycleAdapter
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BankPayType
import pl.com.ralmetra.centauros.payment.model.PaymentTile

import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class BankSelectionFragment: Hilt_BankSelectionFragment(), PaymentTypeActionListener {

    companion object {
        private const val BANKS = "banks"
        private const val PAYMENT_TILE = "paymentTile"

        fun newInstance(
            banks: List<Bank>,
            paymentTile: List<PaymentTile>
        ): BankSelectionFragment {
            return BankSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BANKS, ArrayList(banks))
                    putSerializable(PAYMENT_TILE, ArrayList(paymentTile))
                }
            }
        }
    }

    private var adapter: BankSelectionRecycleAdapter? = null

    var paymentTiles: List<PaymentTile>? = null
    var paymentTypeActionListener: PaymentTypeActionListener? = null
    @Inject
    lateinit var paymentDao: PaymentDao
    lateinit var binding: FragmentBankSelectionBinding
    var banks: List<Bank> = mutableListOf()
    /**
     * Taken from the activity's ViewModel store, so every fragment of the same activity that asks
     * for BankSelectionViewModel gets this instance.
     */
    val viewModel: BankSelectionViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(BankSelectionViewModel::class.java )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host activity does not implement the interface, and the
        // confirm button then only updates the view model.
        if (activity is PaymentTypeActionListener) {
            paymentTypeActionListener = activity as PaymentTypeActionListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lists come from newInstance; a fragment created without those arguments fails on
        // these casts.
        banks = arguments?.getSerializable(BANKS) as List<Bank>
        paymentTiles = arguments?.getSerializable(PAYMENT_TILE) as List<PaymentTile>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bankSelectionRecycler.layoutManager = GridLayoutManager(context, 3)
        // The adapter gets a new list holding the same Bank objects, so selection flags set on
        // banks are what it draws.
        adapter = BankSelectionRecycleAdapter(this, ArrayList(banks))
        binding.bankSelectionRecycler.adapter = adapter

        binding.bankPaymentConfirm.setOnClickListener {
            // Confirm needs a marked bank, a marked pay method on it and a tile whose typeId
            // equals that method's paymentTypeId; if any link is missing the choice is only
            // logged.
            val selectedBank = banks.firstOrNull { it.selected }
            val selectedPayType = selectedBank?.payMethods?.firstOrNull { it.selected }
            val selectedPaymentType = paymentTiles?.firstOrNull { selectedPayType?.paymentTypeId == it.typeId }
            if (selectedBank != null && selectedPaymentType != null) {
                paymentTypeActionListener?.onSelectBank(selectedBank, selectedPaymentType)
                viewModel.selectBank(selectedBank, selectedPaymentType)
            } else {
                Log.d(
                    "bank_payment_confirm",
                    "$selectedBank $selectedPaymentType"
                )
            }
        }

        binding.cancelButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onBankClick(bank: Bank) {

        // Single selection: every bank is cleared before the tapped one is marked, and the whole
        // grid is redrawn to show it.
        banks.forEach { it.selected = false }
        bank.selected = true
        adapter?.notifyDataSetChanged()


        // With two or more pay methods the server is asked, through nextOperator, which one to
        // preselect, with progress shown until it answers; with one the first is taken, and with
        // none nothing is marked.
        if (bank.payMethods.size > 1) {
            binding.bankPaymentProgress.visibility = View.VISIBLE
            paymentDao.nextOperator(
                bank.id,
                paymentTiles?.first()?.groupId ?: 0,
                true
            ).enqueue(object : WebApiCallbackV5<BaseServerResponse.IntBaseServerResponse?>(activity as WebApiViewProvider) {
                override fun success(
                    digestString: BaseServerResponse.IntBaseServerResponse?,
                    response: Response<BaseServerResponse.IntBaseServerResponse?>,
                    call: Call<BaseServerResponse.IntBaseServerResponse?>
                ) {
                    super.success(digestString, response, call)
                    // A reply arriving after the user tapped another bank is dropped, since this
                    // bank is no longer marked.
                    if (!bank.selected) return
                    // The reply's integer value is matched against paymentTypeId; when nothing
                    // matches, no pay method is marked.
                    bank.payMethods.firstOrNull { it.paymentTypeId == digestString?.value }?.also {
                        selectPayType(it)
                    }
                    binding.bankPaymentProgress.visibility = View.GONE
                }

                override fun onFailure(call: Call<BaseServerResponse.IntBaseServerResponse?>, t: Throwable) {
                    super.onFailure(call, t)
                    binding.bankPaymentProgress.visibility = View.GONE
                }
            })
        } else {
            binding.bankPaymentProgress.visibility = View.GONE
            bank.payMethods.firstOrNull()?.also {
                selectPayType(it)
            }
        }
    }

    fun selectPayType(bankPayType: BankPayType) {
        // Clears pay methods across all banks, not only the current one, so at most one method in
        // the grid stays marked.
        banks.forEach { it.payMethods.forEach { payMethod -> payMethod.selected = false } }
        bankPayType.selected = true
    }

    /**
     * The fragment acts only on onBankClick; the other listener callbacks are left with empty
     * bodies.
     */
    override fun showBanksFragment(banks: List<Bank>, paymentTiles: List<PaymentTile>) {
    }

    override fun selectBlik(paymentTile: PaymentTile) {
    }

    override fun onSelectBank(bank: Bank?, paymentTile: PaymentTile?) {
    }

    override fun selectBlikOneClick(paymentTile: PaymentTile) {
    }

    override fun onLoadBanksWarning(paymentTile: PaymentTile) {
    }

    override fun selectGPay(paymentTile: PaymentTile) {
    }

    /**
     * Adds space pixels on the left, right and bottom of each item, and on top only for layout
     * position 0.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space
            } else {
                outRect.top = 0
            }
        }
    }
}
