/*
 * Hilt-injected fragment for the empty favorites state. Its only interaction is the search button,
 * which logs a product-catalog analytics event and then opens the first-level category screen. The
 * view binding is created lazily and returned as the fragment's view.
 */
package pl.com.ralmetra.centauros.favorite.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.categoryV6.CategoryFirstLvlActivityV6
import pl.com.ralmetra.centauros.databinding.FragmentFavoriteEmptyBinding

@AndroidEntryPoint
class FavoriteEmptyFragment : Hilt_FavoriteEmptyFragment() {

    /**
     * Hilt injects this when the fragment attaches, so it is already set when onViewCreated wires
     * the click listener.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val binding: FragmentFavoriteEmptyBinding by lazy {
        FragmentFavoriteEmptyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.favoriteSearch.setOnClickListener {
            analyticsHelper.logEvent(AnalyticsEvents.ViewProductCatalog())
            // Context is null once the fragment is detached; the event is still logged, but no
            // screen opens.
            context?.let {
                it.startActivity(CategoryFirstLvlActivityV6.prepareIntent(it))
            }
        }
    }
}
