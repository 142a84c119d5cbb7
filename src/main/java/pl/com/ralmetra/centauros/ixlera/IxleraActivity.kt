/*
 * Loads a promotion's document by name and draws it. activityCrated observes the view model's
 * document LiveData, then asks it to load the name from the PROMOTION_NAME extra, and showDocument
 * draws each document emitted. Slider modules become a caption and a horizontal product list. Taps
 * on a product open ProductActivity with the DASHBOARD_CARD_ID extra, and add callbacks go through
 * the injected ProductAddingActionManager. Only the latest basket request stays subscribed:
 * starting another request or destroying the activity disposes it.
 */
package pl.com.ralmetra.centauros.ixlera

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.content.enums.ContentModuleTypeId
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao
import pl.com.ralmetra.centauros.ixlera.model.Document
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import timber.log.Timber

/**
 * An Ixlera promotion's document, opened from a dashboard card by the promotion's name: its
 * header, short description and its modules in display order: the html of a text module, a slider
 * module's caption and products.
 */
@AndroidEntryPoint
class IxleraActivity : Hilt_IxleraActivity<IxleraViewModel>() {

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var ixleraDao: IxleraDao

    /**
     * Null until the first add-to-basket tap.
     */
    private var basketDisposable: Disposable? = null

    companion object {
        private const val PROMOTION_NAME = "PROMOTION_NAME"

        /**
         * dashboardCardId may be null. It travels in the intent until openProduct reads it back
         * under the same key.
         */
        fun prepareIntent(context: Context, promotionName: String, dashboardCardId: String?): Intent =
            Intent(context, IxleraActivity::class.java)
                .putExtra(PROMOTION_NAME, promotionName)
                .putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    }

    override val layoutId: Int
        get() = R.layout.activity_ixlera

    override val viewModelClass: Class<IxleraViewModel> = IxleraViewModel::class.java

    override val analyticsName: String = "Ixlera"

    override fun onDestroy() {
        // Disposing first drops a basket request that is still in flight, so its callbacks don't
        // run after the screen is gone.
        basketDisposable?.dispose()
        super.onDestroy()
    }

    override fun activityCrated() {
        viewModel.documentLiveData.observe(this) { showDocument(it) }
        // A missing extra is passed as an empty string rather than null.
        viewModel.loadDocument(intent.getStringExtra(PROMOTION_NAME).orEmpty())
    }

    private fun showDocument(document: Document?) {
        // The progress bar is hidden whether or not a document arrived.
        findViewById<ProgressBar>(R.id.ixlera_progress)?.hide()
        if (document == null) {
            // A null document shows the try_again_later text anchored to the header view. The !!
            // throws if the layout lacks that view.
            TSnackBarHelper.showNegative(findViewById(R.id.ixlera_header)!!, getString(R.string.try_again_later))
            return
        }
        val data = document.content.data
        findViewById<TextView>(R.id.ixlera_header)?.text = data.header
        findViewById<TextView>(R.id.ixlera_description)?.text = data.shortDescription
        // Without the modules container, the header and description still show, but no module is
        // drawn.
        val modules = findViewById<LinearLayout>(R.id.ixlera_modules) ?: return
        // Cleared first, so a later emission replaces the modules instead of adding a second set.
        modules.removeAllViews()
        // Example: modules with displayOrder 3, 1, 2 are drawn in the order 1, 2, 3. A module that
        // is not a slider and has empty html adds no view.
        data.modules.sortedBy { it.displayOrder }
            .forEach { module ->
                if (module.typeId == ContentModuleTypeId.SLIDER.id) {
                    modules.addView(TextView(this).apply { text = module.data.caption })
                    modules.addView(RecyclerView(this).apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // Slider products are converted to DashboardProduct before submission. The
                        // adapter's first callback does nothing, and the add callback uses only
                        // its product argument.
                        adapter = IxleraAdapter({}, { openProduct(it) }, { product, _, _ -> addProductToBasket(product) }, productAddingActionManager)
                            .apply { submitList(module.data.sliderProducts.map { DashboardProduct.parseFromSliderProduct(it) }) }
                    })
                } else if (module.data.html.isNotEmpty()) {
                    modules.addView(TextView(this).apply {
                        text = HtmlCompat.fromHtml(module.data.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    })
                }
            }
    }

    private fun openProduct(product: DashboardProduct) {
        // Null when the activity was started without a card id.
        ProductActivity.start(this, product.id, intent.getStringExtra("DASHBOARD_CARD_ID"), analyticsName)
    }

    /** The product's basket button, as the home's product rows add theirs. */
    private fun addProductToBasket(product: DashboardProduct) {
        basketDisposable?.dispose()
        // Each add uses fixed arguments: addRequired true, no list or card info, index 0 and this
        // screen's analytics name. Success is ignored and errors are only logged.
        basketDisposable = productAddingActionManager.addOrRemoveProductFromList(
            webApiViewProvider = this,
            product = product,
            listPlusProduct = null,
            dashboardCardInfo = null,
            addRequired = true,
            screenName = analyticsName,
            index = 0,
        ).subscribe({ }, { Timber.w(it) })
    }
}
