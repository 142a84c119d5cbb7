/*
 * Hosts the favorite-swipe screen for one card. The card id and the optional gradient colors
 * arrive as intent extras built by prepareIntent, and the view model loads the products. Each view
 * state the view model publishes then switches the shown fragment, the progress bar or a login
 * dialog. The background is a gradient taken from the intent colors or from theme colors. Back
 * presses are logged as a TinderEnd event before the normal back handling.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.jetbrains.anko.backgroundDrawable

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.databinding.ActivityFavoriteSwipeBinding
import pl.com.ralmetra.centauros.favoriteSwipe.fragments.SwipeNoProductFragment
import pl.com.ralmetra.centauros.favoriteSwipe.fragments.SwipeProductFragment
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class FavoriteSwipeActivity : Hilt_FavoriteSwipeActivity<FavoriteSwipeViewModel>() {

    override val layoutId: Int = 0

    override val analyticsName: String get() = "ulubione swipe"
    override val viewModelClass: Class<FavoriteSwipeViewModel> get() = FavoriteSwipeViewModel::class.java

    lateinit var binding: ActivityFavoriteSwipeBinding

    @Inject
    lateinit var outlineApplier: DashboardCardOutlineApplier

    @Inject
    lateinit var priceProductMapper: DashboardPriceProductMapper

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var gradientMapper: GradientMapper

    /**
     * These are lazy, so each fragment is created once per activity and the same instance is
     * reused whenever the state switches back to it.
     */
    val productFragment by lazy { SwipeProductFragment() }
    val noProductFragment by lazy { SwipeNoProductFragment() }

    /**
     * Read from the extras on first access; null when the extra is absent or the intent has no
     * extras.
     */
    val gradientFirstColor: String? by lazy { intent.extras?.getString(GRADIENT_FIRST_COLOR) }
    val gradientSecondColor: String? by lazy { intent.extras?.getString(GRADIENT_SECOND_COLOR) }

    companion object {
        const val CARD_ID = "cardId"
        const val GRADIENT_FIRST_COLOR = "gradientFirstColor"
        const val GRADIENT_SECOND_COLOR = "gradientSecondColor"

        fun prepareIntent(
            context: Context,
            cardId: String,
            dashboardCardId: String?,
            gradientFirstColor: String?,
            gradientSecondColor: String?
        ): Intent {
            return Intent(context, FavoriteSwipeActivity::class.java).apply {
                putExtra(CARD_ID, cardId)
                // Stored under a literal key rather than a companion constant; nothing in this
                // activity reads it back.
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
                putExtra(GRADIENT_FIRST_COLOR, gradientFirstColor)
                putExtra(GRADIENT_SECOND_COLOR, gradientSecondColor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned and set as the content view before super.onCreate, so it already
        // exists when the base class's onCreate runs.
        binding = ActivityFavoriteSwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        // Passes null when the intent has no extras, and an empty string when the extras lack
        // CARD_ID.
        viewModel.loadProducts(intent.extras?.getString(CARD_ID, ""))
        setupToolbar()

        // The intent colors are used only outside dark mode and only when the first one is
        // present. For example, dark mode with both colors given still falls back to base_100 and
        // base_200, drawn from bottom to top.
        if (gradientFirstColor != null && !isDarkMode()) {
            binding.fragmentContainer.backgroundDrawable = gradientMapper.map(
                gradientFirstColor,
                gradientSecondColor
            )
        } else {
            binding.fragmentContainer.backgroundDrawable = gradientMapper.map(
                getColor(R.color.base_100), getColor(R.color.base_200),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
        }

        viewModel.viewStateLiveData.observe(this) { viewState ->
            binding.progress.hide()
            // Progress is hidden for every state before this branch, so it stays visible only
            // while the state is Loading; LoadingError therefore just hides it.
            when (viewState) {
                FavoriteSwipeViewModel.FavoriteSwipeViewState.Loading -> {
                    binding.progress.show()
                }
                FavoriteSwipeViewModel.FavoriteSwipeViewState.NoProducts -> {
                    changeFragment(noProductFragment, false, "SwipeProductFragment")
                }
                is FavoriteSwipeViewModel.FavoriteSwipeViewState.ProductsLoaded -> {
                    changeFragment(productFragment, false, "SwipeProductFragment")
                }
                FavoriteSwipeViewModel.FavoriteSwipeViewState.LoadingError -> {
                }
                is FavoriteSwipeViewModel.FavoriteSwipeViewState.LoginRequired -> {
                    showLoginRequiredDialog()
                }
            }
        }
    }

    private fun showLoginRequiredDialog() {
        LoginRequiredBottomDialog().apply {
            setSuccess {
                // After a successful login the products are loaded again for the same card id; a
                // failure or a back press closes the screen instead.
                viewModel.loadProducts(intent.extras?.getString(CARD_ID, ""))
            }
            setFail {
                finish()
            }
            setBackPress {
                finish()
            }
        }.show(supportFragmentManager, "LoginRequiredBottomDialog")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun snackBarBaseView(): View {
        return binding.fragmentContainer
    }

    override fun onBackPressed() {
        // The event is sent before the default back handling runs.
        analyticsHelper?.logEvent(FavoriteSwipeEvents.TinderEnd("back"))
        super.onBackPressed()
    }
}
