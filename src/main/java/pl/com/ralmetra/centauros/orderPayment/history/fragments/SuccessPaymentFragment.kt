/*
 * Shows the confirmation screen after a successful payment, reading every order detail from an
 * OrderPaymentPendingViewModel shared with the hosting activity. initUi picks the long or short
 * layout from the view model's process; only the BASIC process fills in delivery data and may ask
 * the view model to check for food information. Two LiveData observers feed the banner list and
 * reveal the food notice when the view model reports it. The continue button returns to the
 * dashboard, and the route button opens a map app or the web map for the stored location.
 */
package pl.com.ralmetra.centauros.orderPayment.history.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentSuccessPaymentBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.orderPayment.checkout.adapter.BannerAdapter
import pl.com.ralmetra.centauros.orderPayment.history.PaymentProcess
import pl.com.ralmetra.centauros.orderPayment.history.viewModels.OrderPaymentPendingViewModel
import timber.log.Timber

@AndroidEntryPoint
class SuccessPaymentFragment : Hilt_SuccessPaymentFragment() {

    /**
     * Scoped to the activity, so this fragment sees the same orderHistory and process as the other
     * screens of the payment flow; lazy, so the activity must be attached on first access.
     */
    private val viewModel: OrderPaymentPendingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderPaymentPendingViewModel::class.java)
    }
    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(lifecycleScope)
    }
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentSuccessPaymentBinding
    /**
     * Coordinates for the route button; when still null on click, openMapWithLocation hides the
     * button instead of navigating.
     */
    var location: LatLng? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the fragment framework attaches the returned root
        // itself.
        binding = FragmentSuccessPaymentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = bannerAdapter
        // Hidden up front so the food notice shows only after showFoodInformation emits true.
        binding.additionalInfoDeliveryContainer.hide()
        setObserver()
        if (viewModel.process == PaymentProcess.BASIC) {
            binding.longView.show()
            binding.shortView.hide()
            // A missing order, address or delivery id falls back to id 0 before the lookup.
            val deliveryType = DeliveryType.getById(
                viewModel.orderHistory?.deliveryAddress?.deliveryId ?: 0
            )
            setData(deliveryType)
            val orderDetails = viewModel.orderHistory?.orderDetails
            // Comparing with true treats a null orderDetails or null hasFood as no food, so the
            // check is skipped.
            if (orderDetails?.hasFood == true) {
                viewModel.checkFoodInformation(deliveryType)
            }
        } else {
            binding.longView.hide()
            binding.shortView.show()
        }

        binding.btnContinue.onClick {
            goDashboard()
        }
    }

    private fun setFoodInfo() {
        binding.additionalInfoDeliveryContainer.show()
    }

    private fun setObserver() {
        // Each emission replaces the list with a single banner item, and the full refresh redraws
        // it.
        viewModel.bannerInformation.observe(viewLifecycleOwner) {
            bannerAdapter.submitList(listOf(it))
            bannerAdapter.notifyDataSetChanged()
        }

        viewModel.showFoodInformation.observe(viewLifecycleOwner) {
            // A false value does nothing, so the container stays hidden from initUi.
            if (it) {
                setFoodInfo()
            }
        }
    }

    private fun setData(deliveryType: DeliveryType) {
        setIcon()
        binding.deliveryName.text = viewModel.orderHistory?.deliveryAddress?.deliveryName ?: ""
        // Steps 1 and 2 run for every user; only the address part below depends on login.
        binding.infoStep2.text = getTextStep2()
        if (deliveryType == DeliveryType.InShop) {
            val text = getTextWithPhoneNumber()
            // An empty span means no phone number was found, so subinfoStep2 keeps its layout
            // visibility.
            if (text.isNotEmpty()) {
                binding.subinfoStep2.text = text
                binding.subinfoStep2.show()
            }
        }
        // Guests get the early return, which hides all address views and never attaches the route
        // click listener.
        if (!viewModel.loginHelper.isLoged) {
            binding.deliverySubtitle.hide()
            binding.deliveryAddress.hide()
            binding.workingHours.hide()
            binding.planRouteButton.hide()
            return
        }

        // Delivery types outside these five keep whatever texts the layout defines for subtitle
        // and address.
        when (deliveryType) {
            DeliveryType.Courier -> setDataCourier()
            DeliveryType.InShop -> setDataInShop()
            DeliveryType.Orlen -> setDataParcel()
            DeliveryType.Inpost -> setDataParcelInpost()
            DeliveryType.DhlPoints -> setDataParcelDHL()
            else -> {}
        }
        binding.planRouteButton.setOnClickListener { openMapWithLocation() }
    }

    private fun setIcon() {
        // The same drawable serves as placeholder and error image; a missing delivery image is
        // passed to ImageUtils.fixUrl as an empty string.
        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos)
                    .error(
                        AppCompatResources.getDrawable(
                            requireContext(), R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(
                ImageUtils.fixUrl(
                    viewModel.orderHistory?.deliveryAddress?.deliveryImage ?: ""
                )
            )
            .centerInside()
            .into(binding.deliveryIcon)
    }

    private fun setDataCourier() {
        // The courier shows the customer's shipping address rather than a store or pickup point.
        binding.planRouteButton.hide()
        binding.deliverySubtitle.text = getDeliveryAddressCity()
        binding.deliveryAddress.text = getDeliveryAddressStreet()
        binding.workingHours.hide()
    }

    private fun setDataParcel() {
        binding.deliverySubtitle.text = getAddressCityParcel()
        binding.deliveryAddress.text = getAddressParcel()
        binding.workingHours.hide()
        binding.planRouteButton.hide()
    }

    private fun setDataParcelInpost() {
        binding.deliverySubtitle.text = getAddressCityParcel()
        binding.deliveryAddress.text = getAddressParcelInpost()
        binding.workingHours.hide()
        binding.planRouteButton.hide()
    }

    private fun setDataParcelDHL() {
        binding.deliverySubtitle.text = getAddressCityParcel()
        binding.deliveryAddress.text = getAddressParcelDHL()
        binding.workingHours.hide()
        binding.planRouteButton.hide()
    }

    private fun setDataInShop() {
        binding.deliverySubtitle.text = getAddressCityInShop()
        binding.deliveryAddress.text = getAddressStreetInShop()
        binding.workingHours.hide()
        binding.planRouteButton.hide()
    }

    /**
     * Example: street "Main", streetNumber "5", localNumber "3" gives "ul. Main 5/3"; an empty or
     * null localNumber drops the "/3"; a null shippingAddress yields "".
     */
    private fun getDeliveryAddressStreet(): String {
        val address = buildString {
            viewModel.orderHistory?.deliveryAddress?.shippingAddress?.let {
                append("ul. ${it.street} ${it.streetNumber}")
                if (!it.localNumber.isNullOrEmpty()) {
                    append("/${it.localNumber}")
                }
            }
        }
        return address
    }

    private fun getTextStep2(): String {
        // Compares the raw delivery id with the InShop id, so a missing id selects the generic
        // order text.
        val resource = if(viewModel.orderHistory?.deliveryAddress?.deliveryId == DeliveryType.InShop.id) {
            R.string.success_step_2_in_shop
        } else {
            R.string.success_step_2_order
        }
        return requireContext().getString(resource)
    }

    /**
     * Unlike the other formatters this has no "ul." prefix; example: street "Main", number "",
     * local "2" gives "Main/2".
     */
    private fun getAddressStreetInShop(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.storeAddress
        val main = address?.street ?: ""
        val number = address?.streetNumber ?: ""
        val local = address?.localNumber ?: ""
        val addressString = buildString {
            append("$main")
            if (number.isNotEmpty()) append(" $number")
            if (local.isNotEmpty()) append("/${local}")
        }
        return addressString
    }

    /**
     * The "ul. " prefix is always added, so a missing address still yields "ul. "; example:
     * "Main", "5", "", description "by the gate" gives "ul. Main 5 (by the gate)".
     */
    private fun getAddressParcel(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.parcelAddress
        val main = address?.street ?: ""
        val number = address?.streetNumber ?: ""
        val local = address?.localNumber ?: ""
        val additional = address?.locationDescription ?: ""
        val label = "ul. $main"
        val firstLayer = buildString {
            append(label)
            if (number.isNotEmpty()) append(" $number")
            if (local.isNotEmpty()) append("/${local}")
        }
        if (additional.isNotEmpty()) return "$firstLayer ($additional)"
        return firstLayer

    }

    /**
     * Same layout as getAddressParcel, but the parentheses hold the pickup point id instead of the
     * location description.
     */
    private fun getAddressParcelInpost(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.parcelAddress
        val main = address?.street ?: ""
        val number = address?.streetNumber ?: ""
        val local = address?.localNumber ?: ""
        val additional = address?.pointId ?: ""
        val label = "ul. $main"
        val firstLayer = buildString {
            append(label)
            if (number.isNotEmpty()) append(" $number")
            if (local.isNotEmpty()) append("/${local}")
        }
        if (additional.isNotEmpty()) return "$firstLayer ($additional)"
        return firstLayer

    }

    /**
     * Same layout again, with the point name in the parentheses.
     */
    private fun getAddressParcelDHL(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.parcelAddress
        val main = address?.street ?: ""
        val number = address?.streetNumber ?: ""
        val local = address?.localNumber ?: ""
        val additional = address?.pointName ?: ""
        val label = "ul. $main"
        val firstLayer = buildString {
            append(label)
            if (number.isNotEmpty()) append(" $number")
            if (local.isNotEmpty()) append("/${local}")
        }
        if (additional.isNotEmpty()) return "$firstLayer ($additional)"
        return firstLayer

    }

    /**
     * Returns "" when the order, delivery address, shipping address or city is missing.
     */
    private fun getDeliveryAddressCity(): String {
        val address = viewModel.orderHistory?.deliveryAddress
        val city = address?.shippingAddress?.city ?: ""

        return city
    }

    private fun getAddressCityInShop(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.storeAddress
        return address?.city ?: ""
    }

    private fun getAddressCityParcel(): String {
        val address = viewModel.orderHistory?.deliveryAddress?.parcelAddress
        return address?.city ?: ""
    }

    /**
     * The bold span runs from the end of main to the end of the label, covering the space and the
     * number; example: main of length 10 and number "123" give a label of length 14, bold from 10
     * to 14.
     */
    private fun getTextWithPhoneNumber(): SpannableString {
        val main = requireContext().getString(R.string.receive_an_sms_number)
        var number = ""
        viewModel.orderHistory?.userDetails?.let {
            number = it.phoneNumber ?: ""
        }
        // Stays empty when the order, user details or phone number is missing, which setData reads
        // as nothing to show.
        var spanString = SpannableString("")
        if (number.isNotEmpty()) {
            val label = "$main $number"
            spanString = SpannableString(label)
            spanString.setSpan(
                StyleSpan(Typeface.BOLD), main.length, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanString
    }

    private fun goDashboard() {
        val intent = createDashboardIntent(requireContext())
        // CLEAR_TOP lets an existing dashboard in the task come to the front without leaving the
        // payment screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openMapWithLocation() {
        if (location != null) {
            var uri: Uri
            var intent: Intent? = null
            // The HMS provider tries the mapapp navigation scheme; any other provider targets the
            // Google Maps app package explicitly.
            when (viewModel.availabilityHelper.getProvider()) {
                ProvidersAvailabilityHelper.Provider.HMS -> {
                    uri = Uri.parse("mapapp://navigation?daddr=${location!!.latitude},${location!!.longitude}")
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    // resolveActivity returning null, or a missing context, means no app can take
                    // the intent, which triggers the web fallback below.
                    if (context?.packageManager?.resolveActivity(intent, 0) == null) {
                        intent = null
                    }
                }
                else -> {
                    uri =
                        Uri.parse("http://maps.google.com/maps?q=loc:${location!!.latitude},${location!!.longitude}")
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    // Pinning the package keeps the geo link in the Maps app instead of offering
                    // other handlers.
                    intent.setPackage("com.google.android.apps.maps")
                    if (context?.packageManager?.resolveActivity(intent, 0) == null) {
                        intent = null
                    }
                }
            }

            // No installed map app can handle the intent, open the web map instead
            if (intent == null) {
                uri =
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=${location!!.latitude},${location!!.longitude}")
                intent = Intent(Intent.ACTION_VIEW, uri)
            }

            // Even the web fallback can find no handler, so a failed launch is logged rather than
            // thrown.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Timber.w(e)
            }
        } else {
            // A click with no location hides the route button, so the user cannot tap it again.
            binding.planRouteButton.hide()
        }
    }
}
