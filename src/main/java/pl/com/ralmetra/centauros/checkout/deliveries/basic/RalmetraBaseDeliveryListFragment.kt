/*
 * Displays delivery pickup points from the view model's list state in a RecyclerView, or an empty
 * view when that state is EmptyView. Subclasses fix the point and state types and supply string
 * resource ids for the empty texts and the list headers. initUi starts observing, attaches the
 * shared adapter and adds a scroll listener that hides the keyboard. Each non-empty state becomes
 * a list of adapter items, sometimes led by a title row. The binding is lateinit and assigned only
 * in onCreateView, so initUi and the observer depend on that having run.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.orlen.model.OrlenPoint
import pl.com.ralmetra.centauros.checkout.model.ShopInformation
import pl.com.ralmetra.centauros.databinding.FragmentDeliveryMapListBinding

abstract class RalmetraBaseDeliveryListFragment<
        P,
        L : PointListState<P>,
        S : ShowModeState<P>,
        VM : RalmetraBaseDeliveryMapViewModel<P, L, S>> : BaseFragmentV6<VM>() {

    lateinit var binding: FragmentDeliveryMapListBinding

    override var layoutId: Int = 0


    protected abstract val titleEmptyViewId: Int

    protected abstract val subtitleEmptyViewId: Int

    protected abstract val recentChoosedId: Int

    protected abstract val nearestParcelId: Int

    val adapter: DeliveryListAdapter = DeliveryListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliveryMapListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        observeViewModelData()

        // The empty texts are set once. The list starts visible until a state says otherwise.
        binding.emptyTitle.setText(titleEmptyViewId)
        binding.emptySubtitle.setText(subtitleEmptyViewId)
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Hide the keyboard once the list is scrolled down noticeably
                if (dy > 20) hideKeyboard()
                super.onScrolled(recyclerView, dx, dy)
            }

        })
    }

    private fun observeViewModelData() {
        // The fragment itself is the lifecycle owner. Recently uses the recentChoosedId header and
        // Points uses nearestParcelId. Query gets no header, and EmptyView only swaps which view
        // is visible.
        viewModel.listState.observe(this) {
            when (it) {
                is PointListState.EmptyView<*> -> {
                    binding.emptyView.show()
                    binding.recyclerView.hide()
                }
                is PointListState.Recently<*> -> {
                    prepareList(it.points, recentChoosedId)
                }
                is PointListState.Points<*> -> {
                    prepareList(it.points, nearestParcelId)
                }
                is PointListState.Query<*> -> {
                    prepareList(it.points)
                }
            }
        }
    }

    /**
     * Each call restores list visibility, scrolls to the top and replaces the adapter contents.
     * For example, a Points state with two InpostPoints gives Title(nearestParcelId), PointInpost,
     * PointInpost, while a Query state with the same points gives only the two point items.
     */
    private fun prepareList(points: List<Any?>, @StringRes textId: Int? = null) {
        binding.emptyView.hide()
        binding.recyclerView.show()
        binding.recyclerView.scrollToPosition(0)

        val list = mutableListOf<AdapterItems?>()
        textId?.let {
            list.add(AdapterItems.Title(it))
        }
        // Unrecognised element types map to null, and that null is still added to the submitted
        // list.
        val preparedList = points.map {
            when (it) {
                is InpostPoint -> AdapterItems.PointInpost(it)
                is OrlenPoint -> AdapterItems.PointOrlen(it)
                is DhlPoint -> AdapterItems.PointDhl(it)
                is ShopInformation -> {
                    // Changes the ShopInformation in place, storing the view model's distance to
                    // its shop location before the item is wrapped.
                    it.apply {
                        distance = viewModel.getDistance(it.shopLocation)
                    }
                    AdapterItems.Point(it)
                }
                else -> null
            }
        }
        list.addAll(preparedList)
        adapter.submitList(list)
    }
}
