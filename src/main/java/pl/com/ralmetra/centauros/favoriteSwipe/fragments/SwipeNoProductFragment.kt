/*
 * Shows the end-of-stack screen, whose only action is a button that logs an analytics event and
 * opens the favorites activity. The binding is inflated in onCreateView and bound again in initUi
 * from requireView(), so initUi must run only after the view exists.
 */
package pl.com.ralmetra.centauros.favoriteSwipe.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.databinding.FragmentFavoriteSwipeNoProductBinding
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.favoriteSwipe.FavoriteSwipeEvents
import pl.com.ralmetra.centauros.favoriteSwipe.FavoriteSwipeViewModel

@AndroidEntryPoint
class SwipeNoProductFragment : Hilt_SwipeNoProductFragment<FavoriteSwipeViewModel>() {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var binding: FragmentFavoriteSwipeNoProductBinding
    override val viewModelClass: Class<FavoriteSwipeViewModel>
        get() = FavoriteSwipeViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment framework adds the
        // returned root itself.
        binding = FragmentFavoriteSwipeNoProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        binding = FragmentFavoriteSwipeNoProductBinding.bind(requireView())

        binding.goToFavoriteButton.setOnClickListener {
            // The event is logged before the activity starts, so the event is recorded on every
            // press.
            analyticsHelper.logEvent(FavoriteSwipeEvents.TinderEnd("wishlist"))
            startActivity(FavoriteActivity.prepareIntent(requireContext()))
        }
    }
}
