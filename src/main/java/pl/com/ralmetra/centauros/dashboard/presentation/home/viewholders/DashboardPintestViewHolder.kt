/*
 * Lays out and fills one dashboard card that shows up to five tiles, in the arrangement chosen by
 * the element's pinterestLayout. For each arrangement, bind shows the tiles it needs and hides the
 * rest. It then builds a ConstraintSet that gives each shown tile a dimension ratio and anchors it
 * to the parent, the guideline or a neighbouring tile, and hands tab i of the element to tile i+1.
 * Every tab is then reported to the adapter's listener. Only after that is the set applied to the
 * root, so tile visibility and content are set before the new constraints take effect.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.HolderDashboardPintrestBinding

/**
 * Width:height strings in the form ConstraintSet.setDimensionRatio takes. For a tile 328 wide,
 * LARGE gives a height of 492 and MEDIUM a height of 232, so LARGE is taller than wide and MEDIUM
 * wider than tall.
 */
private const val RATIO_LARGE = "328:492"
private const val RATIO_MEDIUM = "328:232"
/**
 * SMALL is used for tiles that share a row; a tile 156 wide gets a height of 234, the same 1.5
 * height-to-width proportion as LARGE (492 / 328).
 */
private const val RATIO_SMALL = "156:234"

/**
 * The holder is reused across items, so every bind has to set visibility, constraints and content
 * of the tiles again. onBinViewHolder receives each tab of the bound item.
 */
class DashboardPintestViewHolder(
    val binding: HolderDashboardPintrestBinding,
    val onBinViewHolder: DashboardHomeAdapter.InsideListInteractionListener
) : RecyclerView.ViewHolder(binding.root), DashboardViewHolderBinder<PintrestDashboardElement> {

    /**
     * Tabs are matched to tiles by index: tab 0 to pintestView1, tab 1 to pintestView2 and so on.
     * clickListener is passed unchanged to each tile's own bind.
     */
    override fun bind(
        item: PintrestDashboardElement,
        clickListener: ((DashboardElement) -> Unit)
    ) {
        // A new, empty set is built on every bind, so only the constraints written in the chosen
        // branch go into it; nothing is carried over in the set from an earlier bind of this
        // holder.
        val constraintSet = ConstraintSet()
        // Each branch sets visibility for all five tiles, then adds constraints only for the tiles
        // it shows, then binds tabs; tiles hidden in a branch get no entry in the set.
        when (item.pinterestLayout) {
            PintrestDashboardElement.PinterstLayout.ONE_BIG -> {
                binding.pintestView1.show()
                binding.pintestView2.hide()
                binding.pintestView3.hide()
                binding.pintestView4.hide()
                binding.pintestView5.hide()

                constraintSet.apply {
                    // The single tile is pinned to all four parent edges, and the large ratio
                    // fixes its height from its width.
                    setDimensionRatio(binding.pintestView1.id, RATIO_LARGE)
                    connect(binding.pintestView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(binding.pintestView1.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                // With an empty tabs list the tile stays shown but keeps whatever an earlier bind
                // put in it; tabs past index 0 reach no tile in this layout.
                item.tabs.getOrNull(0)?.let {
                    binding.pintestView1.bind(it, clickListener)
                }
            }
            PintrestDashboardElement.PinterstLayout.TWO_MEDIUM -> {
                binding.pintestView1.show()
                binding.pintestView2.show()
                binding.pintestView3.hide()
                binding.pintestView4.hide()
                binding.pintestView5.hide()

                constraintSet.apply {
                    // Two full-width tiles are stacked. The first has no bottom link; the second
                    // hangs from the first one's bottom and closes the column at the parent
                    // bottom.
                    setDimensionRatio(binding.pintestView1.id, RATIO_MEDIUM)
                    connect(binding.pintestView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView2.id, RATIO_MEDIUM)
                    connect(binding.pintestView2.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(binding.pintestView2.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                // A list with only one tab leaves pintestView2 shown but unbound, as in the
                // single-tile case.
                item.tabs.getOrNull(0)?.let {
                    binding.pintestView1.bind(it, clickListener)
                }
                item.tabs.getOrNull(1)?.let {
                    binding.pintestView2.bind(it, clickListener)
                }
            }
            PintrestDashboardElement.PinterstLayout.ONE_MEDIUM_TWO_SMALL -> {
                binding.pintestView1.show()
                binding.pintestView2.show()
                binding.pintestView3.show()
                binding.pintestView4.hide()
                binding.pintestView5.hide()

                constraintSet.apply {
                    setDimensionRatio(binding.pintestView1.id, RATIO_MEDIUM)
                    connect(binding.pintestView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    // Below the first tile, pintestView2 and pintestView3 link END to START of
                    // each other, forming a horizontal chain that shares the row width; unlike the
                    // next two layouts, no guideline splits this row.
                    setDimensionRatio(binding.pintestView2.id, RATIO_SMALL)
                    connect(binding.pintestView2.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView2.id, ConstraintSet.END, binding.pintestView3.id, ConstraintSet.START)

                    setDimensionRatio(binding.pintestView3.id, RATIO_SMALL)
                    connect(binding.pintestView3.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView3.id, ConstraintSet.START, binding.pintestView2.id, ConstraintSet.END)
                    connect(binding.pintestView3.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    // Only pintestView3 is tied to the parent bottom; pintestView2 has just its
                    // top link and its ratio-derived height.
                    connect(binding.pintestView3.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                item.tabs.getOrNull(0)?.let {
                    binding.pintestView1.bind(it, clickListener)
                }
                item.tabs.getOrNull(1)?.let {
                    binding.pintestView2.bind(it, clickListener)
                }
                item.tabs.getOrNull(2)?.let {
                    binding.pintestView3.bind(it, clickListener)
                }
            }
            PintrestDashboardElement.PinterstLayout.ONE_MEDIUM_TWO_SMALL_ONE_MEDIUM -> {
                binding.pintestView1.show()
                binding.pintestView2.show()
                binding.pintestView3.show()
                binding.pintestView4.show()
                binding.pintestView5.hide()

                constraintSet.apply {
                    setDimensionRatio(binding.pintestView1.id, RATIO_MEDIUM)
                    connect(binding.pintestView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView1.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView2.id, RATIO_SMALL)
                    connect(binding.pintestView2.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    // Here the guideline splits the row: pintestView2 ends at it and pintestView3
                    // starts at it. This set gives the guideline no constraints, so the split
                    // point stays wherever the inflated layout placed it.
                    connect(binding.pintestView2.id, ConstraintSet.END, binding.guideline.id, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView3.id, RATIO_SMALL)
                    connect(binding.pintestView3.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView3.id, ConstraintSet.START, binding.guideline.id, ConstraintSet.END)
                    connect(binding.pintestView3.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView4.id, RATIO_MEDIUM)
                    // The bottom tile is placed below pintestView2 alone, so pintestView3's height
                    // does not affect where it starts.
                    connect(binding.pintestView4.id, ConstraintSet.TOP, binding.pintestView2.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView4.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView4.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(binding.pintestView4.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                item.tabs.getOrNull(0)?.let {
                    binding.pintestView1.bind(it, clickListener)
                }
                item.tabs.getOrNull(1)?.let {
                    binding.pintestView2.bind(it, clickListener)
                }
                item.tabs.getOrNull(2)?.let {
                    binding.pintestView3.bind(it, clickListener)
                }
                // Tab 3 goes to the full-width bottom tile, not to a third small one, because the
                // tiles are numbered top row first.
                item.tabs.getOrNull(3)?.let {
                    binding.pintestView4.bind(it, clickListener)
                }
            }
            PintrestDashboardElement.PinterstLayout.TWO_SMALL_ONE_MEDIUM_TWO_SMALL -> {
                binding.pintestView1.show()
                binding.pintestView2.show()
                binding.pintestView3.show()
                binding.pintestView4.show()
                binding.pintestView5.show()

                constraintSet.apply {
                    // Two small tiles share the top row on either side of the guideline, a medium
                    // tile spans the width below them, and two small tiles close the card at the
                    // parent bottom.
                    setDimensionRatio(binding.pintestView1.id, RATIO_SMALL)
                    connect(binding.pintestView1.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView1.id, ConstraintSet.END, binding.guideline.id, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView2.id, RATIO_SMALL)
                    connect(binding.pintestView2.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.pintestView2.id, ConstraintSet.START, binding.guideline.id, ConstraintSet.END)
                    connect(binding.pintestView2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView3.id, RATIO_MEDIUM)
                    // The middle tile's top follows pintestView1 only; pintestView2 shares the
                    // same guideline-split row, but its bottom is not linked here.
                    connect(binding.pintestView3.id, ConstraintSet.TOP, binding.pintestView1.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView3.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView3.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                    setDimensionRatio(binding.pintestView4.id, RATIO_SMALL)
                    // Both bottom tiles hang from pintestView3 and both link to the parent bottom,
                    // so either one can set the card's bottom edge.
                    connect(binding.pintestView4.id, ConstraintSet.TOP, binding.pintestView3.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView4.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.pintestView4.id, ConstraintSet.END, binding.guideline.id, ConstraintSet.END)
                    connect(binding.pintestView4.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    setDimensionRatio(binding.pintestView5.id, RATIO_SMALL)
                    connect(binding.pintestView5.id, ConstraintSet.TOP, binding.pintestView3.id, ConstraintSet.BOTTOM)
                    connect(binding.pintestView5.id, ConstraintSet.START, binding.guideline.id, ConstraintSet.END)
                    connect(binding.pintestView5.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(binding.pintestView5.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }

                // The five slots take tabs 0 to 4; a sixth or later tab is bound to no tile but
                // still reaches onBindElement below.
                item.tabs.getOrNull(0)?.let {
                    binding.pintestView1.bind(it, clickListener)
                }
                item.tabs.getOrNull(1)?.let {
                    binding.pintestView2.bind(it, clickListener)
                }
                item.tabs.getOrNull(2)?.let {
                    binding.pintestView3.bind(it, clickListener)
                }
                item.tabs.getOrNull(3)?.let {
                    binding.pintestView4.bind(it, clickListener)
                }
                item.tabs.getOrNull(4)?.let {
                    binding.pintestView5.bind(it, clickListener)
                }
            }
        }

        // Every tab of the item goes to the listener, including tabs that have no tile in the
        // chosen layout. This runs on each bind, so a rebound holder reports its tabs again every
        // time.
        item.tabs.forEach(onBinViewHolder::onBindElement)

        // Applied last to the root, the set rewrites the layout params of the tiles it names.
        // Views it does not name, such as the hidden tiles and the guideline, keep their current
        // params.
        constraintSet.applyTo(binding.root)
    }
}
