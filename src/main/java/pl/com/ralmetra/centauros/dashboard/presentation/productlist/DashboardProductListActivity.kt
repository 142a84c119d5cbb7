/*
 * Displays one dashboard card's product list, loaded by card id through
 * DashboardProductListViewModel and drawn as Groupie items. onCreate wires the adapter and the
 * close, retry and add-all buttons, starts observing viewState, then requests the first load. Each
 * view state toggles the loader, the list and the error container. showDetails keeps the loaded
 * elements in the details field, which later clicks read for the card title. The elements are
 * mapped with callbacks for list-plus toggling, single-product adds, articles and redirects, and
 * list-plus results redraw the whole adapter.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardArticle
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardRedirect
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductGroupieItem
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductListGroupieMapper
import pl.com.ralmetra.centauros.databinding.ActivityProductListDetailsBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.productsAddingAction.Working
import timber.log.Timber
import android.content.Context
import android.content.Intent

@AndroidEntryPoint
class DashboardProductListActivity : Hilt_DashboardProductListActivity() {

    /**
     * Passed as the screen name to every list-plus call, both through the view model and through
     * productAddingActionManager.
     */
    override val analyticsName: String = "Dashboard lista produktów"
    /**
     * Holds the subscription for the latest single-product add. listPlusClick replaces it and
     * onDestroy disposes it, so only the newest add keeps updating its progress bar and button.
     */
    private var listPlusDisposable : Disposable? = null
    /**
     * Stays null until the first ShowProductListDetails state arrives, so the titles sent before
     * that are null or an empty string.
     */
    private var details : ProductsListsElements? = null

    @Inject
    lateinit var groupieMapper : ProductListGroupieMapper

    val binding by lazy { ActivityProductListDetailsBinding.inflate(layoutInflater) }

    @Inject
    lateinit var navigator : DashboardNavigator

    @Inject
    lateinit var productAddingActionManager : ProductAddingActionManager

    /**
     * Callback for the mapper: true adds the given products to list plus and false removes them.
     * Both branches route the resulting ProductOperation into addProductsToListPlusClick.
     */
    private val addItemsToListPlusAction = { addNotRemove: Boolean, items: List<DashboardProduct> ->
        if (addNotRemove) {
            productListViewModel.addItemsToListPlus(this, items, analyticsName)
                .observe(this) { addProductsToListPlusClick(op = it) }
        }
        else {
            productListViewModel.removeItemsFromListPlus(this, items, analyticsName)
                .observe(this) { addProductsToListPlusClick(op = it) }
        }
    }

    /**
     * The key matches EXTRA_CARD_ID written by createProductListDetailsIntent. A missing extra
     * falls back to an empty string, which is still sent to loadDetails and analytics.
     */
    private val cardId : String by lazy {
        intent.getStringExtra("DashboardImageWithListActivity.cardId") ?: ""
    }

    /**
     * Read once on first access. It defaults to false when the extra is absent.
     */
    private val isRunningOut : Boolean by lazy {
        intent.getBooleanExtra("DashboardImageWithListActivity.EXTRA_RUNNING_OUT", false)
    }

    private val adapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter()
    }

    /**
     * viewModels() scopes the view model to this activity, so its viewState outlives configuration
     * changes.
     */
    val productListViewModel : DashboardProductListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Clicks on items other than ProductGroupieItem are ignored. For products, the row's image
        // view is the shared-element target of the transition.
        adapter.setOnItemClickListener { item, view ->
            val imageView : ImageView? = view.findViewById(R.id.listItemProductImage)
            if (item is ProductGroupieItem) {
                navigator.openDashboardProductWithTransition(this, item.product, imageView!!, item.product.imageUrl, cardId, details?.title)
            }
        }
        binding.activityProductListDetailsList.adapter = adapter

        binding.productListClose.setOnClickListener { onBackPressed() }

        // Observers are registered before the first load request. The retry button repeats that
        // request with the same card id.
        observeViewModel()

        productListViewModel.loadDetails(cardId)

        binding.retryAction.setOnClickListener{
            productListViewModel.loadDetails(cardId)
        }

        // Takes the product set from the currently shown state. If the state is Loading or Error,
        // or the set is null, the click does nothing.
        binding.addToListPlus.setOnClickListener {
            val list = (productListViewModel.viewState.value as? DashboardProductListViewModel.ProductListDetailsViewState.ShowProductListDetails)
                ?.data?.setOfProducts?.setOfProductsItems
            list?.let { productList ->
                productListViewModel.addItemsToListPlus(this, productList, analyticsName)
                    .observe(this) { addProductsToListPlusClick(op = it) }
            }
        }
    }

    override fun onDestroy() {
        listPlusDisposable?.dispose()
        super.onDestroy()
    }

    private fun observeViewModel() {
        productListViewModel.viewState.observe(this) { state ->
            when (state) {
                DashboardProductListViewModel.ProductListDetailsViewState.Loading -> showLoading()
                DashboardProductListViewModel.ProductListDetailsViewState.Error -> showError()
                is DashboardProductListViewModel.ProductListDetailsViewState.ShowProductListDetails -> showDetails(state.data)
            }
        }
        // Any change in product counts redraws every row, so each row's list-plus marker reflects
        // the current count.
        productListViewModel.productAddingActionManager.productCountLiveData().observe(this , {
            // Obsługa dodawania do plusa
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Each of the three show methods leaves exactly one of loader, list and error container
     * visible.
     */
    private fun showError() {
        binding.loader.visibility = View.GONE
        binding.activityProductListDetailsList.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.loader.visibility = View.VISIBLE
        binding.activityProductListDetailsList.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
    }

    private fun showDetails(details: ProductsListsElements) {
        binding.loader.visibility = View.GONE
        binding.activityProductListDetailsList.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE
        this.details = details
        dispatchContentItems(details)
        binding.titleHeader.setText(details.title)
        // The add-all button is shown only when the intent flag is true. Missing extras count as
        // false.
        if (intent.extras?.getBoolean("DashboardImageWithListActivity.FIX_SHOW_EXTRA_LIST") == true) {
            binding.addToListPlus.show()
            binding.addToListPlusBackground.show()
        } else {
            binding.addToListPlus.hide()
            binding.addToListPlusBackground.hide()
        }
        // Running-out mode can only hide the add-all button further. With a null or one-item set
        // it is hidden even if the flag is true; with two items the flag decides.
        if (isRunningOut) {
            val setOfProductsItems = details.setOfProducts?.setOfProductsItems
            if (setOfProductsItems == null || setOfProductsItems.size <= 1) {
                binding.addToListPlus.hide()
                binding.addToListPlusBackground.hide()
            }
            // The comparison with false is true both for a null set and for an empty one, so
            // either case shows the empty-state image and text.
            if (details.setOfProducts?.setOfProductsItems?.isEmpty() != false) {
                binding.runningOutEmptyImage.show()
                binding.runningOutEmptyText.show()
            } else {
                binding.runningOutEmptyImage.hide()
                binding.runningOutEmptyText.hide()
            }
        }
    }

    private fun dispatchContentItems(content: ProductsListsElements) {
        // The Glide request manager is tied to this activity's lifecycle and is handed to the
        // mapper for image loading.
        val requestManager = GlideApp.with(this)

        // The mapper supplies product, fab and progress bar in that order, and the lambda reorders
        // them to match the listPlusClick signature.
        val groupieItems = groupieMapper.map(content, requestManager,
            navigator,
            productAddingActionManager,
            addItemsToListPlusAction,
            { dashboardProduct, fab, progressBar -> listPlusClick(dashboardProduct, progressBar, fab) },
            ::articleClick,
            ::redirectClick)
        adapter.update(groupieItems)
    }

    /**
     * A null or non-numeric article id throws during conversion. The exception is logged through
     * Timber and no article screen opens.
     */
    private fun articleClick(dashboardArticle: DashboardArticle) {
        try {
            val articleId = dashboardArticle.articleId?.toInt()!!

            val intent = InspirationContentActivity.prepareIntent(this, articleId)
            startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun redirectClick(dashboardRedirect: DashboardRedirect) {
        // A redirect without a URL makes the click do nothing.
        dashboardRedirect.redirectUrl?.let {
            DeepLinkingActivity.openDeepLinkInApp(this, it)
        }

    }

    /**
     * Passes null as the second argument, then redraws all rows so that list-plus markers follow
     * the operation.
     */
    private fun addProductsToListPlusClick(op: ProductOperation) {
        ProductOperation.handleProductOperation(op, null, this)
        adapter.notifyDataSetChanged()
    }

    /**
     * The block runs once the lifecycle is at least CREATED. Disposing the previous subscription
     * first means an earlier product's progress bar stops receiving updates.
     */
    private fun listPlusClick(product: DashboardProduct, listPlusProgressBar: ProgressBar, listPlusFab: FloatingActionButton) {
        lifecycleScope.launchWhenCreated {
            listPlusDisposable?.dispose()
            listPlusDisposable = productAddingActionManager.addProductToList(this@DashboardProductListActivity,
                product,
                product.parseToSliderProduct(), 
                dashboardCardInfo = DashboardCardInfo(cardId, details?.title ?: ""), screenName = analyticsName, productIndex = 0)
            .subscribe {
                // Working shows the spinner, and every other state hides it. Only Success also
                // resets the button to its not-on-list look, without animation.
                when (it){
                    is Success -> {
                        listPlusFab.changeSelection(isOnList = false, animate = false)
                        listPlusProgressBar.hide()
                    }
                    is Failed -> {
                        listPlusProgressBar.hide()
                    }
                    is Working -> {
                        listPlusProgressBar.show()
                    }
                    else -> {
                        listPlusProgressBar.hide()
                    }
                }
            }
        }
    }

    /**
     * Flags the matching product's button for animation and notifies the index returned by
     * getGroupieItemById.
     */
    private fun notifyProductChanged(id: Int) {
        getGroupieItemById(id)?.let {
            it.second.product.animateProductFabIcon = true
            adapter.notifyItemChanged(it.first)
        }
    }

    /**
     * Scans groups in order and the items inside each one, and returns the index of the first
     * group holding a product with this id. If no product matches, it returns null.
     */
    private fun getGroupieItemById(id: Int): Pair<Int, ProductGroupieItem>? {
        val size = adapter.groupCount
        for (i in 0 until size) {
            val item = adapter.getGroup(i)
            val itemCount = item.itemCount
            for (k in 0 until itemCount) {
                if(item.getItem(k) is ProductGroupieItem && (item.getItem(k) as ProductGroupieItem).product.id == id) {
                    return Pair(i, item.getItem(k) as ProductGroupieItem)
                }
            }
        }
        return null
    }

    /**
     * Redraws the rows only after details have loaded at least once.
     */
    private fun refresh() {
        details?.let { adapter.notifyDataSetChanged() }
    }
}

/**
 * Builds the launch intent for this activity. fixShowAddToList defaults to false, while runningOut
 * must always be given.
 */
fun createProductListDetailsIntent(
    context: Context,
    cardId: String,
    fixShowAddToList: Boolean = false,
    runningOut: Boolean,
    dashboardCardId: String?
): Intent = Intent(context, DashboardProductListActivity::class.java)
    .putExtra(EXTRA_CARD_ID, cardId)
    .putExtra(EXTRA_FIX_SHOW_EXTRA_LIST, fixShowAddToList)
    .putExtra(EXTRA_RUNNING_OUT, runningOut)
    .putExtra("DASHBOARD_CARD_ID", dashboardCardId)

/**
 * These keys are the same strings the activity reads back in cardId, isRunningOut and showDetails.
 */
private const val EXTRA_CARD_ID = "DashboardImageWithListActivity.cardId"
private const val EXTRA_FIX_SHOW_EXTRA_LIST = "DashboardImageWithListActivity.FIX_SHOW_EXTRA_LIST"
private const val EXTRA_RUNNING_OUT = "DashboardImageWithListActivity.EXTRA_RUNNING_OUT"
