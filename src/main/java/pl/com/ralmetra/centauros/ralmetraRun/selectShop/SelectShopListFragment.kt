/*
 * Shows the shops held by the shared SelectShopViewModel as a scrolling list and passes a tapped
 * shop to the view model's showMap. Search results (queryPoints) and the loaded points both go
 * through prepareListToShow, which fills in each shop's distance, scrolls back to the top and
 * replaces the adapter's list. A change of current location asks the view model to load points
 * again, and only a list from points can show the nearby title.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentClickAndCollectListBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class SelectShopListFragment : BaseFragmentV6<SelectShopViewModel>() {

    override var layoutId: Int = 0
    override val viewModelClass: Class<SelectShopViewModel> get() = SelectShopViewModel::class.java
    lateinit var binding: FragmentClickAndCollectListBinding
    private val adapter by lazy {
        // Created on first use, and the click callback only forwards the tapped shop to
        // viewModel.showMap.
        ClickAndCollectListAdapter { viewModel.showMap(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentClickAndCollectListBinding.inflate(inflater, container, false)
        .apply {
            binding = this
        }.root

    override fun initUi() {
        initViewModel()
        binding.apply {
            emptyView.hide()
            recentTitle.hide()
            nearbyTitle.hide()
            recyclerView.show()
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls of more than 20 pixels in one step close the keyboard,
                    // so small movements and upward scrolls leave it open.
                    if (dy > 20) {
                        hideKeyboard()
                    }
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    private fun initViewModel() {
        viewModel.queryPoints.observe(this@SelectShopListFragment) {
            prepareListToShow(it)
            // Search results are a single unsectioned list, so both section titles are hidden.
            binding.recentTitle.hide()
            binding.nearbyTitle.hide()
        }
        viewModel.points.observe(this@SelectShopListFragment) {
            if (viewModel.currentLocation.value != null) {
                binding.nearbyTitle.show()
            }
            // A null list ends the observer without touching the screen; otherwise at most the
            // first 50 shops are shown, so 120 loaded shops give 50 rows.
            prepareListToShow(it?.take(50) ?: return@observe)
        }

        viewModel.currentLocation.observe(this@SelectShopListFragment) {
            // Each new location value triggers a fresh load.
            viewModel.loadPoints(it)
        }
    }

    private fun prepareListToShow(it: List<ShopInformationV5>) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        // Distances are written into the shop objects themselves before they are submitted.
        it.forEach { item ->
            item.distance = viewModel.getDistance(item.shopLocation)
        }
        binding.recyclerView.scrollToPosition(0)
        adapter.submitList(it)
        // Rebinds every row whatever the diff from submitList decides, so recalculated distances
        // appear.
        adapter.notifyDataSetChanged()
    }

}
