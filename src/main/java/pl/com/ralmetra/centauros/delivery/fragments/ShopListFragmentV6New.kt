/*
 * Shows a searchable list of shops and passes the user's taps to a ShopListViewModel. newInstance
 * packs the header, delivery status and two mode flags into the arguments, and onCreate reads them
 * back. initUi then sets up the list and starts observing, and it runs a first fetch with no
 * location or query. Each search-query emission, and each resume once a state exists, triggers a
 * new fetch. That fetch includes the device location when fine-location permission is granted.
 * showShops turns every state into header, recent and shop rows.
 */
package pl.com.ralmetra.centauros.delivery.fragments

import adapter.ShopListAdapter
import analytics.EventsLogger
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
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
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShopListBinding
import extensions.applyText
import geolocation.GeoPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.AppLog
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams
import pl.com.ralmetra.centauros.calendar.survey.CalendarShopListAdapter
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.model.ItemsShopList
import shopselection.ShopChoiceSource
import viewmodel.ShopListViewModel

@AndroidEntryPoint
open class ShopListFragmentV6New : BaseFragment<ShopListViewModel, FragmentShopListBinding>(), () -> Unit {

    /**
     * The argument keys here must match the strings read in onCreate and showShops, or those reads
     * fall back to defaults or fail.
     */
    companion object Factory {
        fun newInstance(
            headerText: String,
            deliveryStatus: DeliveryStatus,
            isFromSetting: Boolean,
            isFromCalendar: Boolean
        ): ShopListFragmentV6New {
            val shopListFragmentV6New = ShopListFragmentV6New()
            val args = Bundle().apply {
                putString("ShopListFragmentKt:KEY_HEADER_TITLE", headerText)
                putSerializable("ShopsListFragmentV6:KEY_DELIVERY_STATUS", deliveryStatus)
                putBoolean("ShopListFragmentKt:KEY_IS_FROM_SETTING", isFromSetting)
                putBoolean("ShopListFragmentKt:KEY_IS_FROM_CALENDAR", isFromCalendar)
            }
            shopListFragmentV6New.arguments = args
            return shopListFragmentV6New
        }
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var appEventsLogger: EventsLogger

    /**
     * These defaults hold only until onCreate overwrites them from the arguments.
     */
    private var isFromSetting: Boolean = false
    private var isFromCalendar: Boolean = false
    private var deliveryStatus: DeliveryStatus = DeliveryStatus.DEFAULT

    /**
     * The adapter is lazy, so its type is fixed on first access. That access must come after
     * onCreate has set isFromCalendar. The non-calendar adapter captures viewModel.selectedShop()
     * once, at that moment.
     */
    protected val listAdapter: ShopListAdapter by lazy {
        if (isFromCalendar){
            CalendarShopListAdapter(ChooseShopHandler(), SelectShopHandler(), true)
        }else{
            ShopListAdapter(ChooseShopHandler(), true, viewModel.selectedShop(), ExpandOpenHoursHandler(viewModel))
        }
    }

    override val viewModelClass: Class<ShopListViewModel> = ShopListViewModel::class.java

    /**
     * The layout is chosen from isFromCalendar, so it is only correct if this is called after
     * onCreate has read the arguments.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShopListBinding =
        FragmentShopListBinding.bind(inflater.inflate(if(isFromCalendar) R.layout.fragment_shop_list_without_search else R.layout.fragment_shop_list, container, false))

    @SuppressLint("CheckResult")
    override fun initUi() {
        binding.shopsRecyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@ShopListFragmentV6New.context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll of more than 20 px in one callback hides the
                    // keyboard. Upward scrolls have negative dy and never do.
                    if (dy > 20) {
                        hideKeyboard()
                    }
                    AppLog.tag("onScrolled").log("dx $dx dy $dy")
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }

        if (isFromCalendar) {
            // Nothing happens if the view is missing or the layout has no view with this id.
            view?.findViewById<TextView>(R.id.statusHomeDeliveryTv)?.applyText(getString(R.string.choose_shop_store_for_home_delivery_calendar))
        }
        observeViewModel()
        // The fourth argument is true when either mode flag is set. saveClicked is false here and
        // for every query-driven fetch in this code.
        viewModel.fetchShops(deliveryStatus, null, null, isFromSetting || isFromCalendar, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, these casts of null to non-null types throw. This fragment
        // therefore needs arguments, such as those set by newInstance.
        deliveryStatus = (arguments?.getSerializable("ShopsListFragmentV6:KEY_DELIVERY_STATUS") as DeliveryStatus)
        isFromSetting = arguments?.getBoolean("ShopListFragmentKt:KEY_IS_FROM_SETTING", false) as Boolean
        isFromCalendar = arguments?.getBoolean("ShopListFragmentKt:KEY_IS_FROM_CALENDAR", false) as Boolean
    }

    /**
     * Because the class implements () -> Unit, it can be handed out as a callback that dismisses
     * the keyboard.
     */
    override fun invoke() {
        dismissKeyboard()
    }

    open fun dismissKeyboard() {
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // Nothing happens when the fragment has no activity or the content view has no window
        // token.
        activity?.findViewById<View>(android.R.id.content)?.windowToken?.let {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it, 0)
        }
    }

    private fun observeViewModel() {
        // Both LiveData sources use the fragment, not its view, as lifecycle owner.
        viewModel.state().observe(this, ::applyState)
        viewModel.events().observe(this, ::onNavigationEvent)
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. Each emitted query
            // goes through loadShops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchQuery().collect {
                    loadShops(it, false)
                }
            }
        }
    }

    private fun onNavigationEvent(event: ShopListViewModel.Event) {
        // Only Reset events are handled here; they clear the list. Any other event is ignored.
        if (event is ShopListViewModel.Event.Reset) {
            showShops(emptyList(), false)
        }
    }

    private fun applyState(state: ShopListViewModel.State) {
        when (state) {
            // Only RecentShops asks for the recent row. Empty and Shops differ only in the list
            // passed on.
            ShopListViewModel.State.Empty -> showShops(emptyList(), false)
            is ShopListViewModel.State.RecentShops -> showShops(state.shops(), true)
            is ShopListViewModel.State.Shops -> showShops(state.shops(), false)
        }
    }

    override fun onResume() {
        super.onResume()
        // When no state has been produced yet, a resume neither redraws nor fetches.
        viewModel.state().value?.let {
            applyState(it)
            // Without the permission, this method only redraws and does not fetch.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fetchLocationAndLoad(viewModel.searchQuery().value, false)
            }
        }
    }

    private fun loadShops(query: String, saveClicked: Boolean) {
        // The permission check picks the path. When it is granted, the fetch waits for a location
        // callback. Otherwise the fetch runs at once with a null location.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fetchLocationAndLoad(query, saveClicked)
        } else {
            viewModel.fetchShops(deliveryStatus, null, query.trim(), isFromSetting || isFromCalendar, saveClicked)
        }
    }

    private fun fetchLocationAndLoad(query: String, saveClicked: Boolean) {
        // Both callbacks end in fetchShops, so a failed location still loads shops, just without a
        // position. The query is trimmed either way, so " Kraków " is sent as "Kraków".
        locationHelper.requestLocation(requireContext(), object : LocationHelper.Callback {
            override fun onLocationReceived(location: GeoPoint) {
                viewModel.fetchShops(
                    deliveryStatus,
                    location,
                    query.trim(),
                    isFromSetting || isFromCalendar,
                    saveClicked
                )
            }

            override fun onLocationFailed(message: String?) {
                viewModel.fetchShops(deliveryStatus,  null, query.trim(), isFromSetting || isFromCalendar, saveClicked)
            }
        })
    }

    private fun showShops(shops: List<ShopInformationV5>, recentShopVisible: Boolean) {
        val shopItems = mutableListOf<ItemsShopList>()

        // A missing or empty header argument adds no header row.
        arguments?.getString("ShopListFragmentKt:KEY_HEADER_TITLE")?.let { headerText ->
            if (headerText.isNotEmpty()) {
                shopItems.add(ItemsShopList.HeaderItemShopList(headerText))
            }
        }

        // The recent row appears only when asked for and neither mode flag is set. For example, a
        // header plus RecentShops with two shops gives four rows normally, but three in calendar
        // mode.
        if (recentShopVisible && !isFromSetting && !isFromCalendar) {
            shopItems.add(ItemsShopList.RecentItemShopList())
        }

        // Rows keep the order header, recent, then shops in the order received.
        for (shop in shops) {
            shopItems.add(ItemsShopList.ShopItemShopList(shop))
        }
        // The list is emptied and redrawn first, so the new rows are drawn from a cleared list.
        listAdapter.submitList(listOf()) // need to clear
        listAdapter.notifyDataSetChanged()

        // Waiting for the post and then the 300 ms delay keeps the new list apart from the
        // clearing pass. The delayed coroutine is cancelled if the lifecycle is destroyed before
        // it runs.
        binding.shopsRecyclerView.post {
            // submit the new items 300 ms after clearing the list
            lifecycleScope.launch {
                delay(300L)
                listAdapter.submitList(shopItems)
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Logs the store choice with the shop number and city, then chooses the shop in the view model
     * with source LIST. Both adapters receive this handler.
     */
    private inner class ChooseShopHandler : (ShopInformationV5) -> Unit {
        override fun invoke(shop: ShopInformationV5) {
            appEventsLogger.logEvent("checkout_select_store", AnalyticsParams.shopParams("${shop.shopNumber}", shop.address?.city))
            viewModel.chooseShop(shop, ShopChoiceSource.LIST)
        }
    }

    /**
     * Only the calendar adapter receives this handler. It logs the same event name as
     * ChooseShopHandler but calls selectShop instead of chooseShop.
     */
    private inner class SelectShopHandler : (ShopInformationV5) -> Unit {
        override fun invoke(shop: ShopInformationV5) {
            appEventsLogger.logEvent("checkout_select_store", AnalyticsParams.shopParams("${shop.shopNumber}", shop.address?.city))
            viewModel.selectShop(shop)
        }
    }

    /**
     * The constructor parameter shadows the fragment's viewModel property. Only the non-calendar
     * adapter receives this handler.
     */
    private inner class ExpandOpenHoursHandler(private val viewModel: ShopListViewModel) : (ShopInformationV5) -> Unit {
        override fun invoke(shop: ShopInformationV5) {
            viewModel.onExpandOpenHoursClicked(shop)
        }
    }
}
