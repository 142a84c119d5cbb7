/*
 * Shows a card stack of products that the user swipes left or right, and reports each swiped
 * product to the view model. initUi binds the view and installs a layout manager. That manager's
 * listener grows and recolors the two round buttons while a card is dragged, and resets them
 * whenever a card settles. initUi also fills the adapter from ProductsLoaded states and turns
 * button taps into animated swipes. Both buttons share lockButtonTime, so taps that come too soon
 * after the last accepted one are dropped. Tapping a card opens that product's screen.
 */
package pl.com.ralmetra.centauros.holidaySwipe.fragments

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
import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.FragmentHolidaySwipeProductsBinding
import pl.com.ralmetra.centauros.holidaySwipe.CardStackAdapter
import pl.com.ralmetra.centauros.holidaySwipe.HolidaySwipeViewModel
import pl.com.ralmetra.centauros.holidaySwipe.SwipeInterpolation
import pl.com.ralmetra.centauros.productV2.ProductActivity

class SwipeProductFragment : BaseFragmentV6<HolidaySwipeViewModel>() {

    override val layoutId: Int = R.layout.fragment_holiday_swipe_products
    override val viewModelClass: Class<HolidaySwipeViewModel> =
        HolidaySwipeViewModel::class.java

    /**
     * Set in onAttach only when the host implements BaseActionListener, and cleared in onDetach.
     */
    private var baseActionListener: BaseActionListener? = null

    lateinit var binding: FragmentHolidaySwipeProductsBinding
    /**
     * Assigned inside prepareStackLayoutManager. The drag listener and both button handlers read
     * this field, so it must be set before any swipe or tap.
     */
    lateinit var cardStackLayoutManager: CardStackLayoutManager
    /**
     * Built when the fragment is constructed. A tap on a card opens ProductActivity for that
     * product's id.
     */
    val productsCarouselAdapter: CardStackAdapter = CardStackAdapter(
        cardStackAdapterActionListener = object : CardStackAdapter.CardStackAdapterActionListener {
            override fun onProductClick(product: DashboardProduct) {
                startActivity(ProductActivity.prepareIntent(requireContext(), product.id))
            }
        })

    override fun initUi() {
        binding = FragmentHolidaySwipeProductsBinding.bind(requireView())

        // This local shadows the field but holds the same object, because
        // prepareStackLayoutManager assigns the field and then returns it.
        val cardStackLayoutManager = prepareStackLayoutManager()
        binding.cardStackView.layoutManager = cardStackLayoutManager

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime. Only
        // ProductsLoaded updates the cards; every other state is ignored here.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is HolidaySwipeViewModel.HolidaySwipeViewState.ProductsLoaded -> {
                    productsCarouselAdapter.submitList(viewState.products.toList())
                }

                else -> {}
            }

        }


        binding.cardStackView.adapter = productsCarouselAdapter

        // swipe() animates with the manager's current setting. Both buttons overwrite that one
        // shared setting, so each handler must set its own direction before swiping.
        binding.swipeConfirmButton.setOnClickListener { view ->
            val settings = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            cardStackLayoutManager.setSwipeAnimationSetting(settings)
            // This is a 300 ms tap guard shared by both buttons. For example, if the last tap was
            // accepted at 1000 ms, a tap at 1250 is ignored and one at 1301 swipes. The animation
            // setting is still replaced even when the tap is dropped.
            if (System.currentTimeMillis() > lockButtonTime + 300) {
                lockButtonTime = System.currentTimeMillis()
                binding.cardStackView.swipe()
            }

        }

        binding.swipeRejectButton.setOnClickListener { view ->
            val settings = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            cardStackLayoutManager.setSwipeAnimationSetting(settings)

            if (System.currentTimeMillis() > lockButtonTime + 300) {
                lockButtonTime = System.currentTimeMillis()
                binding.cardStackView.swipe()
            }
        }
    }

    /**
     * Starts at 0, so the very first tap always passes the 300 ms check.
     */
    var lockButtonTime: Long = 0L


    private fun prepareStackLayoutManager(): CardStackLayoutManager {
        // The base button size is captured once, before any drag has enlarged it. Every reset
        // returns the buttons to this value.
        val adapedFabWidth = binding.swipeRejectButton.customSize

        cardStackLayoutManager =
            CardStackLayoutManager(context, object : CardStackListener {
                // ratio grows as the card moves away from the center. The button on the drag side
                // is enlarged and highlighted, while the opposite button is put back to its
                // default look.
                override fun onCardDragging(direction: Direction?, ratio: Float) {
                    when (direction) {
                        Direction.Left -> {

                            // The button grows by up to 50 at ratio 1. For example, ratio 0.3
                            // gives base + 15 and ratio 0.6 gives base + 30.
                            binding.swipeRejectButton.customSize = adapedFabWidth + (ratio * 50).toInt()

                            // Past half-way, the button switches to its swipe color with a white
                            // icon. Below that, it shows a white background with a black icon.
                            if (ratio > 0.5) {
                                binding.swipeRejectButton.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.favorite_swipe_left_swipe
                                        )
                                    )

                                binding.swipeRejectButton.setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_white
                                    )
                                )
                            } else {
                                binding.swipeRejectButton.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.always_white
                                        )
                                    )
                                binding.swipeRejectButton.setColorFilter(

                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_black
                                    )
                                )
                            }

                            // The other button is reset on every drag frame, so if a drag reverses
                            // direction, no stale enlargement remains.
                            binding.swipeConfirmButton.customSize = adapedFabWidth
                            binding.swipeConfirmButton.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_white
                                    )
                                )
                            binding.swipeConfirmButton.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.always_black
                                )
                            )


                        }
                        Direction.Right -> {
                            // This mirrors the left case: the confirm button grows by ratio × 50
                            // and turns redMain past 0.5.
                            binding.swipeConfirmButton.customSize = adapedFabWidth + (ratio * 50).toInt()

                            if (ratio > 0.5) {
                                binding.swipeConfirmButton.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.redMain
                                        )
                                    )

                                binding.swipeConfirmButton.setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_white
                                    )
                                )

                            } else {
                                binding.swipeConfirmButton.backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.always_white
                                        )
                                    )
                                binding.swipeConfirmButton.setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_black
                                    )
                                )
                            }

                            binding.swipeRejectButton.customSize = adapedFabWidth
                            binding.swipeRejectButton.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.always_white
                                    )
                                )
                            binding.swipeRejectButton.setColorFilter(

                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.always_black
                                )
                            )
                        }
                        else -> {}
                    }
                }

                // The swiped card is read at topPosition - 1, meaning the manager's top index has
                // already moved past it. For example, swiping the first card gives topPosition 1,
                // which is index 0.
                override fun onCardSwiped(direction: Direction?) {
                    when (direction) {
                        Direction.Left -> {
                            viewModel.swipeLeft(
                                productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition - 1]
                            )
                        }
                        Direction.Right -> {
                            viewModel.swipeRight(
                                productsCarouselAdapter.currentList[cardStackLayoutManager.topPosition - 1]
                            )
                        }
                        else -> {}
                    }
                    // Both buttons are restored after every swipe, whatever its direction.
                    defaultFabButtonValue(adapedFabWidth)
                }

                // Rewind, cancel, appear and disappear all restore the buttons, so a card that
                // springs back does not leave a button enlarged or colored.
                override fun onCardRewound() {
                    defaultFabButtonValue(adapedFabWidth)
                }

                override fun onCardCanceled() {
                    defaultFabButtonValue(adapedFabWidth)

                }

                override fun onCardAppeared(view: View?, position: Int) {
                    defaultFabButtonValue(adapedFabWidth)

                }

                override fun onCardDisappeared(view: View?, position: Int) {
                    defaultFabButtonValue(adapedFabWidth)
                }


            })

        // Four cards are drawn, stacked from the bottom. Cards tilt up to 80 degrees, a swipe
        // counts once the card passes 30% of the threshold distance, and only left and right are
        // allowed.
        cardStackLayoutManager.setVisibleCount(4)
        cardStackLayoutManager.setStackFrom(StackFrom.Bottom)

        cardStackLayoutManager.setMaxDegree(80.0f)
        cardStackLayoutManager.setSwipeThreshold(0.3f)
        cardStackLayoutManager.setDirections(Direction.HORIZONTAL)
        // The overlay fade while dragging follows SwipeInterpolation instead of the manager's
        // default curve.
        cardStackLayoutManager.setOverlayInterpolator(SwipeInterpolation())
        return cardStackLayoutManager

    }

    /**
     * Returns both buttons to the captured base size, a white background and a black icon. It is
     * shared by the swipe, rewind, cancel, appear and disappear callbacks.
     */
    private fun defaultFabButtonValue(adapedFabWidth: Int) {
        binding.swipeRejectButton.customSize = adapedFabWidth
        binding.swipeConfirmButton.customSize = adapedFabWidth
        binding.swipeRejectButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.always_white))
        binding.swipeConfirmButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.always_white))
        binding.swipeRejectButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.always_black)
        )
        binding.swipeConfirmButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.always_black)
        )
    }


    /**
     * Lifecycle
     */
    override fun onAttach(context: Context) {
        // The host is kept as a listener only when it implements BaseActionListener; otherwise the
        // field stays null.
        if (context is BaseActionListener) {
            baseActionListener = context
        }

        super.onAttach(context)
    }

    override fun onDetach() {
        // Cleared so that the fragment does not keep a reference to the host after it is detached.
        baseActionListener = null

        super.onDetach()
    }
}
