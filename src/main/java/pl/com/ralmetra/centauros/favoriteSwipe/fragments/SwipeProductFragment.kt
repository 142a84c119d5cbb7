/*
 * Shows products as a swipeable card stack. A right swipe calls viewModel.swipeRight, and its
 * callback plays the hearts animation and notifies the host's BaseActionListener. A left swipe
 * calls swipeLeft. The two buttons trigger the same swipes through the layout manager, with a 300
 * ms lock between accepted presses. While a card is dragged, the button on the drag side grows and
 * changes colour, and every swipe, cancel, rewind, appear or disappear event resets both buttons
 * through defaultFabButtonValue. The listener callbacks share the binding, cardStackLayoutManager
 * and the adapter's currentList, which they index by topPosition.
 */
package pl.com.ralmetra.centauros.favoriteSwipe.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.FragmentFavoriteSwipeProductsBinding
import pl.com.ralmetra.centauros.favoriteSwipe.CardStackAdapter
import pl.com.ralmetra.centauros.favoriteSwipe.FavoriteSwipeViewModel
import pl.com.ralmetra.centauros.favoriteSwipe.SwipeInterpolation
import pl.com.ralmetra.centauros.productV2.ProductActivity
import timber.log.Timber

class SwipeProductFragment : BaseFragmentV6<FavoriteSwipeViewModel>() {
    override val layoutId = R.layout.fragment_favorite_swipe_products
    override val viewModelClass: Class<FavoriteSwipeViewModel>
        get() = FavoriteSwipeViewModel::class.java

    lateinit var binding: FragmentFavoriteSwipeProductsBinding
    /**
     * Assigned in prepareStackLayoutManager and read inside the listener callbacks, which run only
     * after that assignment.
     */
    lateinit var cardStackLayoutManager: CardStackLayoutManager
    /**
     * The click handler calls requireContext, so it only works while the fragment is attached.
     */
    val productsCarouselAdapter = CardStackAdapter(object : CardStackAdapter.CardStackAdapterActionListener {
        override fun onProductClick(product: DashboardProduct) {
            startActivity(ProductActivity.prepareIntent(requireContext(), product.id))
        }
    })
    /**
     * Time in milliseconds of the last accepted button swipe. At 0 the first press is always
     * accepted.
     */
    var lockButtonTime = 0L
    /**
     * Set only when the host context implements BaseActionListener. Otherwise it stays null, and
     * the favorite notification after a right swipe is skipped through the safe call.
     */
    private var baseActionListener: BaseActionListener? = null

    override fun initUi() {
        // The binding must be set before prepareStackLayoutManager, which reads
        // swipeRejectButton.customSize.
        binding = FragmentFavoriteSwipeProductsBinding.bind(requireView())
        val manager = prepareStackLayoutManager()
        binding.cardStackView.layoutManager = manager

        viewModel.viewStateLiveData.observe(viewLifecycleOwner)
        {
            // Only the ProductsLoaded state updates the cards; every other state is ignored here.
            if (it is FavoriteSwipeViewModel.FavoriteSwipeViewState.ProductsLoaded) {
                productsCarouselAdapter.submitList(it.products.toList())
            }
        }
        binding.cardStackView.adapter = productsCarouselAdapter
        binding.swipeConfirmButton.setOnClickListener {
            // The animation setting is applied before swipe() because swipe() animates in the
            // direction currently set on the manager. The setting is replaced even when the press
            // is then rejected.
            manager.setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
            )
            // Example: if the last accepted press was at 1000, a press at 1250 is dropped and one
            // at 1301 swipes.
            if (System.currentTimeMillis() > lockButtonTime + 300) {
                lockButtonTime = System.currentTimeMillis()
                binding.cardStackView.swipe()
            }
        }
        // Mirrors the confirm button, but sets a leftward animation.
        binding.swipeRejectButton.setOnClickListener {
            manager.setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
            )
            // ignore presses that come too quickly after the previous one
            if (System.currentTimeMillis() > lockButtonTime + 300) {
                lockButtonTime = System.currentTimeMillis()
                binding.cardStackView.swipe()
            }
        }
    }

    private fun prepareStackLayoutManager(): CardStackLayoutManager {
        // Captured once as the baseline size, which both the drag growth and every reset use.
        val buttonStartSize = binding.swipeRejectButton.customSize
        cardStackLayoutManager = CardStackLayoutManager(context, object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
                // During a drag the dragged card is still the top card, so topPosition indexes it
                // directly.
                val product =
                    productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition] as DashboardProduct
                // The card is dimmed while dragged; defaultFabButtonValue restores alpha to 1.0.
                cardStackLayoutManager.topView.alpha = 0.75f
                Timber.i("onCardDragging: ${product.title} ratio: $ratio direction: $direction")
                when (direction) {
                    Direction.Left -> {
                        // kółko dislike
                        binding.swipeRejectButton.customSize = buttonStartSize + (50 * ratio).toInt()
                        // Past half the swipe ratio, the button switches to its highlighted
                        // colours.
                        if (ratio > 0.5) {
                            dislikeButtonColorByState(true)
                        } else {
                            dislikeButtonColorByState(false)
                        }
                        // kółko like
                        binding.swipeConfirmButton.customSize = buttonStartSize
                        likeButtonColorByState(false)
                    }
                    Direction.Right -> {
                        // kółko like
                        binding.swipeConfirmButton.customSize = buttonStartSize + (50 * ratio).toInt()
                        if (ratio > 0.5) {
                            likeButtonColorByState(true)
                        } else {
                            likeButtonColorByState(false)
                        }
                        //kolko dislikie
                        binding.swipeRejectButton.customSize = buttonStartSize
                        dislikeButtonColorByState(false)
                    }
                    else -> {}
                }
            }

            override fun onCardSwiped(direction: Direction?) {
                when (direction) {
                    Direction.Right -> {

                        // By the time a swipe is reported, topPosition has moved past the swiped
                        // card, so the card is at topPosition - 1. Swiping the first card gives
                        // index 0.
                        val product =
                            productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition - 1] as DashboardProduct
                        // The animation and the host notification run only when the view model
                        // invokes this callback. The index inside the callback is read from
                        // topPosition at that moment.
                        viewModel.swipeRight(
                            product
                        ) {
                            binding.heartsAnimation.playAnimation()
                            baseActionListener?.onClickAddToFavorite(
                                (productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition - 1] as DashboardProduct).parseToSliderProduct(),
                                null,
                                ScreenType.CONTENT,
                                null,
                                null,
                                cardStackLayoutManager.topPosition - 1,
                                false
                            )
                        }
                    }
                    Direction.Left -> {
                        viewModel.swipeLeft(
                            productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition - 1] as DashboardProduct
                        )
                    }
                    else -> {
                    }
                }
                // Runs for every direction, including the empty else branch.
                defaultFabButtonValue(buttonStartSize)
            }

            // Rewind, cancel, appear and disappear all return both buttons and the top card to
            // their resting state.
            override fun onCardRewound() {
                defaultFabButtonValue(buttonStartSize)
            }

            override fun onCardCanceled() {
                defaultFabButtonValue(buttonStartSize)
            }

            override fun onCardAppeared(view: View?, position: Int) {
                defaultFabButtonValue(buttonStartSize)
            }

            override fun onCardDisappeared(view: View?, position: Int) {
                defaultFabButtonValue(buttonStartSize)
            }
        })
        // Up to four cards are shown, stacked from the bottom. The tilt reaches at most 80
        // degrees, a card commits once dragged past 0.3 of the threshold distance, and only left
        // and right swipes are allowed.
        cardStackLayoutManager.setVisibleCount(4)
        cardStackLayoutManager.setStackFrom(StackFrom.Bottom)
        cardStackLayoutManager.setMaxDegree(80f)
        cardStackLayoutManager.setSwipeThreshold(0.3f)
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL)
        // SwipeInterpolation shapes how the overlay fades in as the drag ratio grows.
        cardStackLayoutManager.setOverlayInterpolator(SwipeInterpolation())
        return cardStackLayoutManager
    }

    private fun defaultFabButtonValue(buttonStartSize: Int) {
        // Any exception from reading the top view is swallowed, so the size and colour resets
        // below still run.
        try {
            cardStackLayoutManager.topView?.alpha = 1.0f
        } catch (e: Exception) {
        }
        binding.swipeRejectButton.customSize = buttonStartSize
        binding.swipeConfirmButton.customSize = buttonStartSize
        likeButtonColorByState(false)
        dislikeButtonColorByState(false)
    }

    /**
     * The expanded state fills the button with primary_400 and a white icon. The normal state
     * inverts this to a base_00_elevation fill with a primary_400 icon.
     */
    fun likeButtonColorByState(expanded: Boolean) {
        if (expanded) {
            binding.swipeConfirmButton
                .backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_400
                )
            )
            binding.swipeConfirmButton
                .setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.always_white
                    )
                )
        } else {
            binding.swipeConfirmButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.base_00_elevation
                    )
                )
            binding.swipeConfirmButton
                .setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.primary_400
                    )
                )
        }
    }

    /**
     * Same scheme as the like button, using base_700 instead of primary_400 as the highlight, with
     * base_00_elevation for the icon when expanded.
     */
    fun dislikeButtonColorByState(expanded: Boolean) {
        if (expanded) {
            binding.swipeRejectButton
                .backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), R.color.base_700
                )
            )
            binding.swipeRejectButton
                .setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.base_00_elevation
                    )
                )
        } else {
            binding.swipeRejectButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(), R.color.base_00_elevation
                    )
                )
            binding.swipeRejectButton
                .setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.base_700
                    )
                )
        }
    }


    override fun onAttach(context: Context) {
        // The hosting activity becomes the listener only if it implements the interface.
        if (context is BaseActionListener) {
            baseActionListener = context
        }
        super.onAttach(context)
    }

    override fun onDetach() {
        // Cleared on detach so that the fragment no longer holds a reference to the host.
        baseActionListener = null
        super.onDetach()
    }
}
