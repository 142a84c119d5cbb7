/*
 * Screen with no real content that toggles one product in favourites when opened through an intent
 * from prepareIntent. onPostCreate reads the product id and direction extras and compares them
 * with the current favourite state. If they fit, it starts the toggle; otherwise it closes. The
 * toggle loads the product through the view model, then collects the favourite flow until it
 * reports full completion, and closes.
 */
package pl.com.ralmetra.centauros.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.databinding.ActivityEmptyBinding

@AndroidEntryPoint
class AddToFavouritesDeepLinkActivity:
    Hilt_AddToFavouritesDeepLinkActivity<AddToFavouriteDeepLinkViewModel, ActivityEmptyBinding>() {

    override val viewModelClass: Class<AddToFavouriteDeepLinkViewModel> = AddToFavouriteDeepLinkViewModel::class.java

    override val analyticsName: String = ""
    override fun activityCrated() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ActivityEmptyBinding =
        ActivityEmptyBinding.inflate(layoutInflater, container, false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Tapping anywhere on the empty layout closes the screen, even while the toggle is still
        // running.
        binding.root.setOnClickListener {
            finish()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // -1 stands for a missing id, and any intent built by prepareIntent carries one.
        val productId = intent.getIntExtra(PRODUCT_ID, -1)
        val remove = intent.getBooleanExtra(REMOVE, false)
        // A non-null saved state means the activity is being recreated, so it closes instead of
        // repeating the toggle.
        if (savedInstanceState == null && productId != -1) {
            // Only toggle when the requested action fits the current favourite state
            if (remove == favoriteHelper.isItemInFavorite(productId)) {
                // For example, remove=true toggles only if the item is already in favourites;
                // remove=false toggles only if it is absent.
                addToFavouritesAction(productId)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun addToFavouritesAction(productId: Int) {
        lifecycleScope.launchWhenResumed {
            // The block runs once: it waits while the activity is not resumed and is cancelled
            // only when the activity is destroyed, so loading and toggling happen a single time.
            run {
                val product = viewModel.loadProduct(productId)
                // A missing product, whether from empty data or a network IOException, closes the
                // screen without changing favourites.
                if (product == null) {
                    finish()
                } else {
                    addToFavouriteAsFlow(
                        product,
                        listOf(),
                        ScreenType.OTHER,
                        null,
                        null,
                        0,
                        false,
                        "",
                        "",
                    ).collect {
                        // Other statuses are ignored, so the screen stays open until the flow
                        // reports FullyCompleted.
                        if (it == FavouriteAddStatus.FullyCompleted) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val REMOVE = "REMOVE"

        @JvmStatic
        fun prepareIntent(context: Context, productId: Int, remove: Boolean): Intent {
            return Intent(context, AddToFavouritesDeepLinkActivity::class.java).apply {
                putExtra(PRODUCT_ID, productId)
                putExtra(REMOVE, remove)
            }
        }
    }
}
