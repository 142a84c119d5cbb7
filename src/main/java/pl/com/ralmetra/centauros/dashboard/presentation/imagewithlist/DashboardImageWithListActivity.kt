/*
 * Shows one dashboard card: it reads a card id from the launching intent, asks the view model to
 * load that card, and renders the background image, title and a Groupie list of products, articles
 * and redirects. View-model states drive the loader, the content and an error snackbar. Row
 * callbacks built by the mapper come back into this activity to open products, articles and deep
 * links, and to add or remove products from list plus through the product adding manager. The
 * loaded card is kept in a field so that later clicks can tag analytics with its title, and the
 * pending single-product subscription is disposed in onDestroy.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.drawBehindStatusBar
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardArticle
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardRedirect
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.DashboardImageWithListViewModel.ImageWithListViewState
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductGroupieItem
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductListGroupieMapper
import pl.com.ralmetra.centauros.databinding.ActivityDashboardImageWithListBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productsAddingAction.AddingProduct
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.productsAddingAction.SuccessResult
import pl.com.ralmetra.centauros.productsAddingAction.Working
import timber.log.Timber
import android.content.Context
import android.content.Intent

/**
 * Hilt injects the fields marked with Inject during super.onCreate, so the mapper, navigator and
 * manager can only be used after that call.
 */
@AndroidEntryPoint
class DashboardImageWithListActivity : Hilt_DashboardImageWithListActivity() {

    @Inject
    lateinit var itemsGroupieMapper: ProductListGroupieMapper

    @Inject
    lateinit var navigator: DashboardNavigator

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    /**
     * A single adapter instance is attached to the list in onCreate and refilled by every content
     * update.
     */
    private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }

    /**
     * If the extra is missing, the card id becomes an empty string instead of null, and that empty
     * id is passed to loadDetails and to analytics.
     */
    private val cardId: String by lazy { intent.getStringExtra(EXTRA_CARD_ID).orEmpty() }

    val imageWithListViewModel: DashboardImageWithListViewModel by viewModels()

    /**
     * This field stays null until the first ShowContent state arrives. Until then, product clicks
     * and list plus analytics use a null or empty title.
     */
    private var elements: ProductsListsElements? = null

    val binding: ActivityDashboardImageWithListBinding by lazy {
        ActivityDashboardImageWithListBinding.inflate(layoutInflater)
    }

    /**
     * This holds only the latest single-product add or remove subscription, so starting a new one
     * cancels the previous one.
     */
    private var listPlusDisposable: Disposable? = null

    override val analyticsName = "Dashboard Karta"

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        drawBehindStatusBar()

        binding.activityDashboardImageWithListList.adapter = adapter
        // The transition view is looked up before the item type is checked, and only
        // ProductGroupieItem rows open the product screen, passing the card id and title along.
        adapter.setOnItemClickListener { item, view ->
            val imageView = view.findViewById<ImageView>(R.id.listItemProductImage)!!
            if (item is ProductGroupieItem) {
                navigator.openDashboardProductWithTransition(
                    this,
                    item.product,
                    imageView,
                    item.product.imageUrl,
                    cardId,
                    elements?.title
                )
            }
        }

        // Because the layout is drawn behind the status bar, the guideline is moved down by the
        // top system inset so that header content starts below the bar.
        Insetter.builder().setOnApplyInsetsListener(object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, windowInsets: WindowInsetsCompat, initialState: ViewState) {
                binding.statusGuide.setGuidelineBegin(windowInsets.systemWindowInsetTop)
            }
        }).applyToView(binding.root)

        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        observeViewModel()

        // The observers are registered before the load starts, so the first state the load emits,
        // such as Loading, is received.
        imageWithListViewModel.loadDetails(cardId)

        // Disable nested scrolling once the header is collapsed and the list scrolled, restore it at the top
        binding.activityDashboardImageWithListList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            // Example: with the header fully collapsed (root progress 1f) and item 3 first
            // visible, nested scrolling is turned off. Once item 0 is visible again, it is turned
            // back on. The two enabled checks keep the flag from being set again on every scroll
            // event.
            override fun onScrolled(snappableRecyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.activityDashboardImageWithListList.layoutManager as LinearLayoutManager
                when {
                    layoutIsExpandedAndScrolled(layoutManager)
                        && ViewCompat.isNestedScrollingEnabled(snappableRecyclerView) -> {
                        ViewCompat.setNestedScrollingEnabled(snappableRecyclerView, false)
                    }
                    isListScrolledToTop(layoutManager)
                        && !ViewCompat.isNestedScrollingEnabled(snappableRecyclerView) -> {
                        ViewCompat.setNestedScrollingEnabled(snappableRecyclerView, true)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // The scroll listener is removed and the pending list plus subscription is disposed, so
        // neither callback reaches views after the activity is gone.
        binding.activityDashboardImageWithListList.clearOnScrollListeners()
        listPlusDisposable?.dispose()
        listPlusDisposable = null
        super.onDestroy()
    }

    private fun isListScrolledToTop(layoutManager: LinearLayoutManager) =
        layoutManager.findFirstVisibleItemPosition() == 0

    /**
     * This is true only when the first visible row is not row 0 and the root layout's progress is
     * exactly 1f. Any partial progress counts as not collapsed.
     */
    private fun layoutIsExpandedAndScrolled(layoutManager: LinearLayoutManager) =
        layoutManager.findFirstVisibleItemPosition() != 0 && binding.root.progress == 1f

    private fun observeViewModel() {
        imageWithListViewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                ImageWithListViewState.Loading -> showLoading()
                is ImageWithListViewState.ShowContent -> showContent(viewState.content)
                // On error, the loader is hidden but the list keeps whatever visibility it had
                // before, and a retry hint is shown.
                ImageWithListViewState.Error -> {
                    binding.loader.visibility = View.GONE
                    TSnackBarHelper.showNegative(binding.root, getString(R.string.try_again_later))
                }
            }
        }
        // Any change in product counts rebinds every row, so list plus buttons on all cards
        // reflect the current state.
        imageWithListViewModel.productAddingActionManager.productCountLiveData().observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The mapper gets every click callback, so rows never call the view model directly.
     * adapter.update replaces the current groups with the new ones.
     */
    private fun dispatchContentItems(content: ProductsListsElements) {
        val items = itemsGroupieMapper.map(
            content = content,
            requestManager = GlideApp.with(this),
            navigator = navigator,
            productAddingActionManager = productAddingActionManager,
            addSectionButtonListener = addItemsToListPlusAction,
            buttonClickListener = addSingleProductAction,
            articleClickListener = this::articleClick,
            redirectClickListener = this::redirectClick
        )
        adapter.update(items)
    }

    /**
     * The Boolean chooses the direction: true adds the whole section's products to list plus and
     * false removes them. Either way, the returned LiveData rebinds the list when an operation is
     * reported.
     */
    private val addItemsToListPlusAction = { addToListPlus: Boolean, items: List<DashboardProduct> ->
        if (addToListPlus) {
            imageWithListViewModel.addItemsToListPlus(
                this,
                items,
                analyticsName
            ).observe(this, ::addProductsToListPlusClick)
        } else {
            imageWithListViewModel.removeItemsFromListPlus(
                this,
                items,
                analyticsName,
            ).observe(this, ::addProductsToListPlusClick)
        }
    }

    /**
     * A null id or an id that is not an integer both throw inside the try. For example, "12" opens
     * article 12, while "abc" only logs a warning and opens nothing.
     */
    internal fun articleClick(dashboardArticle: DashboardArticle) {
        try {
            val intValue = dashboardArticle.articleId!!.toInt()
            startActivity(InspirationContentActivity.prepareIntent(this, intValue))
        } catch (ex: Exception) {
            Timber.w(ex)
        }
    }

    /**
     * Redirects without a URL are ignored, and nothing is shown to the user.
     */
    internal fun redirectClick(dashboardRedirect: DashboardRedirect) {
        dashboardRedirect.redirectUrl?.let { redirectUrl ->
            DeepLinkingActivity.openDeepLinkInApp(this, redirectUrl)
        }
    }

    /**
     * The card is stored only after the items are dispatched, so any click handled during mapping
     * still sees the previous card.
     */
    private fun showContent(elements: ProductsListsElements) {
        GlideApp.with(this)
            .load(elements.media.url)
            .into(binding.backgroundImage)

        binding.loader.visibility = View.GONE
        binding.activityDashboardImageWithListList.show()
        binding.titleHeader.text = elements.title

        dispatchContentItems(elements)
        this.elements = elements
    }

    /**
     * The list is hidden while loading and is shown again only by showContent.
     */
    private fun showLoading() {
        binding.loader.visibility = View.VISIBLE
        binding.activityDashboardImageWithListList.visibility = View.GONE
    }

    /**
     * This adapts the mapper's three-argument button callback to listPlusClick for a single
     * product row.
     */
    private val addSingleProductAction = { dashboardProduct: DashboardProduct, floatingButton: FloatingActionButton, progressBar: ProgressBar ->
        listPlusClick(dashboardProduct, floatingButton, progressBar)
    }

    /**
     * The operation itself is not inspected. Any reported operation simply refreshes all rows.
     */
    private fun addProductsToListPlusClick(operation: ProductOperation) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Disposing first means only the most recent click updates its button and spinner. A spinner
     * from an earlier, cancelled click keeps its last visibility.
     */
    private fun listPlusClick(
        product: DashboardProduct,
        fab: FloatingActionButton,
        progressBar: ProgressBar
    ) {
        listPlusDisposable?.dispose()
        // The product must also be an AddingProduct, because the cast throws otherwise. A missing
        // card title is sent as an empty string.
        listPlusDisposable = productAddingActionManager.addOrRemoveProductFromList(
            this,
            product as AddingProduct,
            listPlusProduct = product.parseToSliderProduct(),
            dashboardCardInfo = DashboardCardInfo(
                cardId,
                elements?.title ?: ""
            ),
            addRequired = false,
            screenName = analyticsName,
            index = 0
        ).subscribe { result ->
            when (result) {
                is Success -> {
                    // Only Success changes the button's selection. Failed and every other result
                    // just hide the spinner, and Working shows it.
                    setListPlusIcon(fab, result.result)
                    progressBar.hide()
                }
                is Failed -> {
                    progressBar.hide()
                }
                is Working -> {
                    progressBar.show()
                }
                else -> {
                    progressBar.hide()
                }
            }
        }
    }

    /**
     * The button's selected state follows the success result through the changeSelection
     * extension.
     */
    private fun setListPlusIcon(view: FloatingActionButton, successResult: SuccessResult) {
        view.changeSelection(successResult)
    }

    companion object {
        /**
         * This key is the one onCreate reads the card id from, and it must match the file-level
         * key used by the intent factory.
         */
        private const val EXTRA_CARD_ID = "DashboardImageWithListActivity.cardId"
    }
}

private const val EXTRA_CARD_ID = "DashboardImageWithListActivity.cardId"
private const val EXTRA_IMAGE_URL = "DashboardImageWithListActivity.imageUrl"

/**
 * The card id is stored under the key that onCreate reads. The dashboard card id is added under a
 * separate key.
 */
fun createDashboardImageWithListIntent(
    context: Context, id: String, dashboardCardId: String
): Intent {
    val intent = Intent(context, DashboardImageWithListActivity::class.java)
    intent.putExtra(EXTRA_CARD_ID, id)
    intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    return intent
}
