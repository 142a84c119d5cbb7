/*
 * Shows the first category level as a two-column grid, with a "most viewed" list below it.
 * Most-viewed data is requested once in onCreate, and initUi attaches the adapters and divider and
 * observes category and most-viewed LiveData. A most-viewed item opens the catalog for its
 * lastChildren() category. The grid's "show all" opens the catalog filtered by the seasonal
 * campaign when there is one, a child opens the second level with an image transition, and other
 * actions open a deep link or the gift card screen.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.CategorySecondLvlV7Activity
import pl.com.ralmetra.centauros.categoryV6.adapters.CategoryFirstLvlAdapter
import pl.com.ralmetra.centauros.categoryV6.adapters.MostViewedAdapter
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.categoryV6.model.MostViewed
import pl.com.ralmetra.centauros.categoryV6.model.MostViewedHolder
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCategoryFirstLvlBinding
import pl.com.ralmetra.centauros.databinding.HolderCategoryFirstLvlBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.giftcard.redesign.activity.GiftCardActivity

class CategoryFirstLevelFragment :
    BaseFragmentV6Binding<CategoryViewModel, FragmentCategoryFirstLvlBinding>() {

    override val viewModelClass: Class<CategoryViewModel> = CategoryViewModel::class.java

    /**
     * Runs per fragment instance rather than per view, so a recreated view gets the last value
     * through the observer in initUi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadMostViewed()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCategoryFirstLvlBinding.inflate(inflater, container, false)

    private val mostViewedAdapter: MostViewedAdapter by lazy {
        MostViewedAdapter(object : MostViewedAdapter.MostViewedListener {
            override fun onClickMostViewed(mostViewed: MostViewed) {
                // The catalog is filtered to the category from lastChildren(), and a null name
                // becomes an empty string.
                val lastChildrenData = (mostViewed).lastChildren()
                startActivity(
                    CatalogV6Activity.prepareIntent(
                        requireContext(),
                        FilterContainer(
                            Category(
                                lastChildrenData.id,
                                lastChildrenData.name.orEmpty()
                            )
                        )
                    )
                )
            }
        })
    }

    /**
     * Created eagerly with the fragment, but viewModel and the context are read only when a
     * callback fires.
     */
    private val categoryFirstLvlAdapter =
        CategoryFirstLvlAdapter(object : CategoryFirstLvlAdapter.CategoryFirstLvlActionListener {

            override fun onShowAllClick() {
                // When seasonalId is null, the container keeps its defaults and gets no seasonal
                // entry; otherwise the same id fills the first two ProductFilterItem arguments.
                val container = FilterContainer().apply {
                    viewModel.seasonalId?.let { id ->
                        seasonalCampaignIds =
                            listOf(ProductFilterItem(id, id, type = "seasonal"))
                    }
                }
                // With no attached context, the click is ignored.
                context?.let {
                    CatalogV6Activity.start(it, container, sourceScreenType = ScreenType.PRODUCTS)
                }
            }

            override fun onAdditionalCategoryClick(navigateUrl: String) {
                DeepLinkingActivity.openDeepLinkInApp(requireContext(), navigateUrl)
            }

            override fun showGiftCard() {
                GiftCardActivity.startIntent(requireActivity(), "kategoria")
            }

            // The shared-element name "category_image" must match the one used by the started
            // activity. When the fragment has no activity, options is null and the activity starts
            // with no transition.
            override fun onChildClick(children: Category, viewHolder: HolderCategoryFirstLvlBinding) {

                val options = activity?.let {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        it,
                        viewHolder.categoryImage,
                        "category_image"
                    )
                }

                context?.let {
                    CategorySecondLvlV7Activity.start(
                        it,
                        children,
                        options?.toBundle(),
                        viewModel.seasonalId
                    )
                }
            }
        })

    override fun initUi() {
        binding.categoryFirstLvlList.layoutManager =
            GridLayoutManager(context, NUMBER_OF_COLUMNS)
        binding.categoryFirstLvlList.adapter = categoryFirstLvlAdapter

        // The divider is added only when the drawable loads; otherwise the grid has no separators.
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.divader_category_grid)?.let {
                itemDecoration.setDrawable(it)
                binding.categoryFirstLvlList.addItemDecoration(itemDecoration)
            }
        }

        binding.categoryRecommendedList.adapter = mostViewedAdapter
        binding.categoryRecommendedList.setHasFixedSize(true)
        // Nested scrolling is turned off for this list.
        binding.categoryRecommendedList.isNestedScrollingEnabled = false

        viewModel.categoryListLiveData.observe(viewLifecycleOwner) {
            categoryFirstLvlAdapter.updateAdapter(it)
        }
        // A null or empty list hides the title. A non-empty one shows it and wraps each item in
        // MostViewedHolder for the adapter.
        viewModel.mostViewedLiveData.observe(viewLifecycleOwner) { mostViewedList ->
            if (!mostViewedList.isNullOrEmpty()) {
                binding.categoryRecommendedTitle.show()
                mostViewedAdapter.updateItems(mostViewedList.map { MostViewedHolder(it) })
            } else {
                binding.categoryRecommendedTitle.hide()
            }
        }
    }

    companion object {
        /**
         * Column count for the first-level category grid.
         */
        private const val NUMBER_OF_COLUMNS = 2
    }
}
