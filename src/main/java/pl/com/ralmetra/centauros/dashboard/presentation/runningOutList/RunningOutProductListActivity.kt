/*
 * Shows the products of a running-out card whose details and card id come from the launching
 * intent. onCreate builds the view model from the injected factory, sets up the adapter, buttons
 * and observers, and then asks the view model to load the details. View states switch between a
 * loader, the product list and an error container. GroupieMapper turns products into adapter rows
 * and receives addProductToList as the add action. Adding goes through ProductAddingActionManager
 * and keeps a single Disposable, which a new add or onDestroy disposes. Cart count changes and
 * list-plus operations both refresh the whole adapter.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.runningOutList

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xwray.groupie.d_2
import com.xwray.groupie.j_2

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_running_out_product_list.*

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraDaggerActivity
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams
import com.bumptech.glide.Glide as GlideApp
import pl.com.ralmetra.centauros.basic.utils.applyButtonStyle
import pl.com.ralmetra.centauros.common.groupie.mapper.GroupieMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.items.ProductItem
import pl.com.ralmetra.centauros.dashboard.presentation.runningOutList.RunningOutProductListViewModel.RunningOutProductListViewState
import pl.com.ralmetra.centauros.dashboard.presentation.runningOutList.model.RunningOutDetails
import pl.com.ralmetra.centauros.listplus.model.ProductOperation
import pl.com.ralmetra.centauros.productactions.ProductAddingActionManager

class RunningOutProductListActivity : RalmetraDaggerActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: DashboardNavigator

    @Inject
    lateinit var groupieMapper: GroupieMapper

    private lateinit var productListViewModel: RunningOutProductListViewModel

    private var productActionDisposable: Disposable? = null

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    private val adapterInstance by lazy { d_2<com.xwray.groupie.m.a>() }

    /**
     * Read on first access. The declared type is a non-null String, so a missing extra under this
     * key throws at that point.
     */
    private val cardId: String by lazy { intent.getStringExtra("DashboardImageWithListActivity.cardId") }

    private val runningOutDetails: RunningOutDetails by lazy {
        // A missing extra or one of another Parcelable type makes this cast throw when onCreate
        // first reads the property.
        intent.getParcelableExtra<Parcelable>("DashboardImageWithListActivity.runningoutElement") as RunningOutDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_running_out_product_list)
        productListViewModel = ViewModelProviders.of(this, viewModelFactory).get(RunningOutProductListViewModel::class.java)

        adapterInstance.y(
            j_2 { item, view ->
                val image = view.findViewById<ImageView>(R.id.productImage)
                // Clicks on rows that are not ProductItem are ignored. For products, the row's
                // productImage view, the image URL and cardId go to the navigator.
                if (item is ProductItem) {
                    navigator.openProduct(
                        this,
                        item.product,
                        image,
                        item.product.imageUrl,
                        cardId,
                        ""
                    )
                }
            }
        )

        applyButtonStyle(addToListPlus)

        list.adapter = adapterInstance

        productListClose.setOnClickListener { onBackPressed() }
        observeViewModel()

        // Observers are registered before loading. LiveData delivers only once the activity is
        // started, so states from this load arrive after showDetails below has run.
        productListViewModel.loadDetails(runningOutDetails)

        addToListPlus.setOnClickListener {
            // Each click calls productOperations and observes the LiveData it returns for this
            // activity's lifecycle. Every emitted ProductOperation triggers refreshAdapter.
            productListViewModel.productOperations(this).observe(
                this,
                Observer<ProductOperation> {
                    refreshAdapter(it)
                }
            )
        }

        // Shows the list and the title from the intent right away, before any view state from the
        // view model has arrived.
        showDetails(runningOutDetails)
    }

    private fun showLoading() {
        loader.visibility = View.VISIBLE
        list.visibility = View.GONE
        errorContainer.visibility = View.GONE
    }

    private fun refreshAdapter(productOperation: ProductOperation) {
        adapterInstance.notifyDataSetChanged()
    }

    private fun addProductToList(dashboardProduct: DashboardProduct, button: FloatingActionButton, progress: ProgressBar) {
        // Only one add is tracked at a time: the previous Disposable is disposed before the new
        // one replaces it.
        productActionDisposable?.dispose()
        productActionDisposable = productAddingActionManager.addProduct(
            context,
            dashboardProduct,
            null,
            AnalyticsParams(cardId, ""),
            false
        ).O {
            adapterInstance.notifyDataSetChanged()
        }

    }

    fun showProducts(products: List<DashboardProduct>) {
        // Rows are mapped with a Glide request manager bound to this activity. Each row is handed
        // addProductToList as its add action.
        adapterInstance.z(
            groupieMapper.map(products, GlideApp.with(this), ::addProductToList)
        )
    }

    private fun observeViewModel() {
        productListViewModel.viewState().observe(this, Observer {
            // Loading and Error change which container is visible. Products only replaces the rows
            // and leaves visibility as it is, so the list shows only if showDetails or an earlier
            // state made it visible.
            when (it!!) {
                is RunningOutProductListViewState.Products -> showProducts(it.products)
                RunningOutProductListViewState.Error -> {
                    showErrorState()
                }
                RunningOutProductListViewState.Loading -> showLoading()
            }
        })

        // Any change in the cart count redraws every row, whatever the new value.
        productListViewModel.cartState().countLiveData().observe(
            this,
            Observer<Int> { adapterInstance.notifyDataSetChanged() }
        )
    }

    private fun showDetails(runningOutDetails: RunningOutDetails) {
        loader.visibility = View.GONE
        list.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
        titleHeader.text = runningOutDetails.title
    }

    private fun showErrorState() {
        loader.visibility = View.GONE
        list.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Ends any add still in progress before the activity goes away. Nulling the field keeps a
        // disposed subscription from being held.
        productActionDisposable?.dispose()
        productActionDisposable = null
        super.onDestroy()
    }

}
