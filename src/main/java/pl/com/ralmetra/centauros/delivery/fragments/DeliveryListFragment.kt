/*
 * Shows the delivery options for the current order as a list, lets the user pick one and, after a
 * stock check, stores the choice and closes the activity with RESULT_OK. Deliveries arrive from
 * the DeliveryViewModel LiveData in onDeliveriesLoaded, which preselects the saved type and caches
 * the list. renderDeliveryList then turns that cache, selectedDelivery and selectedShop into
 * CheckoutListElement rows for the adapter. Row taps come back through the adapter listener, and
 * Save runs selectItem, which waits on fetchStockAvailability before writing through
 * deliveryHelper, broadcasting and resetting the product adding manager. The host is held only
 * between onAttach and onDetach, and rendering is skipped while it is absent.
 */
package pl.com.ralmetra.centauros.delivery.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import deliveryadapter.DeliveryAdapter
import deliveryitems.DeliveryViewHolder
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper
import host.HostListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutListElement
import pl.com.ralmetra.centauros.delivery.DeliveryActivityV6
import pl.com.ralmetra.centauros.delivery.dialog.DetailDialogFragment
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryWithMessage
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.delivery.viewModel.DeliveryViewModel
import pl.com.ralmetra.centauros.productAvailability.dialog.ProductStockChangeDialog
import pl.com.ralmetra.centauros.productAvailability.viewModel.ProductAvailabilityViewModel
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase

@AndroidEntryPoint
class DeliveryListFragment : Hilt_DeliveryListFragment <DeliveryViewModel>(){

    @Inject
    lateinit var deliveryUseCase: DeliveryUseCase

    @Inject
    lateinit var broadcastHelper: BroadcastHelper
    @Inject
    lateinit var deliveryHelper    : DeliveryHelper
    @Inject
    lateinit var productHelper   :  PreferencesHelper
    @Inject
    lateinit var orderHelper   : OrderHelper
    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * The delivery shown as chosen and acted on by Save; rows are matched to it by type, not by
     * identity. It is set by the adapter's onSelected or preselected in onDeliveriesLoaded.
     */
    private var selectedDelivery  : AvailableDeliveryWithMessage ?= null

    private var showOptionsMenu = false
    /**
     * Shop for in-shop pickup, supplied through setShopInformation; in-shop saving stops with a
     * snackbar while it is null.
     */
    private var selectedShop: ShopInformationV5 ? = null

    lateinit var viewModelProductAvailable      : ProductAvailabilityViewModel
    lateinit var stockViewModel : StocksViewModel

    /**
     * Holds the attached context when it implements HostListener, otherwise null.
     */
    var host : HostListener ?= null
        private set

    override var layoutId : Int = 0

    /**
     * Last list received from the view model. It outlives the view, so onViewCreated loads only
     * while it is still null, and onResume redraws from it.
     */
    private var deliveries : List<AvailableDeliveryWithMessage>? = null

    override val viewModelClass: Class<DeliveryViewModel> = DeliveryViewModel::class.java

    /**
     * Built on first use, so one adapter and listener serve every render; the listener reads and
     * changes this fragment's selection state.
     */
    private val adapterLazy = lazy {
        return@lazy DeliveryAdapter(object : DeliveryViewHolder.DeliveryAdapterListener{

            override fun onDetailsClick(delivery: AvailableDeliveryWithMessage) {
                showDetailDialog(delivery)
            }

            override fun onShopClick(delivery: AvailableDeliveryWithMessage) {
                // Only in-shop rows open shop selection; the same tap on any other row type does
                // nothing.
                if(delivery.type == DeliveryType.InShop.id)
                    host?.openShopSelection()
            }

            override fun onSelected(delivery: AvailableDeliveryWithMessage) {
                // The selection is stored first so that the re-render below marks the newly chosen
                // row.
                setSelectedDelivery(delivery)
                renderDeliveryList(deliveries)
            }
        })
    }

    fun getAdapter() = adapterLazy.value

    override fun initUi() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers a fresh observer.
        getViewModel().getDeliveries().observe(viewLifecycleOwner, Observer { items ->
            onDeliveriesLoaded(items)
        })

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        host = context as? HostListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this fragment, so they last across configuration changes
        // but not beyond the fragment.
        viewModelProductAvailable = ViewModelProviders.of(this).get(ProductAvailabilityViewModel::class.java)
        stockViewModel = ViewModelProviders.of(this).get(StocksViewModel::class.java)
        // Hard cast: the hosting activity must implement WebApiViewProvider, or this throws
        // ClassCastException.
        viewModelProductAvailable.setWebApiViewProvider((activity as WebApiViewProvider))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The payment menu is added only while showOptionsMenu is true; setHasOptionsMenu in
        // onCreateView is what makes the system call this method.
        if (showOptionsMenu) {
            inflater.inflate(R.menu.menu_payment, menu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_default_delivery, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        // Redraws from the cache; before the first load this shows only the label row, and it does
        // nothing while host is null.
        renderDeliveryList(deliveries)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DeliveryActivityV6).setToolbarVisible(true)

        requireView().findViewById<MaterialButton>(R.id.default_delivery_save).setOnClickListener {
            onSaveClicked(it)
        }

        requireView().findViewById<MaterialButton>(R.id.default_delivery_cancel).setOnClickListener {
            onCancelClicked(it)
        }

        // Only the layout manager is set here; the adapter is attached on each render.
        requireView().findViewById<RecyclerView>(R.id.default_delivery_list).layoutManager = LinearLayoutManager(activity)

        // A cached list means the data survived view recreation, so no reload is requested.
        if( deliveries == null) {
            getViewModel().loadDelivery()
        }
    }

    // Emits true when every product is available or the user accepts the stock changes, false when the user cancels.
    private fun fetchStockAvailability(deliveryId: Int, shopId : Int?): LiveData<Boolean> {
        // Returned at once; callers get a value only after the stock check and, if needed, the
        // user's dialog choice.
        val data = MutableLiveData<Boolean>()

        // The progress dialog is shown only when a host is attached, and hidden when the
        // availability result arrives.
        host?.showProgressDialog()

        try {

            // The availability request is made inside the stocks observer, so it starts only after
            // the stocks LiveData emits.
            stockViewModel.getStocks().observe(viewLifecycleOwner, Observer { stockList ->

                viewModelProductAvailable.getStockAvailability(deliveryId, shopId, productAddingActionManager.currentOrder()).observe(viewLifecycleOwner, Observer {
                    host?.hideProgressDialog()

                    // A null result hides the progress but never sets data, so the caller's
                    // observer does not fire.
                    if (it != null) {
                        // An empty list skips the dialog and emits true straight away.
                        if (it.isEmpty()) {
                            data.value = true
                        }
                        else {
                            val dialog = ProductStockChangeDialog()
                            // For a non-empty list, the items go to the dialog, and the user's
                            // confirm or cancel decides the emitted value.
                            dialog.items.addAll(it)
                            dialog.setListener(object : ProductStockChangeDialog.StockChangeListener {
                                override fun onConfirm() {
                                    data.value = true
                                }

                                override fun onCancel() {
                                    data.value = false
                                }
                            })

                            dialog.show(childFragmentManager, "DIALOG")
                        }
                    }
                })
            })

        } catch (ex : Exception){

        }

        return data
    }

    private fun onDeliveriesLoaded(deliveries : List<AvailableDeliveryWithMessage>) {
        deliveries.forEach {
            // Only the first delivery of the saved type is taken, and only if nothing is selected
            // yet. For example, with types [1, 3, 3] and saved type 3, the element at index 1 is
            // chosen and later matches are skipped.
            if (this.selectedDelivery == null && it.type == deliveryHelper.getSelectedType().id) {
                this.selectedDelivery = it
            }
        }

        // The list is cached after preselection, so resume and reselection redraw it with the
        // right row marked.
        this.deliveries = deliveries

        renderDeliveryList(deliveries)
    }

    private fun onSaveClicked(view: View) {
        selectItem(selectedDelivery)
    }

    private fun onCancelClicked(view: View) {
        activity?.finish()
    }

    private fun renderDeliveryList(deliveries: List<AvailableDeliveryWithMessage>?) {
        // Without a host the fragment is detached or not yet attached, so the list is not built.
        if (host == null) {
            return
        }

        val list = mutableListOf<CheckoutListElement>()

        val labelItem = CheckoutListElement(CheckoutListElement.CheckoutElementType.LABEL)

        // The label row always comes first, even when deliveries is null.
        labelItem.label = getString(R.string.deliveryPreview)
        list.add(labelItem)

        deliveries?.forEach { delivery ->
            if (this.selectedDelivery != null && delivery.type == this.selectedDelivery!!.type) {
                // A type with no branch below leaves item null, and that delivery is left out of
                // the list entirely.
                var item: CheckoutListElement? = null

                when (selectedDelivery!!.type) {
                    DeliveryType.InShop.id -> {
                        item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY_SHOP)
                        // The shop row carries selectedShop, which stays null until a shop has
                        // been chosen.
                        item.shop = selectedShop
                    }

                    DeliveryType.DPD.id -> item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY_DPD)
                    DeliveryType.FedEx.id -> item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY_FEDEX)
                    DeliveryType.Courier.id -> item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY_COURIER)
                    DeliveryType.Inpost.id -> item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY_INPOST)
                }

                if (item != null) {
                    item.availableDelivery = delivery
                    list.add(item)
                }
            }
            else {
                // Every delivery whose type differs from the selection gets a plain row.
                val item = CheckoutListElement(CheckoutListElement.CheckoutElementType.DELIVERY)
                item.availableDelivery = delivery
                list.add(item)
            }
        }

        // The adapter is reattached on each render because the RecyclerView may be a new one after
        // view recreation; without a view this step is skipped.
        view?.findViewById<RecyclerView>(R.id.default_delivery_list)?.adapter = getAdapter()

        // For three deliveries with the second one's type selected, the submitted list is the
        // label, a plain row, a typed row and a plain row.
        getAdapter().submitList(list)
    }

    private fun selectItem(delivery: AvailableDeliveryWithMessage?) {
        if (delivery == null) {
            return
        }

        val type = DeliveryType.getById(delivery.type)

        // Registers an empty observer bound to the view lifecycle, which gives the stocks LiveData
        // an active observer before the stock check observes it again.
        stockViewModel.getStocks().observe(viewLifecycleOwner, Observer {})

        when (type) {
            DeliveryType.InShop -> {
                val shop = selectedShop
                // In-shop delivery cannot be saved without a shop, so a snackbar is shown and no
                // stock check runs.
                if (shop == null) {
                    Snackbar.make(requireView().findViewById(R.id.default_delivery_list), "Wybierz sklep", Snackbar.LENGTH_LONG).show()
                    return
                }

                // The shop's number and shipping destination are passed as the two ids for the
                // availability request.
                fetchStockAvailability(shop.shopNumber, shop.shippingDestination).observe(viewLifecycleOwner, Observer {
                    // False, from a cancelled dialog, leaves the screen open so the user can
                    // choose again.
                    if (it == true) {
                        Logger.log("setInShopDelivery")

                        // The choice is stored before the broadcast and finish, so receivers and
                        // the caller see the new delivery.
                        deliveryHelper.setInShopDelivery(shop)
                        broadcastHelper.sendBroadcast()
                        productAddingActionManager.reset()
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                })
            }

            DeliveryType.DPD, DeliveryType.FedEx, DeliveryType.Courier -> {
                // The coroutine is tied to the fragment's lifecycle and is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch{
                    try{
                        // A null id ends the save silently, with no message shown.
                        deliveryUseCase.getSelectedDeliveryId()?.let{
                            // The try covers only fetching the id and registering this observer;
                            // the save inside runs later, outside it.
                            fetchStockAvailability(it, null).observe(viewLifecycleOwner) {
                                if (it == true) {
                                    deliveryHelper.setDeliveryType(type)
                                    broadcastHelper.sendBroadcast()
                                    productAddingActionManager.reset()
                                    activity?.setResult(Activity.RESULT_OK)
                                    activity?.finish()
                                }
                            }

                        }
                    } catch (e: CancellationException){
                        // Cancellation is rethrown so the coroutine ends normally instead of
                        // reporting an error to the user.
                        throw e
                    } catch (e: Exception){
                        // Any other failure is logged, and a snackbar is shown only while the view
                        // still exists.
                        Logger.log(e.toString())
                        view?.let {
                            Snackbar.make(it.findViewById(R.id.default_delivery_list), "Nie udało się zapisać dostawy", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

            }

            DeliveryType.Inpost -> {
                lifecycleScope.launch{
                    try{
                        deliveryUseCase.getSelectedDeliveryId()?.let{ deliveryId ->

                            fetchStockAvailability(deliveryId, null).observe(viewLifecycleOwner) {
                                if (it == true) {
                                    // The selected delivery id is stored as the point id, in text
                                    // form.
                                    deliveryHelper.setInpostPointId(deliveryId.toString())
                                    broadcastHelper.sendBroadcast()
                                    productAddingActionManager.reset()
                                    activity?.setResult(Activity.RESULT_OK)
                                    activity?.finish()
                                }
                            }

                        }
                    } catch (e: CancellationException){
                        throw e
                    } catch (e: Exception){
                        Logger.log(e.toString())
                        view?.let {
                            Snackbar.make(it.findViewById(R.id.default_delivery_list), "Nie udało się zapisać dostawy", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

            }
        }
    }

    private fun showDetailDialog(delivery: AvailableDeliveryWithMessage) {
        val dialog = DetailDialogFragment()
        dialog.setDelivery(delivery)
        dialog.show(childFragmentManager, "DIALOG")
    }

    /**
     * Only stores the value; callers must call renderDeliveryList themselves, as the adapter
     * listener does.
     */
    fun setSelectedDelivery(delivery: AvailableDeliveryWithMessage?) {
        this.selectedDelivery = delivery
    }

    fun setShopInformation(shop: ShopInformationV5) {
        // The shop is stored before the reload, so the re-render in onDeliveriesLoaded shows the
        // new shop on the in-shop row.
        this.selectedShop = shop

        (getViewModel() as DeliveryViewModel).loadDelivery()
    }
}
