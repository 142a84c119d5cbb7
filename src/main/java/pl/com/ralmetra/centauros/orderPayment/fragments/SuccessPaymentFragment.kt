/*
 * Shows the screen that confirms a paid order, built from the order held by an activity-scoped
 * OrderViewModel. initUi hooks up the banner list, renders delivery details for the order's
 * delivery type, and makes the continue button return to the dashboard. For pickup types the
 * matching show method fills city, address and opening hours and may store a destination, which
 * openRouteInMaps reads later when the plan-route button is tapped. The courier branch instead
 * fills the delivery address and hides the route button. binding is lateinit and is assigned only
 * in onCreateView, so it must run before initUi touches any view.
 */
package pl.com.ralmetra.centauros.orderPayment.fragments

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import pl.com.ralmetra.centauros.product.AvailabilityHelper
import banners.DashboardBannerAdapter
import clicks.customClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import databinding.SuccessPaymentBinding
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.utils.Logger as AppLogger
import order.OrderViewModel
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkout.forms.model.FieldType
import pl.com.ralmetra.centauros.dashboard.presentation.main.MainScreenIntents
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import resources.DrawableLoader
import views.gone
import pl.com.ralmetra.centauros.basic.extensions.show

class SuccessPaymentFragment : Hilt_SuccessPaymentFragment() {

    lateinit var binding: SuccessPaymentBinding

    /**
     * Stays null until a pickup branch finds coordinates; it remains null for courier and
     * unmatched types, and then a route tap just hides the button.
     */
    private var destination: LatLng? = null

    /**
     * Scoping to requireActivity() shares the order filled in on earlier screens of the same
     * activity; lazy delays requireActivity() until first use, after attachment.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[OrderViewModel::class.java]
    }

    private val adapter: DashboardBannerAdapter by lazy {
        DashboardBannerAdapter(lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater, not the passed inflater, and not
        // attached to container; the caller adds binding.root.
        binding = SuccessPaymentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter
        observeBanners()
        // A missing delivery is looked up as id 0, and whichever type getById returns for it picks
        // the branch in showDeliveryDetails.
        showDeliveryDetails(DeliveryType.getById(orderViewModel.order.delivery?.id ?: 0))
        binding.btnContinue.customClickListener { _, _ -> openDashboard() }
    }

    private fun getDhlPointCity() = orderViewModel.order.deliveryDetails.dhlPoint?.addressDetails?.city ?: ""
    private fun getShopCity() = orderViewModel.order.deliveryDetails.shopInformation?.address?.city ?: ""
    private fun getInpostCity() = orderViewModel.order.deliveryDetails.inpostPoint?.city?: ""

    private fun getDhlPointAddress(): String {
        val street = orderViewModel.order.deliveryDetails.dhlPoint?.addressDetails?.street?: ""
        val buildingNo = orderViewModel.order.deliveryDetails.dhlPoint?.addressDetails?.buildingNumber?: ""
        val flatNo = orderViewModel.order.deliveryDetails.dhlPoint?.addressDetails?.flatNumber?: ""
        val name = orderViewModel.order.deliveryDetails.dhlPoint?.name?: ""


        // Example: street "Długa", building "5", flat "2", name "Punkt" gives "ul. Długa 5/2
        // (Punkt)"; without a flat or name those parts are left out.
        var address = "ul. $street $buildingNo"
        if (flatNo.isNotEmpty()) {
            address = "$address/$flatNo"
        }

        if (name.isNotEmpty()){
            address = "$address ($name)"
        }

        return address
    }
    private fun getShopAddress(): String {
        val street = orderViewModel.order.deliveryDetails.shopInformation?.address?.street ?: ""
        val name = orderViewModel.order.deliveryDetails.shopInformation?.toPickUpMessage ?: ""
        // Example: street "Polna 3" with pickup message "Kasa" gives "Polna 3 (Kasa)"; with an
        // empty message only the street is returned.
        return if (name.isNotEmpty()) "$street ($name)" else street
    }
    private fun getInpostAddress(): String{
        val street = orderViewModel.order.deliveryDetails.inpostPoint?.street?:""
        val buildingNo = orderViewModel.order.deliveryDetails.inpostPoint?.buildingNumber?:""
        val flatNo = orderViewModel.order.deliveryDetails.inpostPoint?.flatNumber?:""
        val name = orderViewModel.order.deliveryDetails.inpostPoint?.name?: ""

        // Same format as the DHL point address, built from the Inpost point's own fields.
        var address = "ul. $street $buildingNo"
        if (flatNo.isNotEmpty()) {
            address = "$address/$flatNo"
        }

        if (name.isNotEmpty()){
            address = "$address ($name)"
        }

        return address
    }

    private fun getDeliveryCity() =
        orderViewModel.order.deliveryDetails.deliveryAddress?.fields?.firstOrNull { it.fieldType == FieldType.CITY }?.value
            ?: ""

    private fun getDeliveryStreetAddress(): String {
        val street = orderViewModel.order.deliveryDetails.deliveryAddress?.fields?.firstOrNull { it.fieldType == FieldType.STREET }?.value ?: ""
        val buildingNumber = orderViewModel.order.deliveryDetails.deliveryAddress?.fields?.firstOrNull { it.fieldType == FieldType.HOUSE_NUMBER }?.value ?: ""
        // Left nullable so isNullOrEmpty can treat a missing LOCAL field and an empty value alike,
        // and neither adds a trailing slash.
        val flat = orderViewModel.order.deliveryDetails.deliveryAddress?.fields?.firstOrNull { it.fieldType == FieldType.LOCAL }?.value
        var address = "ul. $street $buildingNumber"
        if (!flat.isNullOrEmpty()) {
            address = "$address/$flat"
        }
        return address
    }

    private fun getInProgressMessage(): String {
        return orderViewModel.order.delivery?.messages?.inProgress ?: ""
    }

    private fun buildPhoneText(): SpannableString {
        val promotionCall = getString(R.string.delivery_sms)
        val phone = orderViewModel.order.contactDetails.firstOrNull { it.fieldType == FieldType.PHONE_MOBILE }?.value ?: ""
        val spannable = SpannableString("$promotionCall $phone")
        // The phone number starts after the separating space
        val phoneStart = promotionCall.length + 1
        // Example: a prefix of length 6 and phone "600123456" give phoneStart 7 and bold over
        // characters 7 to 16; an empty phone gives a zero-length span at the end.
        spannable.setSpan(StyleSpan(Typeface.BOLD), phoneStart, phoneStart + phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun openDashboard() {
        val intent = MainScreenIntents.Open(requireContext())
        // CLEAR_TOP finishes the activities above an existing dashboard in the task, so going back
        // does not return to this confirmation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openRouteInMaps() {
        // Copied to a local val so the smart cast to non-null holds through the rest of the
        // method, as the mutable property cannot be smart-cast.
        val destination = this.destination
        if (destination == null) {
            binding.planRouteButton.gone()
            return
        }

        var intent: Intent? = null
        val context = context

        // On HMS devices the mapapp navigation URI is tried. resolveActivity returns null when no
        // app handles it, so the let keeps the intent only when it resolves and leaves it null
        // otherwise.
        if (orderViewModel.mapService.type == AvailabilityHelper.AvailabilityType.HMS) {
            val uriString = "mapapp://navigation?daddr=${destination.latitude},${destination.longitude}"
            val uri = Uri.parse(uriString)
            intent = Intent(Intent.ACTION_VIEW, uri)
            intent = context?.packageManager?.resolveActivity(intent, 0)?.let { intent }
        } else {
            // Otherwise the intent is pinned to the Google Maps package with a loc: query, with
            // the same null check when that app is missing.
            val uriString = "http://maps.google.com/maps?q=loc:${destination.latitude},${destination.longitude}"
            val uri = Uri.parse(uriString)
            intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.google.android.apps.maps")
            intent = context?.packageManager?.resolveActivity(intent, 0)?.let { intent }
        }

        // Fall back to the web version when no maps app can handle the route
        intent = intent ?: Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.google.com/maps/search/?api=1&query=${destination.latitude},${destination.longitude}")
        )

        // Even the web fallback can fail to start, for example with no browser installed, so the
        // exception is logged and the tap has no visible effect.
        try {
            startActivity(intent)
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
    }

    private fun showDeliveryDetails(type: DeliveryType) {
        loadDeliveryImage()
        // Name and in-progress message are set for every type, before the type-specific branch
        // runs.
        binding.nameView.text = orderViewModel.order.delivery?.messages?.name ?: ""
        binding.inProgressView.text = getInProgressMessage()
        when (type) {
            DeliveryType.Courier -> {
                showCourierDetails()
            }
            DeliveryType.DhlPoints -> {
                showDhlPointDetails()
            }
            DeliveryType.InShop -> {
                showShopDetails()
            }
            DeliveryType.Inpost -> {
                showInpostDetails()
            }
            else -> {
            }
        }

        // The listener is attached for every type; in the courier branch the button has already
        // been hidden.
        binding.planRouteButton.setOnClickListener {
            openRouteInMaps()
        }
    }

    private fun showCourierDetails() {
        // A courier order has no pickup point to navigate to or opening hours to show, so both
        // views are hidden.
        binding.planRouteButton.gone()
        binding.cityView.text = getDeliveryCity()
        binding.addressView.text = getDeliveryStreetAddress()
        binding.workingHours.gone()
    }

    private fun showInpostDetails(){
        binding.cityView.text = getInpostCity()
        binding.addressView.text = getInpostAddress()
        // Hours are set only when present; otherwise the working-hours view keeps whatever the
        // layout shows.
        orderViewModel.order.deliveryDetails.inpostPoint?.openingHoursStandarized?.let {
            binding.workingHours.setData(it)
        }

        // Inpost coordinates come from position, while the DHL branch reads location; nothing is
        // stored when they are absent.
        orderViewModel.order.deliveryDetails.inpostPoint?.position?.let {
            destination = LatLng(it.latitude, it.longitude)
        }
    }

    private fun showDhlPointDetails() {
        binding.cityView.text = getDhlPointCity()
        binding.addressView.text = getDhlPointAddress()
        orderViewModel.order.deliveryDetails.dhlPoint?.openingHoursStandarized?.let {
            binding.workingHours.setData(it)
        }

        orderViewModel.order.deliveryDetails.dhlPoint?.location?.let {
            destination = LatLng(it.latitude, it.longitude)
        }
    }

    private fun showShopDetails() {
        // Only shop pickup shows the SMS line, with the customer's mobile number in bold.
        binding.subinfoStep2.text = buildPhoneText()
        binding.cityView.text = getShopCity()
        binding.addressView.text = getShopAddress()
        binding.subinfoStep2.show()
        orderViewModel.order.deliveryDetails.shopInformation?.openHours?.let {
            binding.workingHours.setData(it)
        }

        orderViewModel.order.deliveryDetails.shopInformation?.shopLocation?.let {
            // A destination is set only when both latitude and longitude are present.
            val latitude = it.latitude
            val longitude = it.longitude
            if (latitude != null && longitude != null) {
                destination = LatLng(latitude, longitude)
            }
        }
    }


    private fun loadDeliveryImage() {
        // Loads the delivery image into deliveryImage from imgPath resolved through ImageUrls,
        // with the delivery_placeholder drawable in the request options; a missing path is passed
        // as an empty string.
        Glide.with(this)
            .a(
                RequestOptions()
                    .c0(R.drawable.delivery_placeholder)
                    .j(DrawableLoader.load(requireContext(), R.drawable.delivery_placeholder))
            )
            .t(ImageUrls.resolve(orderViewModel.order.delivery?.messages?.imgPath ?: ""))
            .d()
            .into(binding.deliveryImage)
    }

    private fun observeBanners() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // shows the list, replaces its contents with a single-item list and then forces every row
        // to rebind.
        orderViewModel.banners.observe(viewLifecycleOwner) {
            binding.recyclerView.show()
            adapter.submitList(listOf(it))
            adapter.notifyDataSetChanged()
        }
    }

}
