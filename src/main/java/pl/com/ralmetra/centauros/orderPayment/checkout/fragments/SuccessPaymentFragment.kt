/*
 * Shows the confirmation screen after a successful payment, filled from the order held by an
 * activity-scoped OrderPaymentPendingViewModel. initUi maps the delivery id to a DeliveryType, and
 * setData fills the shared header (icon, name, progress text, locker note) before a type-specific
 * branch writes the address and opening hours. The pickup-point and shop branches also store a
 * LatLng that the route button later hands to a maps app or the web map. Banners come from the
 * view model's LiveData, and the continue button goes to the dashboard. initUi reads binding, so
 * it must run after onCreateView.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentSuccessPaymentBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.orderPayment.checkout.adapter.BannerAdapter
import pl.com.ralmetra.centauros.orderPayment.checkout.viewModels.OrderPaymentPendingViewModel
import timber.log.Timber

@AndroidEntryPoint
class SuccessPaymentFragment : Hilt_SuccessPaymentFragment() {
    lateinit var binding: FragmentSuccessPaymentBinding
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and already holds the order built earlier; requireActivity throws if the fragment is not
     * attached on first access.
     */
    private val viewModel: OrderPaymentPendingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderPaymentPendingViewModel::class.java)
    }
    /**
     * The adapter is given the fragment's lifecycleScope, so any coroutine work it starts is
     * cancelled when the fragment is destroyed.
     */
    private val bannerAdapter: BannerAdapter by lazy { BannerAdapter(lifecycleScope) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container; the root is returned
        // as the fragment's view.
        binding = FragmentSuccessPaymentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = bannerAdapter
        setObserver()

        // A missing delivery or id is passed to getById as 0; any type outside the five handled
        // branches leaves the address and hours views as laid out.
        setData(DeliveryType.getById(viewModel.orderOnline.delivery?.id ?: 0))
        binding.btnContinue.onClick {
            goDashboard()
        }
    }

    /**
     * Stays null for Courier and for unhandled types; openMapWithLocation hides the route button
     * when it is null.
     */
    var location: LatLng? = null

    private fun setData(typeDelivery: DeliveryType) {
        setIcon()
        binding.deliveryName.text =
            viewModel.orderOnline.delivery?.messages?.name ?: ""
        binding.infoStep2.text = getTextStep2()
        // The pickup recommendation is shown only for food orders whose delivery details are of
        // locker type; otherwise its container is hidden.
        if (viewModel.isFood && viewModel.orderOnline.deliveryDetails.isLockerType()) {
            binding.additionalInfoDelivery.text = viewModel.orderOnline.delivery?.messages?.pickupRecommendation ?: ""
            binding.additionalInfoDeliveryContainer.show()
        } else  binding.additionalInfoDeliveryContainer.hide()
        when (typeDelivery) {
            DeliveryType.Courier -> {
                setDataCourier()
            }
            DeliveryType.Inpost -> {
                setDataInpost()
            }
            DeliveryType.InShop -> {
                setDataInShop()
            }
            DeliveryType.DhlPoints -> {
                setDataDhlPoints()
            }
            DeliveryType.Orlen -> {
                setDataOrlen()
            }
            else -> {}
        }
        // Registered after the type branch for every type; the Courier branch has already hidden
        // this button.
        binding.planRouteButton.setOnClickListener {
            openMapWithLocation()
        }
    }
    private fun setDataCourier(){
        binding.planRouteButton.hide()
        binding.deliverySubtitle.text = getDeliveryAddressCity()
        binding.deliveryAddress.text = getDeliveryAddressStreet()
        binding.workingHours.hide()
    }
    private fun setDataInpost(){
        binding.deliverySubtitle.text = getAddressCityInpost()
        binding.deliveryAddress.text = getAddressStreetInpost()
        // Opening hours are set only when the point supplies them; otherwise workingHours keeps
        // its layout state.
        viewModel.orderOnline.deliveryDetails.inpostPoint?.openingHoursStandarized?.let {
            binding.workingHours.setData(it)
        }
        // Coordinates for the route button come from the InPost point's position.
        viewModel.orderOnline.deliveryDetails.inpostPoint?.position?.let {
            location = LatLng(it.latitude, it.longitude)
        }
    } private fun setDataDhlPoints(){
        binding.deliverySubtitle.text = getAddressCityDhl()
        binding.deliveryAddress.text = getAddressStreetDhl()
        // The DHL point's standardized opening hours are shown only when present.
        viewModel.orderOnline.deliveryDetails.dhlPoint?.openingHoursStandarized?.let {
            binding.workingHours.setData(it)
        }
        // Coordinates for the route button come from the DHL point's location.
        viewModel.orderOnline.deliveryDetails.dhlPoint?.location?.let {
            location = LatLng(it.latitude, it.longitude)
        }
    } private fun setDataOrlen(){
        binding.deliverySubtitle.text = getAddressCityOrlen()
        binding.deliveryAddress.text = getAddressStreetOrlen()
        // The Orlen point's standardized opening hours are shown only when present.
        viewModel.orderOnline.deliveryDetails.orlenPoint?.openingHoursStandarized?.let {
            binding.workingHours.setData(it)
        }
        viewModel.orderOnline.deliveryDetails.orlenPoint?.location?.let {
            location = LatLng(it.latitude, it.longitude)
        }
    }
    private fun setDataInShop(){
        // Only the in-shop branch shows the SMS line with the customer's phone number.
        binding.subinfoStep2.text = getTextWithPhoneNumber()
        binding.deliverySubtitle.text = getAddressCityInShop()
        binding.deliveryAddress.text = getAddressStreetInShop()
        binding.subinfoStep2.show()
        viewModel.orderOnline.deliveryDetails.shopInformation?.openHours?.let {
            binding.workingHours.setData(it)
        }
        viewModel.orderOnline.deliveryDetails.shopInformation?.shopLocation?.let {
            // A null latitude or longitude becomes 0.0, so location is set whenever shopLocation
            // exists, even without coordinates.
            location = LatLng(it.latitude?:0.0, it.longitude?:0.0)
        }
    }

    private fun setIcon() {
        // The same fallback drawable serves as placeholder and error image; a missing imgPath is
        // passed to ImageUtils.fixUrl as an empty string.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions()
            .placeholder(R.drawable.ic_allowances_no_photos)
            .error(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_allowances_no_photos)))
            .load(ImageUtils.fixUrl(viewModel.orderOnline.delivery?.messages?.imgPath ?: ""))
            .centerInside()
            .into(binding.deliveryIcon)
    }

    /**
     * Takes the first field of each type, e.g. STREET "Oak", HOUSE_NUMBER "7", LOCAL "2" gives
     * "ul. Oak 7/2"; a null or empty LOCAL gives "ul. Oak 7", and missing fields leave empty gaps
     * after the prefix.
     */
    private fun getDeliveryAddressStreet(): String {
        val fields = viewModel.orderOnline.deliveryDetails.deliveryAddress?.fields
        val streetName = fields?.find { it.fieldType == FieldType.STREET }?.value ?: ""
        val houseNumber = fields?.find { it.fieldType == FieldType.HOUSE_NUMBER }?.value ?: ""
        val local= fields?.find { it.fieldType == FieldType.LOCAL }?.value
        val street = "ul. $streetName $houseNumber"
        return if (!local.isNullOrEmpty())"$street/$local" else street
    }
    private fun getTextStep2():String{
        // Returns the delivery's in-progress message, or an empty string when the delivery or its
        // messages are missing.
        return viewModel.orderOnline.delivery?.messages?.inProgress?:""
    }
    private fun getDeliveryAddressCity(): String {
        // City is the first CITY field of the delivery address, or empty.
        return viewModel.orderOnline.deliveryDetails.deliveryAddress?.fields?.find { it.fieldType == FieldType.CITY }?.value?:""
    }private fun getAddressStreetInShop(): String {
        // Street plus the pickup message in brackets when one exists, e.g. "Main 1" and "after 3
        // pm" gives "Main 1 (after 3 pm)"; no "ul." prefix here.
        val street = viewModel.orderOnline.deliveryDetails.shopInformation?.address?.street?:""
        val pickUpMessage = viewModel.orderOnline.deliveryDetails.shopInformation?.toPickUpMessage?:""
        var address = street
        if(pickUpMessage.isNotEmpty())address+=" ($pickUpMessage)"
        return address
    }
    private fun getAddressCityInShop(): String {
        return viewModel.orderOnline.deliveryDetails.shopInformation?.address?.city?:""
    }private fun getAddressStreetInpost(): String {
        val street = viewModel.orderOnline.deliveryDetails.inpostPoint?.street?:""
        val inPostName = viewModel.orderOnline.deliveryDetails.inpostPoint?.name?:""
        // The prefix is added even when street is empty, so a point without street data still
        // yields "ul. " followed by its name.
        var address = "ul. $street"
        if(inPostName.isNotEmpty())address+=" ($inPostName)"
        return address
    }
    private fun getAddressCityInpost(): String {
        return viewModel.orderOnline.deliveryDetails.inpostPoint?.city?:""
    }private fun getAddressStreetDhl(): String {
        val street = viewModel.orderOnline.deliveryDetails.dhlPoint?.addressDetails?.street?:""
        val buildingNumber = viewModel.orderOnline.deliveryDetails.dhlPoint?.addressDetails?.buildingNumber?:""
        val flatNumber = viewModel.orderOnline.deliveryDetails.dhlPoint?.addressDetails?.flatNumber?:""
        val pointName = viewModel.orderOnline.deliveryDetails.dhlPoint?.name?:""
        // The building number is always appended after a space, even when empty; e.g. street
        // "Oak", building "7", no flat, name "P1" gives "ul. Oak 7 (P1)".
        var address = "ul. $street $buildingNumber"
        if(flatNumber.isNotEmpty())address+="/$flatNumber"
        if(pointName.isNotEmpty())address+=" ($pointName)"
        return address
    }
    private fun getAddressStreetOrlen(): String {
        val street = viewModel.orderOnline.deliveryDetails.orlenPoint?.addressDetails?.street?:""
        val buildingNumber = viewModel.orderOnline.deliveryDetails.orlenPoint?.addressDetails?.buildingNumber?:""
        val flatNumber = viewModel.orderOnline.deliveryDetails.orlenPoint?.addressDetails?.flatNumber?:""
        // For Orlen the bracketed label comes from description rather than name.
        val pointName = viewModel.orderOnline.deliveryDetails.orlenPoint?.description?:""
        var address = "ul. $street"
        // Unlike the DHL version, the building number and its space are added only when it is
        // non-empty.
        if(buildingNumber.isNotEmpty())address+=" $buildingNumber"
        if(flatNumber.isNotEmpty())address+="/$flatNumber"
        if(pointName.isNotEmpty())address+=" ($pointName)"
        return address
    }
    private fun getAddressCityDhl(): String {
        return viewModel.orderOnline.deliveryDetails.dhlPoint?.addressDetails?.city?:""
    } private fun getAddressCityOrlen(): String {
        return viewModel.orderOnline.deliveryDetails.orlenPoint?.addressDetails?.city?:""
    }

    /**
     * The bold span runs from info.length to the end, so it covers the separating space and the
     * phone number; e.g. info of 20 chars and number "600100200" bolds characters 20 to 30.
     */
    private fun getTextWithPhoneNumber(): SpannableString {
        val info = requireContext().getString(R.string.receive_an_sms_number)
        val phoneNumber =
            viewModel.orderOnline.contactDetails.find { it.fieldType == FieldType.PHONE_MOBILE }?.value
                ?: ""
        val infoWithPhoneNumber = "$info $phoneNumber"
        val mySpannable = SpannableString(infoWithPhoneNumber)
        mySpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            info.length,
            infoWithPhoneNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mySpannable
    }
    private fun goDashboard() {
        val intent = createDashboardIntent(requireContext())
        // With CLEAR_TOP, an existing dashboard in the task is brought forward and the activities
        // above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner so updates stop with the view; each emission replaces the
        // list with that single banner.
        viewModel.bannerInformation.observe(viewLifecycleOwner) {
            bannerAdapter.submitList(listOf(it))
            // Forces a full rebind even when submitList would treat the new list as unchanged.
            bannerAdapter.notifyDataSetChanged()
        }
    }

    private fun openMapWithLocation() {
        // When no location was stored, nothing is launched and the route button is hidden instead.
        location?.let {
            // HMS devices get a mapapp navigation URI; others target the Google Maps package. Each
            // branch yields its intent only if resolveActivity finds a handler, and a null context
            // also yields null, falling back to the web URL below.
            val intent: Intent = when(viewModel.availabilityHelper.getProvider()){
                ProvidersAvailabilityHelper.Provider.HMS -> {
                    val uri = Uri.parse("mapapp://navigation?daddr=${it.latitude},${it.longitude}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (context?.packageManager?.resolveActivity(
                            intent,
                            0
                        ) != null
                    ) intent else null
                }
                else -> {
                    val gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:${it.latitude},${it.longitude}")
                    val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    intent.setPackage("com.google.android.apps.maps")
                    if (context?.packageManager?.resolveActivity(
                            intent,
                            0
                        ) != null
                    ) intent else null
                }
            } ?: Intent(
                // No installed maps app can handle the intent, fall back to the web version
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://www.google.com/maps/search/?api=1&query=${it.latitude},${it.longitude}"
                )
            )


            // Launch failures are logged as warnings rather than crashing the screen.
            try {
                startActivity(intent)
            } catch (e: Exception) { Timber.w(e) }
        }?: binding.planRouteButton.hide()
    }
}
