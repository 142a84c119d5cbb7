/*
 * Shows one payment card passed in as a fragment argument, with its masked number, brand logo,
 * expiry and an expiry warning, and lets the user delete it. newInstance stores the card, and
 * initUi reads it back, fills the views, wires the delete button and starts observing the shared
 * view model. A confirmed delete goes to deleteCard, and once removeCardObserver emits true the
 * hosting activity finishes with RESULT_OK.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.FragmentPaymentCardDetailsBinding
import pl.com.ralmetra.centauros.payment.enums.CardStatus
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.paymentCardList.dialog.DeletePaymentCardDialog
import pl.com.ralmetra.centauros.paymentCardList.viewModel.PaymentCardListViewModel

@AndroidEntryPoint
class PaymentDetailsCardFragment: Hilt_PaymentDetailsCardFragment() {

    lateinit var binding: FragmentPaymentCardDetailsBinding

    /**
     * Set from the "card" argument in initUi and stays null until then.
     */
    var card: CardToken? = null

    // Shared with the hosting activity
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentCardListViewModel::class.java)
    }

    companion object {
        fun newInstance(card: CardToken): PaymentDetailsCardFragment
        {
            val fragment = PaymentDetailsCardFragment()
            val bundle = Bundle()

            // Stored as Serializable under "card", the key initUi reads back.
            bundle.putSerializable("card", card)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentCardDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        card = arguments?.get("card") as CardToken
        // With no card the activity is asked to go back, but initUi keeps running and the let
        // block below is skipped.
        if (card == null)
            activity?.onBackPressed()

        card?.let { card ->
            binding.numberCard.text = card.cardNumberMasked
            binding.logoCard.loadUrlPicasso(ImageUtils.fixUrl(card.brandImageUrl))
            // The month is zero-padded to two digits and a null month becomes 00, so month 7 and
            // year 29 give "07/29".
            binding.dataCard.text = "%02d".format(card.cardExpirationMonth?.toInt() ?: 0)+"/"+card.cardExpirationYear

            // An ACTIVE card shows the orange banner only when IsExpiring is set and hides it
            // otherwise. An EXPIRED card always shows the red banner. Any other status leaves the
            // banner as the layout left it.
            when (card.status){
                CardStatus.ACTIVE ->{
                    if (card.IsExpiring) {
                        binding.infoStatusCard.show()
                        binding.infoCard.text = getString(R.string.status_card_soon_expired)
                        binding.infoCard.setTextColor(ContextCompat.getColor(requireContext(), R.color.bright_orange))
                        binding.imgInfo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bright_orange), PorterDuff.Mode.SRC_IN)
                    }
                    else
                        binding.infoStatusCard.hide()
                }
                CardStatus.EXPIRED ->{
                    binding.infoStatusCard.show()
                    binding.infoCard.text = getString(R.string.status_card_expired)
                    binding.infoCard.setTextColor(ContextCompat.getColor(requireContext(), R.color.redMain))
                    binding.imgInfo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.redMain), PorterDuff.Mode.SRC_IN)
                }
                else -> {}
            }
        }

        binding.btnDeleteCard.setOnClickListener {
            DeletePaymentCardDialog().apply {
                setConfirmClick {
                    // If card is null, the confirm click returns without deleting anything.
                    viewModel.deleteCard(card?:return@setConfirmClick)
                }
            }.show(childFragmentManager,"DIALOG")
        }
        observeViewModel()
    }

    fun observeViewModel() {
        // Only true ends the screen; false leaves it open.
        viewModel.removeCardObserver.observe(this){
            if (it){
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }
}
