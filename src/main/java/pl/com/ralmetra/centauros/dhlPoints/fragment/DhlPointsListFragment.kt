/*
 * Shows the view model's searchPoints in a scrolling list and passes a tapped point back to the
 * view model to show its details. onCreateView creates the binding, and initUi then attaches the
 * adapter and a scroll listener and starts observing, so initUi depends on onCreateView having run
 * first. Each new list replaces the adapter's content. The keyboard is hidden both on a tap and on
 * a downward scroll.
 */
package pl.com.ralmetra.centauros.dhlPoints.fragment

import adapters.DhlPointAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import databinding.DhlPointsListBinding
import pl.com.ralmetra.centauros.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.dhlPoints.viewModel.DhlPointsViewModel
import utils.IntentServiceBase

@AndroidEntryPoint
class DhlPointsListFragment : Hilt_DhlPointsListFragment<DhlPointsViewModel>() {

    lateinit var binding: DhlPointsListBinding
    /**
     * Built lazily on first access. A tap first hides the keyboard and then asks the view model
     * for that point's details.
     */
    private val adapter by lazy {
        DhlPointAdapter {
            IntentServiceBase.hideKeyboard(this)
            viewModel.showPointDetails(it)
        }
    }

    // The view is inflated through view binding in onCreateView
    @LayoutRes
    override val layoutId: Int get() = 0

    override val viewModelClass: Class<DhlPointsViewModel> get() = DhlPointsViewModel::class.java

    override fun initUi() {
        observePoints()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.l(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of more than 20 pixels in a single callback hides the
                // keyboard, so small or upward scrolls leave it open.
                if (dy > 20) {
                    IntentServiceBase.hideKeyboard(this@DhlPointsListFragment)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DhlPointsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observePoints() {
        viewModel.searchPoints.observe(this) {
            updateList(it)
        }
    }

    /**
     * Runs on every emission and replaces the whole list, and notifyDataSetChanged then rebinds
     * every row whatever changed.
     */
    private fun updateList(list: List<DhlPoint>) {
        binding.recyclerView.q1(0)
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }
}
