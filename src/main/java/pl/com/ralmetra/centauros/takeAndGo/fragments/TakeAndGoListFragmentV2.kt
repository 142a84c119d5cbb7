/*
 * Shows a Take and Go shopping session as a scrolling list and drives the steps to finish and pay.
 * The current order lives in viewModel.summary; refreshItems turns it into header, category,
 * product and price-summary rows for the adapter. The adapter's listener edits summary items in
 * place, then asks the view model to recalculate or clear the summary and redraws the list.
 * Finishing goes through a chain of screens started for a result (list not full, full list,
 * payments, age verification), and their results come back through onActivityResult by request
 * code. The isProcessing flag, copied from the view model, decides whether finishing calls
 * finishOrder directly or opens payments.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.analytics.SnowPlowHelper
import pl.com.ralmetra.centauros.analytics.SnowPlowOrderEvent
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.dialog.OptionItem
import pl.com.ralmetra.centauros.basic.dialog.OptionsDialogFragment
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper as AvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.dialog.OptionItemType as OptionType
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.listplus.model.OperationState
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoHowToUseActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoListFullActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoListNotFullActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoPaymentsActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoShoppingInterruptActivity
import pl.com.ralmetra.centauros.takeAndGo.TakeAndGoVerificationAgeActivity
import pl.com.ralmetra.centauros.takeAndGo.adapter.HeaderItem
import pl.com.ralmetra.centauros.takeAndGo.adapter.ProductItem
import pl.com.ralmetra.centauros.takeAndGo.adapter.SummaryItem
import pl.com.ralmetra.centauros.takeAndGo.adapter.TakeAndGoListAdapter
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.takeAndGo.enums.TakeAndGoViewHolderType
import pl.com.ralmetra.centauros.takeAndGo.model.Picture
import pl.com.ralmetra.centauros.takeAndGo.model.Product
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoDiscount
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoListListener
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoListProduct
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2

@AndroidEntryPoint
class TakeAndGoListFragmentV2 : BaseFragment<TakeAndGoViewModel2>(){

    @Inject
    lateinit var snowPlowHelper: SnowPlowHelper
    @Inject
    lateinit var settingsHelper: ScanHelper

    /**
     * Shared row buffer that refreshItems fills and hands to the adapter. It holds mixed types:
     * HeaderItem, category objects, ProductItem and SummaryItem. It is cleared only when summary
     * items exist, so a null item list leaves the previous rows in place.
     */
    private val listItems: MutableList<Any> = mutableListOf()

    override val layoutResId: Int
        get() = R.layout.activity_ralmetra_go_v2
    override val viewModelClass: Class<TakeAndGoViewModel2>
        get() = TakeAndGoViewModel2::class.java

    @Inject
    lateinit var availabilityHelper: AvailabilityHelper
    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Order matters here: observers are registered before the list is loaded or recalculated, so
     * the LiveData updates those calls cause reach this fragment. Assigning the adapter is its
     * first access, which creates the lazy adapter.
     */
    override fun setupViews() {

        val mActivity = CentaurosApp.get(context)

        bindTitle()
        setupMenu()
        observeViewModel()

        requireView().findViewById<RecyclerView>(R.id.take_and_go_recyclerview).run {
            adapter = this@TakeAndGoListFragmentV2.adapter
        }

        // Falls back to 0 when no shop information is set. The same value is later sent in the
        // tracking event.
        shopNumber = viewModel.shopInformation?.shopNumber?:0

      // Lista+ sessions load their plan from the shop. Otherwise the summary is rebuilt from
      // whatever items it already holds.
      if (viewModel.isListPlusShopping()){
          viewModel.loadShoppingList(shopNumber)
      } else {
          // Uses each item's quantity field. The edit handlers below use scannedQuantity instead.
          val items = mutableListOf<Product>()
          viewModel.summary.value?.items?.forEach {
              items.add(Product(it.id, it.quantity))
          }
          viewModel.calculateSummary(items)

          // The flag is cleared before navigating, so the camera opens automatically only once,
          // not on every later setupViews.
          if(viewModel.shouldStartScanning()){
              viewModel.setStartScanning(false)
              navigateToScan()
          }
      }

        requireView().findViewById<MaterialButton>(R.id.scan_product_button).setOnClickListener {
            navigateToScan()
        }

        requireView().findViewById<MaterialButton>(R.id.finish_button).setOnClickListener {
            onFinishShopping()
        }

        // The close icon, the back button and the menu's stop option all open the interrupt screen
        // with request 2345. Its "close" result finishes the host activity.
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            // przerwanie zakupów
            startActivityForResult(
                TakeAndGoShoppingInterruptActivity.createIntent(
                    requireContext()
                ), 2345
            )
        }

        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    startActivityForResult(
                    TakeAndGoShoppingInterruptActivity.createIntent(
                        requireContext()
                       ), 2345)
                }
            }
        // Registered with viewLifecycleOwner, so the back callback is removed when the view is
        // destroyed and is not stacked on re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Re-entry guard for refreshItems. It is set while the rows are rebuilt and cleared after the
     * adapter gets them.
     */
    private var isUpdatingSummary = false
    private var shopNumber = 0

    /**
     * Mirrors viewModel.processing through its observer. onFinishShopping and the 3456 result read
     * it to choose between finishOrder and the payments screen.
     */
    private var isProcessing = false

    /**
     * Created on first access, which happens in setupViews. It needs requireContext and the view
     * model, so it must not be touched before the fragment has a context.
     */
    val adapter: TakeAndGoListAdapter by lazy {
        val selector = object : TakeAndGoListListener {

            // Removes the item from the summary list in place. A Lista+ item is also queued in
            // removedProducts with its scanned quantity. The rest is recomputed from items whose
            // scannedQuantity is above 0. Example: A scanned 2 and B scanned 0; removing A leaves
            // no such items, so the summary is cleared.
            override fun removeProduct(productId: Int) {
                    val item = viewModel.summary.value?.items?.firstOrNull { it.id == productId }
                    if (item != null) {
                        val items = mutableListOf<Product>()
                        val id = item.id

                        viewModel.summary.value?.items?.remove(item)

                        if(item.isFromListPlus){
                        //po usunięciu z koszyka wracamy do planu zakupów "Lista+"
                            viewModel.removedProducts.add(
                                Product(id, item.scannedQuantity)
                            )
                        }

                        viewModel.summary.value?.items?.forEach {
                            if (it.scannedQuantity > 0 && it.id != id) {
                                items.add(Product(it.id, it.scannedQuantity))
                            }
                        }

                        // Product.quantity is nullable and counts as 0 when null.
                        val itemsToCompute = items.filter { it.quantity ?: 0 > 0 }
                        if (itemsToCompute.isNotEmpty()) {
                            // The list is redrawn from the locally edited items before
                            // recalculation is asked for. In the empty branch the summary is
                            // cleared first, so the redraw shows no rows.
                            refreshItems()
                            viewModel.calculateSummary(items)
                        } else {
                            viewModel.clearSummary()
                            refreshItems()
                        }
                    }
            }

            // Does nothing when the item exists and already has this quantity. An unknown id still
            // triggers a recompute from the current items.
            override fun changeQuantity(productId: Int, quantity: Int) {
                    val item = viewModel.summary.value?.items?.firstOrNull { it.id == productId }
                    if (item == null || item.scannedQuantity != quantity) {
                        if (item != null) {
                            item.scannedQuantity = quantity

                            // At 0, a standard item leaves the basket. A Lista+ item stays with 0
                            // so it still shows as an unchecked plan entry. Example: setting a
                            // plan item from 2 to 0 keeps its row but drops it from the Product
                            // list sent to calculateSummary.
                            if(item.scannedQuantity == 0 && !item.isFromListPlus){
                                viewModel.summary.value?.items?.remove(item)
                            }
                        }
                        val items = mutableListOf<Product>()
                        viewModel.summary.value?.items?.forEach {
                            if (it.scannedQuantity > 0) {
                                items.add(Product(it.id, it.scannedQuantity))
                            }
                        }

                        val itemsToCompute = items.filter { it.quantity ?: 0 > 0 }
                        if (itemsToCompute.isNotEmpty()) {
                            refreshItems()
                            viewModel.calculateSummary(items)
                        } else {
                            viewModel.clearSummary()
                            refreshItems()
                        }
                    }
            }

            // The expanded state is stored in the view model, so a newly built adapter starts in
            // the same state.
            override fun changeExpand(isExpand: Boolean) {
                viewModel.setExpanded(isExpand)
                refreshItems()

                if(isExpand) {
                    // When expanding, scrolls to the end after 600 ms, posted through a Handler on
                    // the calling thread's looper.
                    Handler().postDelayed({
                        requireView().findViewById<RecyclerView>(R.id.take_and_go_recyclerview).smoothScrollToPosition(adapter.itemCount)
                    }, 600)
                }
            }

            override fun getProductChecked(id: Int): Boolean {
                // A product counts as checked only when its scannedQuantity is above 0. An id not
                // in the summary gives false.
                return if((viewModel.summary.value?.items?.firstOrNull { it.id == id }?.scannedQuantity ?: 0) > 0) true else false
            }

            // Only pictures with a non-null large URL are resolved and shown. Nothing opens when
            // the list is null or has no such picture.
            override fun onClickImage(url: ArrayList<Picture>?, position: Int) {
                if (url != null) {
                    val images = arrayListOf<String>()
                    url.forEach {
                        if (it.large != null)
                            images.add(ImageUrls.resolve(it.large))
                    }
                    if (images.isNotEmpty())
                        startActivity(
                            ProductPictureActivity.createIntent(
                                requireContext(),
                                position,
                                images
                            )
                        )
                }
            }

            // Adapter callback for tapping a category header. It flips that category's hidden
            // state and redraws.
            override fun changeCategoryHideStateI(categoryName: String) {
               toggleCategoryHidden(categoryName)
            }

        }
        // Starts with the view model's stored expanded state.
        TakeAndGoListAdapter(
            selector,
            Glide.with(this@TakeAndGoListFragmentV2),
            requireContext(),
            requireFragmentManager(),
            viewModel.isExpanded()
        )
    }

    /**
     * Set by trackOrder from the count of scanned Lista+ items and sent with the order event.
     */
    private var hasManyListPlusItems = false
    /**
     * Once true, the full-list screen is not shown again by this fragment instance. Later finish
     * taps go straight to payment or finishOrder.
     */
    private var fullListShown = false

    /**
     * Each call moves at most one step and returns: empty basket, then unchecked Lista+ items,
     * then the full-list screen (first time only), then payments or finishOrder. Example: with
     * every plan item checked, the first tap opens the full-list screen; its result with operation
     * 123 is handled in onActivityResult.
     */
    private fun onFinishShopping() {

        viewModel.summary.value?.let { summary ->

            //sprawdzanie, czy zeskanowano przynajmniej 1 produkt

            val existingStandardProduct = summary.items.firstOrNull { it.scannedQuantity != 0 }
            // Also blocks finishing when the final price is exactly 0.0, even if some item was
            // scanned.
            if(existingStandardProduct == null || summary.finalPrice == 0.0){
                TSnackBarHelper.show(
                    requireView().findViewById(R.id.top_view),
                    "Żaden produkt nie został zaznaczony"
                )
                return
            }

            //sprawdzanie, czy są produkty z Listy+, które nie zostały zaznaczone
            val notCheckedItem =
                summary.items.firstOrNull { it.isFromListPlus && it.scannedQuantity == 0 }
            // Unchecked plan items come before the full-list screen and do not set fullListShown,
            // so the check runs again on the next tap. Both list screens share request 3456.
            if (notCheckedItem != null) {
                startActivityForResult(
                    Intent(context, TakeAndGoListNotFullActivity::class.java),
                    3456
                )
                return
            }

            if(!fullListShown){
                fullListShown = true
                startActivityForResult(
                    Intent(context, TakeAndGoListFullActivity::class.java),
                    3456
                )
                return
            }

            // The payments intent is built only when the summary, a context and shopInformation
            // are all present; otherwise it stays null.
            if(fullListShown && !isProcessing) {
                var intent: Intent? = null
                viewModel.summary.value?.let { order ->
                    context?.let { c ->
                        viewModel.shopInformation?.let { shopInformation ->
                            intent = TakeAndGoPaymentsActivity.createIntent(
                                c,
                                order,
                                shopInformation
                            )

                        }
                    }
                }
                startActivityForResult(intent, 4567)
                return
            }

            // finishOrder runs in a new coroutine scope on the main dispatcher. Its outcome comes
            // back through viewModel.state.
            if(fullListShown && isProcessing){
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.finishOrder()
                    }
            }
        } ?: kotlin.run {
            // Reached only when the summary itself is null.
            TSnackBarHelper.show(
                requireView().findViewById(R.id.top_view),
                "Spróbuj ponownie później"
            )
        }
    }

    /**
     * Flips every category whose name matches. A hidden category keeps its own row, but
     * buildCategoryItems leaves out its products.
     */
    fun toggleCategoryHidden(categoryName: String) {
        viewModel.categories.forEach {
            if (it.name == categoryName) {
                it.isHidden = !it.isHidden
            }
        }
        refreshItems()
    }

    /**
     * Builds a two-option dialog each time the menu icon is tapped. Unknown option types are
     * ignored.
     */
    private fun setupMenu() {
        requireView().findViewById<ImageView>(R.id.img_menu).setOnClickListener {
            val dialog = OptionsDialogFragment()
            val options = arrayListOf<OptionItem>()

            options.add(
                OptionItem(
                    getString(R.string.take_and_go_how_to),
                    OptionType.TAKE_AND_GO_HOW_TO,
                    false,
                    R.drawable.ic_howto
                )
            )
            options.add(
                OptionItem(
                    getString(R.string.take_and_go_stop),
                    OptionType.TAKE_AND_GO_STOP,
                    false,
                    R.drawable.ic_stop,
                    R.color.colorRed
                )
            )

            dialog.setOptions(options)
            dialog.setOnOptionSelectListener(object : OptionsDialogFragment.OptionSelectListener {
                override fun onOptionSelected(optionItem: OptionItem) {
                    when (optionItem.type) {
                        OptionType.TAKE_AND_GO_HOW_TO -> TakeAndGoHowToUseActivity.launch(
                            requireContext()
                        )

                        OptionType.TAKE_AND_GO_STOP -> startActivityForResult(
                            TakeAndGoShoppingInterruptActivity.createIntent(
                                requireContext()
                            ), 2345
                        )

                        else -> {}
                    }
                }
            })
            dialog.show(childFragmentManager, "Dialog")
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With camera permission, the availability helper's provider picks the HMS or Google camera
     * destination; any other provider does nothing. Without permission, the enable-camera screen
     * opens.
     */
    private fun navigateToScan() {
        if (hasCameraPermission()) {
            when(availabilityHelper.getProvider()){
                AvailabilityHelper.Provider.HMS -> findNavController().navigate(R.id.action_takeAndGoListFragment_to_hmsTakeAndGoCameraFragment)
                AvailabilityHelper.Provider.GOOGLE -> findNavController().navigate(R.id.action_takeAndGoListFragment_to_takeAndGoCameraFragment)
                else -> {}
            }
        } else {
            findNavController().navigate(R.id.action_takeAndGoListFragment_to_takeAndGoEnableCameraFragment)
        }
    }

    /**
     * Sends the event only when the configured base URL differs from the first base_urls entry, or
     * from the fallback literal when resources are unavailable.
     */
    private fun trackOrder(response: TakeAndGoOrderResponse?){
        //śledzenie zamówienia w SnowPlow
        if (((context?.resources?.getStringArray(R.array.base_urls))?.get(0) ?: "https://api.shop.example")
                != settingsHelper.baseUrl) {

            // Collects Lista+ items that were actually scanned. Only their count is used, for the
            // flag below.
            val itemsWithListPlus = mutableListOf<TakeAndGoListProduct>()

            viewModel.summary.value?.items?.forEach {
                if(it.scannedQuantity > 0 && it.isFromListPlus) {
                    itemsWithListPlus.add(it)
                }
            }

            val standardProducts = mutableListOf<TakeAndGoListProduct>()

            viewModel.summary.value?.items?.forEach {
                if(!it.isFromListPlus) {
                    standardProducts.add(it)
                }
            }

          // Example: three scanned plan items give false; four or more give true.
          hasManyListPlusItems = itemsWithListPlus.size >= 4

            // Missing response fields become 0 and 0.0. The event includes every summary item,
            // scanned or not.
            snowPlowHelper.track(
                SnowPlowOrderEvent(
                    response?.orderId?:0,
                    response?.summary?.priceToPay?:0.0,
                    response?.summary?.discountsValue?:0.0,
                    2,
                    shopNumber,
                    viewModel.summary.value?.items?.toMutableList()?: emptyList<TakeAndGoListProduct>(),
                    hasManyListPlusItems
                )
            )
        }
    }

    private fun getMessageText(message: TakeAndGoMessages): String{
        return message.value
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view and are not
     * doubled when it is re-created.
     */
    private fun observeViewModel() {
        viewModel.progressLiveData.observe(
            viewLifecycleOwner
        ) { show: Boolean ->
            if (show) requireView().findViewById<RalmetraProgressBar>(
                    R.id.progress
                ).show() else requireView().findViewById<RalmetraProgressBar>(
                    R.id.progress
                ).hide()
        }

        // Every operation state redraws the list. Only WORKING keeps the progress bar visible. A
        // non-empty message is also shown as a snackbar.
        viewModel.productOperation.observe(viewLifecycleOwner) {
            requireView().findViewById<RalmetraProgressBar>(R.id.progress).apply {
                when (it.state) {
                    OperationState.WORKING -> {
                        visibility = View.VISIBLE
                        refreshItems()

                    }

                    OperationState.FAILED -> {
                        visibility = View.GONE
                        refreshItems()
                    }

                    OperationState.REFRESH_LIST -> {
                        visibility = View.GONE
                        refreshItems()
                    }

                    else -> {
                        visibility = View.GONE
                        refreshItems()
                    }
                }
            }
            if (it.message.isNotEmpty()) {
                TSnackBarHelper.show(
                    requireView().findViewById(R.id.top_view),
                    it.message
                )
            }
        }

        viewModel.processing.observe(viewLifecycleOwner) {
            isProcessing = it
        }

        // ScanMessageState only shows progress. ErrorState hides it and shows a retry message.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is TakeAndGoViewModel2.ViewModelState.ScanMessageState -> {
                    requireView().findViewById<RalmetraProgressBar>(R.id.progress).visibility =
                        View.VISIBLE
                }

                TakeAndGoViewModel2.ViewModelState.ErrorState -> {
                    requireView().findViewById<RalmetraProgressBar>(R.id.progress).visibility =
                        View.GONE
                    TSnackBarHelper.show(
                        requireView(),
                        "Spróbuj ponownie później"
                    )
                }

                is TakeAndGoViewModel2.ViewModelState.OrderCompletedState -> {
                    // Tracking runs first, while the summary still holds the order's items. The
                    // host activity is then finished and age verification is started with request
                    // 4567.
                    trackOrder(it.response)
                    requireView().findViewById<RalmetraProgressBar>(R.id.progress).visibility =
                        View.GONE
                    activity?.finish()
                    startActivityForResult(
                        context?.let { fragmentContext ->
                            TakeAndGoVerificationAgeActivity.createIntent(
                                fragmentContext,
                                it.response
                            )
                        }, 4567
                    )
                }
            }

        }
    }

    /**
     * Walks the view model's categories in order. Each category object becomes a row, followed,
     * unless hidden, by the products whose planogram name equals the category name. Products
     * matching no category get no row. The hidden flag passed to ProductItem is always false here,
     * because only visible categories reach it.
     */
    private fun buildCategoryItems(items: List<TakeAndGoListProduct>): List<Any> {
        val result = mutableListOf<Any>()

        viewModel.categories.forEach {category ->
            result.add(category)

            if(!category.isHidden){
                val categoryItems = items.filter { (it.planogram?.planogramName ?: "") == category.name }

                categoryItems.forEach {
                    result.add(ProductItem(it, category.isHidden))
                }
            }
        }

        return result
    }

    /**
     * Uses the message whose id maps to RALMETRA_GO_TITLE. If several match, the last one wins. If
     * none match, the layout's title stays.
     */
    private fun bindTitle() {
        takeAndGoMessagesHelper.listMessages?.forEach { message: TakeAndGoMessages ->
            if (TakeAndGoMessageType.getMessageById(message.id) == TakeAndGoMessageType.RALMETRA_GO_TITLE) {
                requireView().findViewById<TextView>(R.id.txt_title).text = getMessageText(message)
            }
        }
    }

    /**
     * Rebuilds all rows from the summary. The Lista+ header and its categories come first. The
     * "Dodatkowe" header appears only in Lista+ shopping. Standard products follow, then the price
     * rows. Example: two plan items in one category, one extra item, one discount, promotions
     * visible gives Lista+ header, category, 2 products, Dodatkowe header, product, price,
     * promotion, control: 9 rows.
     */
    private fun refreshItems() {

        // Returns before touching the price label, so a nested call changes nothing.
        if(isUpdatingSummary) return

        val finalPrice = viewModel.summary.value?.finalPrice ?: 0.0
        requireView().findViewById<TextView>(R.id.lbl_price).text =
            PriceFormatter.getPrice(finalPrice)          // final price = which user should pay

        isUpdatingSummary = true
        viewModel.summary.value?.items?.let { orderItems ->
            listItems.clear()

            val planItems = orderItems.firstOrNull {it.isFromListPlus == true}
            if(planItems != null){
                listItems.add(HeaderItem("Lista+", false))
                val planProducts = orderItems.filter { it.isFromListPlus == true }
                listItems.addAll(buildCategoryItems(planProducts))
            }

            val standardItems = orderItems.firstOrNull {it.isFromListPlus == false}
            if(standardItems != null) {
                if(viewModel.isListPlusShopping()){
                    listItems.add(HeaderItem("Dodatkowe", false))
                }
                val standardProducts = orderItems.filter { it.isFromListPlus == false }
                standardProducts.forEach {
                    listItems.add(ProductItem(it, false))
                }
            }
        }

        // Price and promotion rows are added only when at least one other row exists, so an empty
        // basket shows no summary.
        if (listItems.size > 0) {
            val discountItems = mutableListOf<Any>()

            val itemSummary = SummaryItem(
                null,
                viewModel.summary.value?.totalDiscount,
                viewModel.summary.value?.totalPrice ?: 0.0,
                null,
                TakeAndGoViewHolderType.PRICE.ordinal,
                false
            )

            val promotions = mutableListOf<TakeAndGoDiscount>()

            viewModel.summary.value?.discounts?.forEach {
                promotions.add(
                    it
                )
            }

            // The additional discount is listed as one more promotion with id 0.
            viewModel.summary.value?.additionalDiscount?.let {
                promotions.add(TakeAndGoDiscount(0, it.name, it.value))
            }

            if (promotions.isNotEmpty()) {
                itemSummary.totalDiscount = viewModel.summary.value?.totalDiscount
                // Single promotion rows appear only while promotions are visible. The control row
                // is always added when any promotion exists and carries the current visibility
                // flag.
                if (viewModel.arePromotionsVisible()) {
                    promotions.forEach {
                        discountItems.add(
                            SummaryItem(
                                Discount(it.name, it.value, arrayListOf()),
                                null,
                                null,
                                null,
                                TakeAndGoViewHolderType.PROMOTIONS.ordinal,
                                false
                            )
                        )
                    }
                }
                listItems.add(itemSummary)
                listItems.addAll(discountItems)
                listItems.add(
                    SummaryItem(
                        null,
                        null,
                        null,
                        viewModel.arePromotionsVisible(),
                        TakeAndGoViewHolderType.PROMOTION_CONTROL.ordinal,
                        false
                    )
                )
            } else {
                listItems.add(itemSummary)
            }
        }
        // The guard is cleared only after the adapter has the new rows.
        adapter.setItems(listItems, true)
        isUpdatingSummary = false
    }

    /**
     * Dispatches first on resultCode, then, for RESULT_OK, on requestCode. Result 98765 finishes
     * the host activity whatever the request was; result 5678 does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // powrót z ekranów podsumowania listy
                    3456 -> {
                        if (data != null) {
                            // A missing "operation" extra gives null and matches no branch. 123
                            // repeats onFinishShopping's last step: finishOrder while processing,
                            // otherwise the payments screen. 345 returns to scanning.
                            when (data.extras?.get("operation") as Int?) {
                                123 -> {
                                    if(isProcessing) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            viewModel.finishOrder()
                                        }
                                    } else {
                                        var intent: Intent? = null
                                        viewModel.summary.value?.let { order ->
                                            context?.let { c ->
                                                viewModel.shopInformation?.let { shopInformation ->
                                                    intent =
                                                        TakeAndGoPaymentsActivity.createIntent(
                                                            c,
                                                            order,
                                                            shopInformation
                                                        )
                                                }
                                            }
                                        }
                                        startActivityForResult(
                                            intent,
                                            4567
                                        )
                                    }
                                }

                                345 -> {
                                        navigateToScan()
                                }
                            }
                        }
                    }

                    // przerwanie zakupów
                    2345 -> {
                        // The host activity finishes only when the screen explicitly returned
                        // close set to true.
                        if (data != null) {
                            if (data.getBooleanExtra("close", false)) {
                                activity?.finish()
                            }
                        }
                    }
                    // płatność / weryfikacja wieku
                    4567 ->{
                        if (data != null) {
                            // The payment and age-verification screens end the whole session by
                            // returning finishRalmetraGO set to true.
                            if (data.getBooleanExtra("finishRalmetraGO", false)) {
                                activity?.finish()
                            }
                        }
                    }
                }
            }

            5678 -> {
            }

            98765 -> {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every row is rebound when the fragment resumes, so changes made while another screen was
        // on top are redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
