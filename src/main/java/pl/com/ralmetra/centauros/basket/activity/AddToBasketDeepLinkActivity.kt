/*
 * Adds one product to the basket without showing any screen of its own. The product id comes from
 * the intent extra written by prepareIntent. In onPostCreate the view model's basket helper starts
 * the add and returns an observable operation. When that operation's state leaves WORKING, any
 * message is shown as a toast and the activity finishes. A missing id, or a recreated instance,
 * finishes at once.
 */
package pl.com.ralmetra.centauros.basket.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basket.viewModels.BasketViewModel
import pl.com.ralmetra.centauros.databinding.ActivityEmptyBinding
import pl.com.ralmetra.centauros.productV2.model.OperationState

@AndroidEntryPoint
class AddToBasketDeepLinkActivity : Hilt_AddToBasketDeepLinkActivity<BasketViewModel, ActivityEmptyBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityEmptyBinding {
        return ActivityEmptyBinding.inflate(inflater, container, false)
    }

    override val analyticsName: String get() = ""

    override val viewModelClass: Class<BasketViewModel> = BasketViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the action bar so the activity stays visually empty while the add runs.
        supportActionBar?.hide()
    }

    override fun activityCrated() {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Yields -1 when the extra is absent, for example when the intent was not built with
        // prepareIntent.
        val productId = intent.getIntExtra(PRODUCT_ID, -1)
        // The null check means only the first creation adds the product, so a recreated activity
        // does not add it a second time.
        if (savedInstanceState == null && productId != -1) {
            val operation = viewModel.basketHelper.addProduct(
                productId,
                null,
                true,
                ScreenType.BASKET,
                null,
                "",
                "",
                null,
                1,
                null,
                null,
                "",
                "",
            )

            // Close the activity as soon as the add-to-basket operation is no longer running
            operation.observe(this) { operation ->
                if (operation.state != OperationState.WORKING) {
                    // A null or empty message finishes silently, without a toast.
                    if (!TextUtils.isEmpty(operation.message)) {
                        Toast.makeText(this, operation.message, Toast.LENGTH_SHORT).show()
                    }
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    companion object {

        private const val PRODUCT_ID = "PRODUCT_ID"

        /**
         * JvmStatic lets Java callers reach this as a static method on the class.
         */
        @JvmStatic
        fun prepareIntent(context: Context, productId: Int): Intent {
            val intent = Intent(context, AddToBasketDeepLinkActivity::class.java)
            intent.putExtra(PRODUCT_ID, productId)
            return intent
        }
    }
}
