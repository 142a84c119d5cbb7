package pl.com.ralmetra.centauros.profilePayments.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import net.codecision.glidebarcode.model.Barcode
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.show
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.FragmentMoreInfoGiftCardBinding
import pl.com.ralmetra.centauros.profilePayments.adapter.MoreInfoGiftCardAdapter
import pl.com.ralmetra.centauros.profilePayments.model.FaqsResponse
import pl.com.ralmetra.centauros.profilePayments.model.GiftCardDetails
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

@AndroidEntryPoint
class MoreInfoGiftCardFragment : Hilt_MoreInfoGiftCardFragment<PaymentsViewModel, FragmentMoreInfoGiftCardBinding>() {
    override val viewModelClass: Class<PaymentsViewModel> get() = PaymentsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMoreInfoGiftCardBinding.inflate(inflater, container, false)

    var adapter = MoreInfoGiftCardAdapter()

    override fun initUi() {
        // Observers are attached first. If no gift card is selected, the screen leaves at once
        // without wiring its buttons.
        setObserver()
        if (viewModel.selectedGiftCard == null) {
            requireActivity().onBackPressed()
            return
        }
        binding.delete.setOnClickListener {
            viewModel.openView.postValue(2006)
        }
        binding.arrow.setOnClickListener {
            onClickArrow()
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onClickArrow() {
        // Toggles the extra info; the arrow is turned 180 degrees while it is expanded.
        if (binding.moreInfo.visibility == View.VISIBLE) {
            binding.moreInfo.hide()
            binding.arrow.rotation = 0f
        } else {
            binding.moreInfo.show()
            binding.arrow.rotation = 180f
        }
    }

    private fun setObserver() {
        viewModel.giftCardDetailsObserver.observe(
            this@MoreInfoGiftCardFragment
        ) {
            if (it != null) {
                prepareCardDetails(data = it)
            } else {
                // Without details the whole card view is hidden.
                binding.mainView.hide()
            }
        }

        viewModel.faqsDataObserver.observe(
            this@MoreInfoGiftCardFragment
        ) {
            if (it != null) {
                prepareFaqs(data = it)
            } else {
                binding.banner.hide()
                binding.containerFaqs.hide()
            }
        }
    }

    private fun prepareCardDetails(data: GiftCardDetails) {
        with(binding) {
            imageCard.loadUrlPicasso(ImageUtils.fixUrl(data.cardImageUrl))
            balance.text = CurrencyUtils.getPrice(data.cardBalance)

            // Expiry arrives as a timestamp with no zone and is shown as a two-digit month, a
            // slash and a four-digit year. A string that does not match the pattern makes parse
            // throw ParseException.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
            val disDate = inputFormat.parse(data.cardExpireDate)
            date.text = outputFormat.format(disDate)
            cardNumber.text = data.cardNumber
            pin.text = data.cardPin

            // The campaign name and its title are shown or blanked together.
            if (data.cardCampaignName.isNullOrEmpty()) {
                fromTitle.invisible()
                from.invisible()
            } else {
                from.text = data.cardCampaignName
                from.show()
                fromTitle.show()
            }

            // The barcode encodes the card number as CODE_128, and Glide draws it straight into
            // imageView.
            val barcodeMultiTypeRequest =
                GlideApp.with(requireContext())
                    .load(Barcode(data.cardNumber, BarcodeFormat.CODE_128))

            barcodeMultiTypeRequest.into(imageView)
            // The view is shown only after every field is filled.
            mainView.show()
        }
    }

    private fun prepareFaqs(data: FaqsResponse) {
        with(binding) {
            if (data.groupInfoBanner != null) {
                bannerText.text = data.groupInfoBanner
                banner.show()
            } else {
                banner.hide()
            }
            containerFaqs.show()
            containerFaqsTitle.text = data.groupTitle

            // The commit callback forces a full rebind after the diff, so rows redraw even when
            // the diff finds them unchanged.
            adapter.submitList(data.groupsInfo) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
