/*
 * Shows one coupon's details screen and the products linked to it. The coupon id comes from the
 * launching intent, and the view model loads the coupon. rebuildList turns the view model's
 * current values into a flat list of holders and submits it to a two-column grid adapter. Two
 * LiveData observers keep the couponDetails and noProducts fields up to date. A search and filter
 * bar pinned at the top takes over from the in-list search once the list scrolls past it, and both
 * fields show the view model's query. Filtering and activation both return through the view model,
 * and the coupon is reloaded after activation.
 */
package pl.com.ralmetra.centauros.couponV6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_coupons_details.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.CouponActivationEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents.ViewCoupon
import pl.com.ralmetra.centauros.basic.analytics.SearchEvent
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basic.fragments.EndlessRecyclerOnScrollListener
import pl.com.ralmetra.centauros.basic.utils.ListUtils
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.couponV6.adapter.CartViewAdapter
import pl.com.ralmetra.centauros.couponV6.adapter.CartViewAdapter.CouponCallbacks
import pl.com.ralmetra.centauros.couponV6.adapter.CartViewAdapter.CouponFilterViewHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CartViewAdapter.CouponSearchViewHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CartViewAdapter.CouponViewType
import pl.com.ralmetra.centauros.couponV6.adapter.CouponActiveHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponDetailsHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponEmptyHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponFilterHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponProductHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponProgressHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponSearchHolder
import pl.com.ralmetra.centauros.couponV6.adapter.CouponTermsHolder
import pl.com.ralmetra.centauros.couponV6.model.FilterCouponContainer
import pl.com.ralmetra.centauros.couponV6.viewmodel.CouponDetailsViewModel
import pl.com.ralmetra.centauros.productactions.ProductAddingActionManager
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponDetailsHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponTermsHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponActiveHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponFilterHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponSearchHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponEmptyHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponProductHolder
 * @see pl.com.ralmetra.centauros.couponV6.adapter.CouponProgressHolder
 */
@AndroidEntryPoint
class CouponDetailsActivity : RalmetraBaseActivityV6<CouponDetailsViewModel>() {

  /**
   * lazy delays reading listener until first use. listener is declared further down, so reading it
   * during normal property initialisation would pass null to the adapter.
   */
  private val adapter: CartViewAdapter by lazy { CartViewAdapter(listener) }
  /**
   * getIntExtra returns 0 when the extra is absent. activityCrated rejects that case before
   * couponId is first read.
   */
  val couponId: Int by lazy {
    intent.getIntExtra(KEY_COUPON_ID, 0)
  }
  override val layoutId = R.layout.activity_coupons_details
  override val viewModelClass = CouponDetailsViewModel::class.java

  /**
   * Set by the couponDetailsUpdates observer and by onNoProductsChanged. It is read only when
   * building the terms holders in rebuildList.
   */
  private var noProducts = false

  /**
   * Holds the latest value from couponDetailsLiveData and is used by the activation dialog and
   * analytics. rebuildList reads couponDetailsUpdates instead of this field.
   */
  private var couponDetails: CouponDetails? = null

  /**
   * Order matters: couponFilterViewHolder is assigned before loadCoupon is requested, because
   * rebuildList binds it and a lateinit read before assignment throws.
   */
  override fun activityCrated() {
    observeViewModel()
    setupToolbar()

    if (!intent.hasExtra(KEY_COUPON_ID)) {
      throw IllegalArgumentException("Open this activity with proper coupon Id")
    }
    couponList.adapter = adapter
    (couponList.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // The adapter's view type int is used as an ordinal of CouponViewType. Product rows take
        // one span and every other row takes two, so headers fill a row while products sit side by
        // side.
        val type = CouponViewType.values()[adapter.getItemViewType(position)]
        return when (type) {
          CouponViewType.SLIDER_PRODUCT -> 1
          else -> 2
        }
      }
    }
    couponList.addOnScrollListener(object : EndlessRecyclerOnScrollListener(couponList.layoutManager as GridLayoutManager?) {
      override fun onLoadMore(page: Int) {
        // More pages are requested only once more than 10 products are loaded. For example, a
        // first page of 8 products never asks for a second page.
        if ((viewModel.productsLiveData().value?.size ?: 0) > 10) {
          viewModel.loadMoreProducts()
        }
      }
    })
    // Every scroll event re-decides whether the in-list search or the pinned top search is the
    // active one.
    couponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        updateSearchFocus()
      }
    })

    // The pinned search bar is wired to the same listener as the in-list rows, so typing in either
    // one goes through onSearchQueryChanged.
    CouponSearchViewHolder(
      coupon_search_top_search,
      listener,
    )
    // Kept in a field so rebuildList can bind the pinned filter bar with the same counts as the
    // in-list filter row.
    couponFilterViewHolder = CouponFilterViewHolder(
      coupon_search_top_filters,
      listener,
    )

    activeCoupon.setOnClickListener { showActivateDialog() }
    // Starts the load whose LiveData emissions drive bindCouponDetails and rebuildList.
    viewModel.loadCoupon(couponId)
  }




  private lateinit var couponFilterViewHolder: CouponFilterViewHolder

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    // 1234 is the request code used by onFilterClicked when it starts the filter screen.
    if (requestCode == 1234 && resultCode == Activity.RESULT_OK && intent != null) {
      val filteredSubCategoryCouponIds =
        intent.extras?.get("CouponDetailsActivity:FILTER_COUPON_CONTAINER") as FilterCouponContainer
      // The container is stored before applyFilters so that filtering uses the values just
      // returned.
      viewModel.setFilterContainer(filteredSubCategoryCouponIds)
      viewModel.applyFilters()
    }
  }

  override fun onResume() {
    super.onResume()
    // Rebinding every row on return makes per-row state read through the listener, such as
    // isOnListPlus, get queried again.
    adapter.notifyDataSetChanged()
  }

  override fun onDestroy() {
    // Disposing first stops the add-to-list subscription from calling the adapter after the
    // activity is destroyed.
    addToListDisposable?.dispose()
    super.onDestroy()
  }

  private var addToListDisposable: Disposable? = null
  /**
   * Receives callbacks from the adapter rows and from both pinned holders.
   */
  private val listener = object : CouponCallbacks {

    override fun onNoProductsChanged(value: Boolean) {
      // The flag is set before rebuilding so the new terms holder carries the updated value.
      setNoProducts(value)
      rebuildList()
    }

    // The current filter container is passed along so the filter screen opens with the active
    // selections.
    override fun onFilterClicked() {
      startActivityForResult(
        CouponFilterActivityV6.createIntent(
          this@CouponDetailsActivity,
          couponId,
          viewModel.getFilterContainer(),
        ),
        1234,
      )
    }

    override fun onSearchQueryChanged(query: String) {
      viewModel.setSearchQuery(query)
      // The pinned field is rewritten only when its text differs, so identical text is left alone.
      coupon_search_top?.findViewById<TextInputEditText>(R.id.search)
        .let { if (it?.text.toString() != query) it?.setText(query) }
      // Position 3 is the filter row for a coupon with products: 0 is details, 1 is terms, 2 is
      // the activate row, 3 is the filter row.
      couponList.smoothScrollToPosition(3)
      rebuildList()
      firebaseAnalytics.track(
        SearchEvent(
          term = query,
          catEan = couponId,
          catPath = couponDetails?.cmpName,
        ),
      )
    }

    override fun onClickAddToFavourite(sliderProduct: SliderProduct) {
      TODO("not implemented")
    }

    override fun onClickAddToListPlus(listPlusProduct: SliderProduct) {
      // Any earlier add is disposed first, so only the latest request can trigger the refresh.
      addToListDisposable?.dispose()
      addToListDisposable = ProductAddingActionManager
        .addProduct(
          listId = stocksViewModel.getList(),
          context = context,
          addLiveData = listPlusProduct,
          productToFavourite = null,
          isListPlus = true,
        )
        .subscribe {
          adapter.notifyDataSetChanged()
        }
    }

    override fun onClickProduct(position: Int) {
    }

    override fun onClickProductWithTransition(position: Int, view: View, imageUrl: String) {
      activity?.let {
        ProductActivity.openProduct(
          activity = it,
          ean = position,
          imageView = view,
          imageUrl = imageUrl,
        )
      }
    }

    override fun getBasketItem(position: Int): BasketItem {
      TODO("not implemented")
    }

    override fun isOnListPlus(position: Int): Boolean {
      // Checks whether position is contained in the list returned by stocksViewModel.getList().
      return stocksViewModel.getList().contains(position)
    }

    override fun isProductFavourite(position: Int): Boolean {
      TODO("not implemented")
    }

    override fun quantityChange(
      changeStockActionType: ChangeStockActionType,
      basketItem: BasketItem,
      product: SliderProduct?,
      position: Int,
    ) {
      TODO("not implemented")
    }
  }

  private fun showActivateDialog() {
    // Nothing opens unless the loaded coupon is activable; a null couponDetails also returns here.
    if (couponDetails?.isActivable != true) {
      return
    }

    val bodyString =
      when (couponDetails?.canTransfer == true) {
        true -> getString(R.string.dialog_activate_coupon_message_not_list_plus)
        false -> getString(R.string.dialog_activate_coupon_message)
      }
    val titleRes = R.string.coupon_activate_title
    val layoutInflater = LayoutInflater.from(context)
    val title = layoutInflater.inflate(R.layout.titlebartextview, null) as TextView
    title.setText(titleRes)
    val builder =
      AlertDialog.Builder(this, R.style.AlertDialogStyle)
    // Each confirmation adds a new observer owned by the activity. Each emission hides the
    // progress, records the activation and reloads the coupon, which rebinds the button.
    builder.setPositiveButton(R.string.coupon_activate_positive) { _, _ ->
      coupon_main_progress.show()
      viewModel
        .activateCoupon()
        .observe(
          this@CouponDetailsActivity,
          Observer {
            coupon_main_progress.hide()
            firebaseAnalytics.track(
              CouponActivationEvent(
                catEan = null,
                catPath = null,
                id = couponDetails?.id ?: 0,
                cmpName = couponDetails?.cmpName,
              ),
            )
            viewModel.loadCoupon(couponId)
          },
        )
    }
    builder.setNegativeButton(R.string.coupon_activate_negative, null)
    builder.setTitle(R.string.coupon_activate_title)
    builder.setView(title)
    builder.setMessage(bodyString)
    builder.show()
  }

  /**
   * y is the filter row's on-screen offset and is 0 when that row has no laid-out view. If the row
   * is still below the top (y > 0), or the last visible position is at most 2 (the list is near
   * its start), the in-list search gets focus and the pinned bar hides. Otherwise the pinned bar
   * shows and takes focus. The field gaining focus receives the stored query with the cursor at
   * its end.
   */
  private fun updateSearchFocus() {
    val index = adapter.currentList.indexOfFirst { it is CouponFilterHolder }
    val layoutManager = couponList.layoutManager as GridLayoutManager?
    val findLastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
    val y = layoutManager?.findViewByPosition(index)?.y ?: 0f
    val listSearch = couponList?.findViewById<TextInputEditText>(R.id.search)
    val couponSearchTopSearch = coupon_search_top?.findViewById<TextInputEditText>(R.id.search)
    h2.a.a.f("changeFocus coupon_search_top visibility=${coupon_search_top.visibility == View.VISIBLE} hasFocus=${couponSearchTopSearch?.hasFocus()}")
    h2.a.a.f("changeFocus couponList visibility=${couponList?.visibility == View.VISIBLE} hasFocus=${listSearch?.hasFocus()}")
    h2.a.a.f("changeFocus current focus=$currentFocus")
    h2.a.a.f("changeFocus findLastVisibleItemPosition $findLastVisibleItemPosition y $y")
    // if recycler view is visible check if filter is visible - if yes the hide search_top & set focus to recycler view
    if ((y > 0 || findLastVisibleItemPosition <= 2)) {
      if (listSearch != null && !listSearch.hasFocus()) {
        h2.a.a.c("changeFocus listSearch.requestFocus()")
        listSearch.requestFocus()
        listSearch.setText(viewModel.getSearchQuery())
        listSearch.setSelection(viewModel.getSearchQuery().length)
      }
      coupon_search_top.hide()
    }
    // if filter is not visible check if recycler search has focus - if yes then show coupon_search_top view & set focus to that view
    else {
      if (couponSearchTopSearch != null && !couponSearchTopSearch.hasFocus()) {
        h2.a.a.c("changeFocus coupon_search_top.requestFocus()")
        couponSearchTopSearch.requestFocus()
        couponSearchTopSearch.setText(viewModel.getSearchQuery())
        couponSearchTopSearch.setSelection(viewModel.getSearchQuery().length)
      }
      coupon_search_top.show()
    }
  }

  /**
   * Exposes the same callbacks object the adapter uses.
   */
  fun getListener() = listener

  override fun snackBarBaseView() = toolbarLayout

  companion object {
    private const val KEY_COUPON_ID = "CouponDetailsActivity:KEY_COUPON_ID"
    /**
     * Callers must open the screen through this, since activityCrated throws without the id extra.
     */
    fun createIntent(context: Context, couponId: Int) =
      Intent(context, CouponDetailsActivity::class.java).putExtra(KEY_COUPON_ID, couponId)
  }

  private fun setupToolbar() {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_back_new)
    }
  }

  /**
   * Activable coupons get an enabled activate button, and all others a disabled settlement label.
   * A view event is tracked on every emission, reloads included.
   */
  private fun bindCouponDetails(couponDetails: CouponDetails) {
    if (couponDetails.isActivable) {
      activeCoupon.text = getString(R.string.coupon_active)
      activeCoupon.isEnabled = true
    } else {
      activeCoupon.text = getString(R.string.coupon_settlement)
      activeCoupon.isEnabled = false
    }
    firebaseAnalytics.track(
      event =
      ViewCoupon(
        id = couponDetails.id,
        cmpName = couponDetails.cmpName,
        couponId = null,
      ),
    )
  }

  private fun observeViewModel() {
    // Details emissions update the button and the couponDetails field, then rebuild the list.
    viewModel
      .couponDetailsLiveData()
      .observe(
        this,
        Observer {
          it?.run {
            bindCouponDetails(it)
            setCouponDetails(it)
          }
          rebuildList()
        },
      )

    viewModel
      .couponDetailsUpdates()
      .observe(
        this,
        Observer {
          it?.run {
            setNoProducts(it.type == CouponDetails.Type.NO_PRODUCTS)
          }
        },
      )
  }

  fun setCouponDetails(couponDetails: CouponDetails) {
    this.couponDetails = couponDetails
  }

  fun getCouponDetails() = this.couponDetails

  fun setNoProducts(value: Boolean) {
    this.noProducts = value
  }

  /**
   * Rebuilds the whole list from the view model's current values. Example: a coupon with 3
   * products that is not loading gives details, terms, activate, filter, search and 3 product
   * rows, 8 in all. A NO_PRODUCTS coupon gives only details and terms. A progress row is appended
   * whenever loading is true.
   */
  fun rebuildList() {
    val resultList = mutableListOf<BaseHolder>()

    val couponDetails = viewModel.couponDetailsUpdates().value
    val products = viewModel.productsLiveData().value

    couponDetails?.let {
      resultList.add(CouponDetailsHolder(it))

      if (it.type != CouponDetails.Type.NO_PRODUCTS) {
        resultList.add(
          CouponTermsHolder(
            terms = it.termsAndConditions ?: "",
            noProducts = noProducts,
          ),
        )
          .also {
            resultList.add(CouponActiveHolder())
          }
        val filterHolder = CouponFilterHolder(
          usedFilterCount = viewModel.getActiveFilterCount(),
          availableFilterCount = viewModel.getFilterContainer().filterCount(),
        )
        resultList.add(filterHolder)
        // The pinned filter bar is bound with the same holder so both show identical counts.
        couponFilterViewHolder.bind(filterHolder)
        resultList.add(CouponSearchHolder(viewModel.getSearchQuery()))

        // The products are copied into a new ArrayList, and the copy is what normalize receives
        // and what is turned into rows, so the LiveData's own list is never passed in.
        val sortedProducts = products?.let { ArrayList(it) }?.also { sorted ->
          ListUtils.normalize(products = sorted)
          sorted.forEach { product -> resultList.add(CouponProductHolder(product)) }
        }

        // While loading, the empty row is left out, so an empty result shows progress rather than
        // an empty state.
        if (sortedProducts.isNullOrEmpty() && viewModel.getProgressLiveData().value != true)
          resultList.add(CouponEmptyHolder())
      } else {
        resultList.add(
          CouponTermsHolder(
            terms = it.termsAndConditions ?: "",
            noProducts = noProducts,
          ),
        )
      }
    }

    if (viewModel.getProgressLiveData().value == true)
      resultList.add(CouponProgressHolder())
    h2.a.a.f("submitList ${resultList.size} == ${resultList.joinToString { it.viewType.toString() }}")
    // submitList diffs against the previous list and updates only the rows that changed.
    adapter.submitList(resultList) { Handler().postDelayed({ }, 100) }
  }
}
