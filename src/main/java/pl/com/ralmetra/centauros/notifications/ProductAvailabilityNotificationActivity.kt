/*
 * Shows the user that a product is available in a given shop. Callers build the intent with
 * prepareIntent, and the activity reads both ids lazily from its extras. On activityCrated it sets
 * up the toolbar, asks the view model to load the product for those ids, then observes the view
 * state. Each state change first hides the progress and empty-message views, then shows only the
 * one that matches. A loaded product fills the HTML text and the first picture, and sets a button
 * that opens the product screen.
 */
package pl.com.ralmetra.centauros.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ActivityProductAvailabilityNotificationBinding
import pl.com.ralmetra.centauros.notifications.viewModels.ProductAvailabilityNotificationViewModel
import pl.com.ralmetra.centauros.notifications.viewModels.ProductAvailabilityNotificationViewModel.ViewState
import pl.com.ralmetra.centauros.productV2.ProductActivity

@AndroidEntryPoint
class ProductAvailabilityNotificationActivity :
    Hilt_ProductAvailabilityNotificationActivity<ProductAvailabilityNotificationViewModel>() {
    companion object {
        private const val PRODUCT_ID = "productId"
        private const val SHOP_NUMBER = "shopNumber"

        /**
         * These extra keys must match the ones read by productId and shopNumber below.
         */
        fun prepareIntent(context: Context, productId: Int, shopNumber: Int) =
            Intent(context, ProductAvailabilityNotificationActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
                putExtra(SHOP_NUMBER, shopNumber)
            }
    }

    /**
     * Returns 0. The content view is set from the view binding in onCreate instead.
     */
    override val layoutId: Int
        get() = 0
    override val analyticsName: String
        get() = "dostępność produktowa powiadomienie"
    override val viewModelClass: Class<ProductAvailabilityNotificationViewModel>
        get() = ProductAvailabilityNotificationViewModel::class.java

    /**
     * A missing intent or a missing extra both give 0, which is then passed to loadData.
     */
    val productId: Int by lazy { intent?.getIntExtra(PRODUCT_ID, 0) ?: 0 }
    val shopNumber: Int by lazy { intent?.getIntExtra(SHOP_NUMBER, 0) ?: 0 }

    val binding by lazy { ActivityProductAvailabilityNotificationBinding.inflate(layoutInflater) }

    /**
     * The content is set before super.onCreate, so the binding's views are attached before the
     * base class's creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setupToolbar()
        viewModel.loadData(productId, shopNumber)
        // Observing with this activity as owner ties updates to its lifecycle.
        viewModel.viewStateLiveData.observe(this) { viewState ->
            binding.progress.hide()
            binding.productEmptyMessage.hide()
            when (viewState) {
                is ViewState.Loading -> binding.progress.show()
                is ViewState.ShowProduct -> fillData(viewState)
                is ViewState.Error -> binding.productEmptyMessage.show()
            }
        }
    }

    private fun fillData(viewState: ViewState.ShowProduct) {
        // The brand and its trailing space are added only when the brand is non-empty, then the
        // name. For example, brand "Acme" and name "Drill" give "Produkt Acme Drill jest dostępny
        // tu: <b>shop info</b>", with the shop information in bold.
        val text = "Produkt ${with(viewState.product) {
            "${if (brand.isNullOrEmpty().not()) "$brand " else ""}${if (name.isNullOrEmpty().not()) name else ""}"
        }} jest dostępny tu: <b>${viewState.shopInformationV5}</b>"
        binding.productName.setHtmlText(text)
        // With no pictures, nothing is loaded and the content description below becomes null.
        viewState.product.pictures.firstOrNull()?.let { picture ->
            Picasso.get()
                .load(ImageUtils.fixUrl(picture.large))
                .into(binding.productMainImage)
        }
        binding.productMainImage.contentDescription = viewState.product.pictures.firstOrNull()?.alt
        binding.productButton.setOnClickListener {
            // This opens the product by the id from the intent, not by any id in the view state.
            startActivity(ProductActivity.prepareIntent(context, productId))
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The close drawable replaces the default up arrow.
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.close_always_black)
        }
    }
}
