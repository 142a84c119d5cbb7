/*
 * A screen for a product's rich content. It reads a serialized Product from the intent, logs view
 * events to Firebase Analytics and the Facebook app events logger, puts a `RichContentFragment`
 * into the container and posts the product to the `RichContentViewModel`. Without a product, only
 * the close button is set up.
 */
package pl.com.ralmetra.centauros.productV2

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.FacebookAnalyticsBundle
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.databinding.ActivityProductMoreInfoV6Binding
import pl.com.ralmetra.centauros.productV2.fragments.RichContentFragment
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.viewModel.RichContentViewModel

@AndroidEntryPoint
class ProductMoreInfoActivity : Hilt_ProductMoreInfoActivity<RichContentViewModel, ActivityProductMoreInfoV6Binding>() {

    private var product: Product? = null

    override val viewModelClass: Class<RichContentViewModel>
        get() = RichContentViewModel::class.java

    override val analyticsName: String
        get() = "Produkt Szczegóły"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityProductMoreInfoV6Binding.inflate(inflater, container, false)

    override fun activityCrated() {

        intent.extras?.let {
            // Any caller that passes extras must put a Product under "product". A missing or
            // differently typed value makes the cast throw.
            product = it.getSerializable("product") as Product
        }

        // Logging, the fragment and the view model update happen only when a product was read.
        product?.let { product ->

            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewItemRichContent(
                    product.id,
                    product.name ?: "",
                    product.category,
                    product.price
                )
            )
            // The event value is the product price, with the id sent as a string and the currency
            // fixed to PLN.
            appEventsLogger.logEvent(
                "view_item_rich_content",
                product.price,
                FacebookAnalyticsBundle.custom_event_view_item_rich_content(
                    "",
                    product.name,
                    "${product.id}",
                    "PLN"
                )
            )

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, RichContentFragment())
                .commit()

            // Posted after the fragment transaction is committed. postValue delivers the product
            // on the main thread later.
            viewModel.productLiveData.postValue(product)

        }

        // Closing works even when no product was read.
        binding.richContentClose.setOnClickListener { finish() }

    }

}
