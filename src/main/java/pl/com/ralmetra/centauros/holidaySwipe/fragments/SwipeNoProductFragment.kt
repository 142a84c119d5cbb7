/*
 * Shows the screen used when there is no product left to swipe. Its one button opens the product
 * list details screen, built from two card IDs held by the view model.
 */
package pl.com.ralmetra.centauros.holidaySwipe.fragments

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.dashboard.presentation.productlist.createProductListDetailsIntent
import pl.com.ralmetra.centauros.databinding.FragmentHolidaySwipeNoProductBinding
import pl.com.ralmetra.centauros.holidaySwipe.HolidaySwipeViewModel

class SwipeNoProductFragment : BaseFragmentV6<HolidaySwipeViewModel>() {

    override val layoutId: Int = R.layout.fragment_holiday_swipe_no_product
    override val viewModelClass: Class<HolidaySwipeViewModel> =
        HolidaySwipeViewModel::class.java


    lateinit var binding: FragmentHolidaySwipeNoProductBinding


    override fun initUi() {
        // requireView throws if the view does not exist yet, so initUi must run only after the
        // view is created.
        binding = FragmentHolidaySwipeNoProductBinding.bind(requireView())

        binding.goToFavoriteButton.setOnClickListener {
            // The view model's nextCardID and cardId are passed together with two false flags,
            // whose meaning is set by createProductListDetailsIntent.
            startActivity(
                createProductListDetailsIntent(
                    requireContext(),
                    viewModel.nextCardID,
                    false,
                    false,
                    viewModel.cardId
                )

            )

        }

    }
}
