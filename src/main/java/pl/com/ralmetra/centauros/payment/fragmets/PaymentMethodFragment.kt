/*
 * Shows payment tiles passed in as arguments, reduced to one tile per group, and routes the chosen
 * tile to the host activity or to an activity-scoped view model. In initUi the tiles go from the
 * Bundle into the shared view model's LiveData, and the reduced copy feeds the adapter; if only
 * one group remains, that tile is selected right away. A selection either calls the
 * PaymentTypeActionListener directly or asks the view model to load banks or cards, and
 * PaymentMethodAction events from the view model are forwarded to the same listener. The listener
 * is set in onAttach and cleared in onDetach.
 */
package pl.com.ralmetra.centauros.payment.fragmets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPaymentMethodBinding
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.payment.PaymentTypeViewModel
import pl.com.ralmetra.centauros.payment.adapters.PaymentMethodsRecycleAdapter
import pl.com.ralmetra.centauros.payment.enums.PaymentType
import pl.com.ralmetra.centauros.payment.interfaces.PaymentMethodFragmentActionListener
import pl.com.ralmetra.centauros.payment.interfaces.PaymentTypeActionListener
import pl.com.ralmetra.centauros.payment.model.PaymentMethodAction
import pl.com.ralmetra.centauros.payment.model.PaymentTile

@AndroidEntryPoint
class PaymentMethodFragment : BaseFragmentVB(), PaymentMethodFragmentActionListener {

    companion object {
        const val PAYMENT_TILES = "paymentTiles"

        /**
         * Tiles are stored with putSerializable under PAYMENT_TILES, and initUi reads them back
         * with getSerializable under the same key.
         */
        fun newInstance(paymentTiles: ArrayList<PaymentTile>): PaymentMethodFragment {
            return PaymentMethodFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAYMENT_TILES, paymentTiles)
                }
            }
        }
    }

    lateinit var binding: FragmentPaymentMethodBinding

    /**
     * The view model is scoped to the activity, so its tile LiveData and events are shared with
     * anything else in that activity that uses PaymentTypeViewModel.
     */
    private val viewModel: PaymentTypeViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this).get(PaymentTypeViewModel::class.java)
        }
    }

    var paymentTypeActionListener: PaymentTypeActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentMethodBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        // The shared LiveData is replaced with the argument list on every call of initUi.
        viewModel.paymentTilesLiveData.value = arguments?.getSerializable(PAYMENT_TILES) as List<PaymentTile>

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val paymentTiles: MutableList<PaymentTile> = mutableListOf()

        // Keep only the first tile of each payment group
        viewModel.paymentTilesLiveData.value?.forEach { paymentTile ->
            val contains = paymentTiles.any { it.groupId == paymentTile.groupId }
            // For group ids A, A, B the result is the first A tile and the B tile. Later tiles of
            // a group already seen are dropped, and input order is kept.
            if (contains.not()) {
                paymentTiles.add(paymentTile)
            }
        }

        // With a single group there is nothing to choose, so it is selected right away
        if (paymentTiles.size == 1) {
            // The fragmentManager call runs only while the activity is neither finishing nor
            // destroyed; the selection below runs in either case.
            if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                fragmentManager?.f1()
            }
            onPaymentMethodSelectedListener(paymentTiles.first())
        } else {
            // The fragment is passed as the adapter's listener, so a tapped tile comes back
            // through onPaymentMethodSelectedListener. Its rows are the tiles kept above.
            binding.recyclerView.adapter = PaymentMethodsRecycleAdapter(this, context)
                .also { it.setPaymentTiles(ArrayList(paymentTiles)) }
        }

        // Each PaymentMethodAction kind is forwarded to its matching listener method, with this
        // fragment as the lifecycle owner. If the listener is null, nothing is called.
        viewModel.observeSelectedPaymentMethodEvent.observe(this, EventObserver { action ->
            when (action) {
                is PaymentMethodAction.Banks ->
                    paymentTypeActionListener?.showBanksFragment(action.banks, action.paymentTiles)
                is PaymentMethodAction.ShowCard ->
                    paymentTypeActionListener?.showCardFragment(
                        ArrayList(action.cardTokens),
                        action.paymentTile
                    )
                is PaymentMethodAction.AddCard -> paymentTypeActionListener?.showAddCardFragment(
                    action.paymentTile
                )
                is PaymentMethodAction.LoadWarning -> paymentTypeActionListener?.onLoadBanksWarning(
                    action.paymentTile
                )
            }
        })

        // The progress dialog follows the view model's loading flag: it is shown while the flag is
        // true and hidden when it is false.
        viewModel.observeIsLoading.observe(this, {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PaymentTypeActionListener, or this cast throws
        // ClassCastException.
        paymentTypeActionListener = context as PaymentTypeActionListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Every call through the listener uses ?., so after detach those calls are skipped.
        paymentTypeActionListener = null
    }

    override fun onPaymentMethodSelectedListener(paymentTile: PaymentTile?) {
        // paymentTile must be non-null here. If the type id maps to no PaymentType, the let block
        // is skipped and nothing happens.
        val paymentType = PaymentType.getByPaymentTypeId(paymentTile!!.typeId)
        paymentType?.let {
            when (paymentType) {
                PaymentType.BLIK -> paymentTypeActionListener?.selectBlik(paymentTile)
                PaymentType.BLIK_ONE_CLICK ->
                    paymentTypeActionListener?.selectBlikOneClick(paymentTile)
                // For these three types no listener method is called here; only the view model is
                // asked to load banks.
                PaymentType.BANK_P24, PaymentType.BANK_PAYU, PaymentType.BLIK_CARD_P24 -> {
                    viewModel.loadBanks(paymentTile)
                }
                PaymentType.CARD -> {
                    // Saved cards are loaded only for a logged-in user when isFromHistory is true.
                    // Otherwise the add-card screen opens directly.
                    if (viewModel.loginHelper.isLoged && viewModel.isFromHistory()) {
                        viewModel.loadCards(paymentTile)
                    } else {
                        paymentTypeActionListener?.showAddCardFragment(paymentTile)
                    }
                }
                PaymentType.PERSONAL -> paymentTypeActionListener?.selectPersonal(paymentTile)
            }
        }
    }
}
