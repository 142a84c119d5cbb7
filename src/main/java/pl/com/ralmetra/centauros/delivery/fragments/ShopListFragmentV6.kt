/*
 * Shows a selectable list of shops, loaded through ShopsViewModel and refreshed whenever the view
 * model's search text changes. start packs the header, delivery status and two origin flags into
 * arguments, and onCreate reads them back before the view is built. initUi attaches the adapter,
 * registers observers and requests a first load. Each later search goes through searchAction,
 * which adds the last known location only when fine-location permission is granted. Every
 * filtered-shops state is flattened into header, optional recent-marker and shop rows before being
 * submitted to the adapter.
 */
package pl.com.ralmetra.centauros.delivery.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.calendar.survey.CalendarShopsAdapter
import pl.com.ralmetra.centauros.databinding.FragmentShopListNewBinding
import pl.com.ralmetra.centauros.delivery.adapters.ShopsAdapter
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewModel.ShopsViewModel
import timber.log.Timber

/**
 * The class is also a () -> Unit, so it can be passed wherever a no-argument callback is expected,
 * and calling it hides the soft keyboard.
 */
@AndroidEntryPoint
class ShopListFragmentV6 : Hilt_ShopListFragmentV6<ShopsViewModel, FragmentShopListNewBinding>(), () -> Unit {

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    override val viewModelClass: Class<ShopsViewModel> = ShopsViewModel::class.java

    /**
     * Replaced in onCreate from arguments and passed unchanged to every loadShopsByQuery call.
     */
    private var deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT

    /**
     * Together with isFromCalendar, this sets the fourth loadShopsByQuery argument and hides the
     * recent-shops marker row.
     */
    private var isFromSettings = false

    /**
     * Also chooses the layout, the adapter type and the extra delivery info text.
     */
    private var isFromCalendar = false

    override fun invoke() {
        hideKeyboard()
    }

    /**
     * Depends on isFromCalendar having been read in onCreate, and both layouts are bound with the
     * same binding class, so each must provide the views that binding requires.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShopListNewBinding =
        FragmentShopListNewBinding.bind(
            inflater.inflate(
                if (isFromCalendar) R.layout.fragment_calendar_shop_list else R.layout.fragment_shop_list_new,
                container,
                false
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments from start, because the non-null casts throw if arguments or the
        // status are missing.
        deliveryStatus = arguments?.getSerializable(KEY_DELIVERY_STATUS) as DeliveryStatus
        isFromSettings = arguments?.getBoolean(KEY_IS_FROM_SETTING, false) as Boolean
        isFromCalendar = arguments?.getBoolean(KEY_IS_FROM_CALENDAR, false) as Boolean
    }

    override fun initUi() {
        binding.shopsList.adapter = adapter
        binding.shopsList.layoutManager = LinearLayoutManager(context)
        binding.shopsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is positive when the list scrolls down, so only downward moves of more than
                // 20 pixels per callback hide the keyboard.
                if (dy > 20) {
                    hideKeyboard()
                }
                Timber.tag("onScrolled").d("dx $dx dy $dy")
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        if (isFromCalendar) {
            // The safe-call lookup leaves the text untouched if the current layout has no such
            // view.
            view?.findViewById<TextView>(R.id.shop_delivery_information)?.setHtmlText(
                getString(R.string.calendar_survey_chose_shop_delivery_info)
            )
        }
        initViewModel()
        // The first load sends no location and no query, and passes true as the flag when the list
        // was opened from settings or from the calendar.
        viewModel.loadShopsByQuery(deliveryStatus, null, null, isFromSettings || isFromCalendar, false)
    }

    override fun onResume() {
        super.onResume()
        // A redraw happens only once some filtered result exists, and with location permission a
        // fresh location-based load using the current search text is started as well.
        if (viewModel.observeFilteredShops.value != null) {
            updateShops(viewModel.observeFilteredShops.value!!)
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadShopsWithLocation(viewModel.searchText.value, false)
            }
        }
    }

    /**
     * Built lazily, so viewModel and isFromCalendar are already set on first use, and only the
     * calendar variant receives the return-shop callback.
     */
    protected val adapter: ShopsAdapter by lazy {
        val onSelect: (ShopInformationV5) -> Unit = { shop -> viewModel.selectShop(shop, StoreSelectionMethod.LIST) }
        val onReturn: (ShopInformationV5) -> Unit = { viewModel.returnShop(it) }
        when {
            isFromCalendar -> CalendarShopsAdapter(onSelect, onReturn)
            else -> ShopsAdapter(onSelect, viewModel.observeFullOpenHoursExpanded, viewModel::onExpandOpenHoursClicked)
        }
    }

    /**
     * With a header title, a visible recent marker and two shops, this produces four rows in that
     * order; an empty or missing title adds no header row.
     */
    private fun prepareListToShow(shops: List<ShopInformationV5>, recentHeaderIsVisible: Boolean) {
        val items: MutableList<ItemsShopList> = arrayListOf()
        if (arguments != null) {
            val titleHeader = arguments?.getString(KEY_HEADER_TITLE)
            if (!titleHeader.isNullOrEmpty()) {
                items.add(ItemsShopList.HeaderItemShopList(titleHeader))
            }
        }
        if (recentHeaderIsVisible && !isFromSettings && !isFromCalendar) {
            items.add(ItemsShopList.RecentItemShopList())
        }
        shops.forEach {
            items.add(ItemsShopList.ShopItemShopList(it))
        }
        adapter.submitList(items)
    }

    /**
     * The permission check picks the path, and without permission the trimmed query is sent with
     * no location.
     */
    internal fun searchAction(query: String, isEvent: Boolean) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadShopsWithLocation(query, isEvent)
        } else {
            viewModel.loadShopsByQuery(deliveryStatus, null, query.trim(), isFromSettings || isFromCalendar, isEvent)
        }
    }

    /**
     * Both callbacks load with the same trimmed query, so a failed location lookup still results
     * in a load, just without coordinates.
     */
    private fun loadShopsWithLocation(query: String, isEvent: Boolean) {
        val context = requireContext()
        locationHelper.getLastLocation(context, object : LocationHelper.LocationListener {
            override fun locationSuccess(location: Location) {
                viewModel.loadShopsByQuery(
                    deliveryStatus, location, query.trim(), isFromSettings || isFromCalendar, isEvent
                )
            }

            override fun locationError(cause: String?) {
                viewModel.loadShopsByQuery(
                    deliveryStatus, null, query.trim(), isFromSettings || isFromCalendar, isEvent
                )
            }
        })
    }

    private fun initViewModel() {
        viewModel.observeFilteredShops.observe(viewLifecycleOwner) {
            updateShops(it)
        }
        viewModel.observeLoadShopsFilteredState.observe(viewLifecycleOwner) {
            // On an error the shop rows are cleared, but the header row from arguments is still
            // shown.
            if (it is ShopsViewModel.LoadShopsState.Error) {
                prepareListToShow((emptyList()), false)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, and every emitted text triggers a search that is not marked as an
            // event.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchText.collect { searchAction(it, false) }
            }
        }
    }

    /**
     * Only RecentlySelectedShops shows the recent marker row, and EmptyList and FilteredShops
     * differ only in the shops they pass.
     */
    private fun updateShops(filteredShops: ShopsViewModel.FilteredShopsState) {
        when (filteredShops) {
            ShopsViewModel.FilteredShopsState.EmptyList -> prepareListToShow((emptyList()), false)
            is ShopsViewModel.FilteredShopsState.FilteredShops -> prepareListToShow(
                filteredShops.shops,
                false
            )

            is ShopsViewModel.FilteredShopsState.RecentlySelectedShops -> prepareListToShow(
                filteredShops.shops,
                true
            )
        }
    }

    private fun hideKeyboard() {
        // Each step is null-safe, so nothing happens when the fragment is detached or the content
        // view has no window token yet.
        activity?.let { activity ->
            activity.findViewById<View>(android.R.id.content)?.let { view ->
                view.windowToken?.let { windowToken ->
                    val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
    }

    companion object {

        /**
         * This is the factory that fills every argument onCreate reads, and deliveryStatus falls
         * back to DEFAULT when omitted.
         */
        fun start(
            headerText: String,
            deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT,
            isFromSettings: Boolean,
            isFromCalendar: Boolean
        ): ShopListFragmentV6 {
            return ShopListFragmentV6().apply {
                arguments = Bundle().apply {
                    putString(KEY_HEADER_TITLE, headerText)
                    putSerializable(KEY_DELIVERY_STATUS, deliveryStatus)
                    putBoolean(KEY_IS_FROM_SETTING, isFromSettings)
                    putBoolean(KEY_IS_FROM_CALENDAR, isFromCalendar)
                }
            }
        }
    }
}

/**
 * The prefixes differ, but each key only has to match between start and the reads in onCreate and
 * prepareListToShow.
 */
private const val KEY_HEADER_TITLE = "ShopListFragmentKt:KEY_HEADER_TITLE"
private const val KEY_DELIVERY_STATUS = "ShopsListFragmentV6:KEY_DELIVERY_STATUS"
private const val KEY_IS_FROM_SETTING = "ShopListFragmentKt:KEY_IS_FROM_SETTING"
private const val KEY_IS_FROM_CALENDAR = "ShopListFragmentKt:KEY_IS_FROM_CALENDAR"
