/*
 * Hosts the inflated capsule layout inside a FrameLayout and fills its RecyclerView with one item
 * per known capsule type. It also works as a header for an outer list: that list calls
 * updateHeaderOffset, and this view moves to the y of the list's capsule row. Clicks on capsules
 * reach the caller's CapsuleClickListener by position. Child views are found through
 * getCachedView, whose map is created on first use.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.adapter.CapsuleClickListener
import pl.com.ralmetra.centauros.dashboard.presentation.home.adapter.CapsuleViewHolder

class DashboardCapsulesView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet),
    HeaderScrollListener {

    /**
     * Maps view ids to views; a null value is treated as not found, so that id is looked up again
     * next time.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        // Because attachToRoot is false, inflate returns the layout root without attaching it, and
        // addView then adds it as a child of this frame.
        addView(LayoutInflater.from(context).inflate(R.layout.view_dashboard_capsules, this, false))
    }

    private fun setHeaderY(y: Float) {
        this.y = y
    }

    override fun updateHeaderOffset(recyclerView: RecyclerView) {
        // Follows the capsule row's position without going above the top edge
        val holder = recyclerView.findViewHolderForAdapterPosition(1) as? CapsuleViewHolder
        // Adapter position 1 is read as the capsule row. If that holder is not laid out or is
        // another type, the safe cast gives null and y falls back to 0. A row scrolled to y = -40
        // is also clamped, so max(-40, 0) pins the header at 0.
        val itemView = holder?.itemView
        setHeaderY(max(itemView?.y ?: 0F, 0F))
    }

    fun bindCapsules(item: CapsulesDashboardElement, capsuleActionListener: CapsuleClickListener) {
        // The adapter's callback passes the capsule position unchanged to onCapsuleClick.
        val adapter by lazy {
            CapsulesAdapter(object : CapsuleActionListener {
                override fun onCapsuleAction(pos: Int) {
                    capsuleActionListener.onCapsuleClick(pos)
                }
            })
        }

        // If capsule_rv is missing from the layout, getCachedView returns null and this cast
        // throws.
        val rv = getCachedView(R.id.capsule_rv) as RecyclerView
        rv.adapter = adapter

        val list = mutableListOf<CapsulesAdapter.CapsuleItem>()
        item.capsules.forEach {
            // ROSSNE, RECOMMENDATION and FAVORITE get canOrder = true, while LIST_PLUS_HISTORY and
            // ORDER_HISTORY keep the constructor default. Any other result adds nothing, so the
            // list can be shorter than item.capsules while keeping its order.
            when (CapsulesAdapter.CapsuleActionType.Companion.fromType(it.capsuleActionType)) {
                CapsulesAdapter.CapsuleActionType.LIST_PLUS_HISTORY ->
                    list.add(
                        CapsulesAdapter.CapsuleItem(
                            label = it.name,
                            typeName = CapsulesAdapter.CapsuleActionType.LIST_PLUS_HISTORY.label()
                        )
                    )
                CapsulesAdapter.CapsuleActionType.ROSSNE ->
                    list.add(
                        CapsulesAdapter.CapsuleItem(
                            label = it.name,
                            typeName = CapsulesAdapter.CapsuleActionType.ROSSNE.label(),
                            canOrder = true
                        )
                    )
                CapsulesAdapter.CapsuleActionType.RECOMMENDATION ->
                    list.add(
                        CapsulesAdapter.CapsuleItem(
                            label = it.name,
                            typeName = CapsulesAdapter.CapsuleActionType.RECOMMENDATION.label(),
                            canOrder = true
                        )
                    )
                CapsulesAdapter.CapsuleActionType.FAVORITE ->
                    list.add(
                        CapsulesAdapter.CapsuleItem(
                            label = it.name,
                            typeName = CapsulesAdapter.CapsuleActionType.FAVORITE.label(),
                            canOrder = true
                        )
                    )
                CapsulesAdapter.CapsuleActionType.ORDER_HISTORY ->
                    list.add(
                        CapsulesAdapter.CapsuleItem(
                            label = it.name,
                            typeName = CapsulesAdapter.CapsuleActionType.ORDER_HISTORY.label()
                        )
                    )
                else -> Unit
            }
        }
        adapter.submitItems(list)
    }

    // Caches view lookups by id, looking a view up again while its cached value is null
    fun getCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view = cachedViews!![id]
        if (view == null) {
            view = this.findViewById<View>(id)
            cachedViews!![id] = view
        }
        return view
    }

}
