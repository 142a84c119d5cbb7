/*
 * Shows a category screen as one recycler list built from four values of an activity-scoped view
 * model, and routes taps to catalog screens, brand screens, a nested subcategory fragment or
 * in-app deep links. initUi attaches the adapter and observes each value, and any change rebuilds
 * the whole list in prepareList, so the order of entries is fixed there and not by the order in
 * which values arrive. Taps go through the adapter's listener: a link that parses into a filter
 * container with at least one filter opens the catalog, and any other link goes to openIntentUrl.
 * Choosing a category stores it in the view model before SubCategoryFragment is pushed.
 */
package pl.com.ralmetra.centauros.category.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.category.CategoryViewModel
import pl.com.ralmetra.centauros.category.adapters.CategoryAdapter
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.category.model.BrandSliderItem
import pl.com.ralmetra.centauros.category.model.CategoryAdapterModels
import pl.com.ralmetra.centauros.category.model.CategoryType
import pl.com.ralmetra.centauros.categoryV6.BrandActivity
import pl.com.ralmetra.centauros.categoryV6.BrandZoneActivity
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.FragmentCategoryMainBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import timber.log.Timber

@AndroidEntryPoint
class MainCategoryFragment : Hilt_MainCategoryFragment() {
    /**
     * Scoped to the activity, so this fragment shares one CategoryViewModel instance, including
     * the selected category, with the activity's other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(CategoryViewModel::class.java)
    }

    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * Inflated lazily, once per fragment instance, so onCreateView returns the same root view on
     * every call.
     */
    private val binding by lazy {
        FragmentCategoryMainBinding.inflate(layoutInflater)
    }

    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(object : CategoryListener {
            override fun onClickOpen(redirectUrl: String, title: String) {
                // Logs a badge-click analytics event with the tapped title before deciding where
                // to navigate.
                firebaseAnalytics.logEvent(
                    AnalyticsEvents.BadgeClick(
                        title,
                        null,
                        "Przeglądaj"
                    )
                )
                // isFromCategory is cleared for links opened from this list, and the filter count
                // below decides whether the link is treated as a catalog query.
                val filterContainer = prepareFilterContainerFromLink(Uri.parse(redirectUrl)).apply {
                    isFromCategory = false
                }

                // Example: a redirect whose query yields two filters opens the catalog, while one
                // that yields zero filters falls through to the deep-link handler.
                if (filterContainer.filterCountForFilter() > 0) {
                    // The match ignores case, so a title containing "Promocje" also opens the
                    // catalog with the PROMOTIONS screen type.
                    if(title.contains("promocje",true)) {
                        CatalogV6Activity.start(
                            this@MainCategoryFragment.requireContext(),
                            filterContainer,
                            title,
                            ScreenType.PROMOTIONS
                        )
                    } else {
                        CatalogV6Activity.start(
                            this@MainCategoryFragment.requireContext(),
                            filterContainer,
                            title,
                        )
                    }
                } else {
                    openIntentUrl(redirectUrl)
                }
            }

            override fun onClickCategory(category: Category) {
                addCategoryFragment(category)
            }

            override fun onClickBrand(brand: BrandSliderItem) {
                // Does nothing when the fragment is detached and context is null.
                context?.let {
                    it.startActivity(BrandZoneActivity.prepareIntent(it, brand.id))
                }
            }

            override fun onClickShowAllBrand() {
                startActivity(Intent(context, BrandActivity::class.java))
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = adapter

        // Each of the four observers ignores the value it receives and rebuilds from all current
        // values, so the list can show partial sections until the other values arrive.
        viewModel.dashboardCapsule.observe(this) {
            prepareList()
        }

        viewModel.categoriesRedirections.observe(this) {
            prepareList()
        }

        viewModel.categories.observe(this) {
            prepareList()
        }

        viewModel.brandSlider.observe(this) {
            prepareList()
        }
    }

    /**
     * Order: badges if capsules exist, the fixed promotions and newspaper entries, campaigns, a
     * Space separator, categories, redirections, then brands. A null value drops its section, but
     * promotions, newspaper and Space are added on every call.
     */
    private fun prepareList() {
        val list = mutableListOf<CategoryAdapterModels>()

        viewModel.dashboardCapsule.value?.capsules?.let {
            list.add(CategoryAdapterModels.Badges(it))
        }
        list.add(
            CategoryAdapterModels.Category(
                getString(R.string.menu_promotions_title),
                "https://www.drugstore.example/promocje",
                CategoryType.PROMOTION
            )
        )
        list.add(
            CategoryAdapterModels.Category(
                getString(R.string.newspaper),
                "https://www.drugstore.example/gazetka/current-promotion",
                CategoryType.NEWSPAPER
            )
        )
        // A campaign with no redirect URL gets an empty string as its link.
        viewModel.dashboardCapsule.value?.capsulesCampaigns?.map {
            CategoryAdapterModels.Category(
                name = it.name,
                redirectUrl = it.redirectUrl ?: "",
                CategoryType.CAMPAIGNS
            )
        }?.let {
            list.addAll(
                it
            )
        }
        list.add(CategoryAdapterModels.Space)
        // Only these category entries carry the Category object, which onClickCategory needs to
        // open a subcategory.
        viewModel.categories.value?.map {
            CategoryAdapterModels.Category(
                name = it.name,
                redirectUrl = it.navigateUrl,
                CategoryType.CATEGORY,
                it
            )
        }?.let {
            list.addAll(it)
        }

        viewModel.categoriesRedirections.value?.forEach {
            list.add(
                CategoryAdapterModels.Category(
                    name = it.name,
                    redirectUrl = it.fullNavigateUrl,
                    CategoryType.REDIRECT
                )
            )
        }

        viewModel.brandSlider.value?.let {
            list.add(CategoryAdapterModels.Brands(it))
        }

        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    private fun addCategoryFragment(category: Category) {
        // Stores the selection first, so the shared view model already holds it when
        // SubCategoryFragment is shown.
        viewModel.updateCurrentCategory(category)

        // Adds the subcategory fragment on top of this one instead of replacing it, and records
        // the change on the back stack, so pressing back removes it with the slide-out-right
        // animation.
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            0,
            0,
            R.anim.slide_out_right
        )
            .add(R.id.fragment_container, SubCategoryFragment.newInstance(category)).addToBackStack(null).commit()
    }

    internal fun openIntentUrl(url: String) {
        // Runs on Dispatchers.Main.immediate, so when already on the main thread the call runs
        // without waiting for a dispatch. Any exception from opening the link, including
        // requireContext throwing on a detached fragment, is logged as a warning and dropped.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            try {
                DeepLinkingActivity.openDeepLinkInApp(requireContext(), url)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
