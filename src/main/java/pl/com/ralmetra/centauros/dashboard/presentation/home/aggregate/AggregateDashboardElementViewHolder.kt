/*
 * Hosts one child view inside a row's container, borrowing a view holder from another adapter,
 * then reshapes that child to fit the aggregate row. Both bind overloads create and bind the
 * child, then hand its root to removeElevationAndMargins. That method zeroes the root's margins
 * and, through findCardLayout, flattens and resizes the first matching CardView to the given
 * height. The container is cleared on each bind, so a recycled row holds only its latest child.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.aggregate

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardHomeAdapter
import pl.com.ralmetra.centauros.databinding.HolderAggregateDashboardElementBinding
import pl.com.ralmetra.centauros.shoppingMissions.ShoppingMissionAdapter
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import timber.log.Timber

class AggregateDashboardElementViewHolder(
    val binding: HolderAggregateDashboardElementBinding,
    val homeAdapter: DashboardHomeAdapter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dashboardElement: DashboardElement,
        height: Int,
        onItemClick: (DashboardElement) -> Unit
    ) {
        binding.container.removeAllViews()
        // The child view comes from homeAdapter's own create and bind calls rather than from a
        // layout of this holder, so it matches how homeAdapter renders that element.
        val viewType = homeAdapter.getViewTypeByDashboardElement(dashboardElement)
        val newViewHolder = homeAdapter.onCreateViewHolder(binding.container, viewType)
        removeElevationAndMargins(newViewHolder.itemView, height)
        binding.container.addView(newViewHolder.itemView)
        homeAdapter.bindDashboardElement(newViewHolder, dashboardElement, 0)
    }

    fun bind(
        dashboardElement: DashboardElement,
        mission: Mission,
        height: Int,
        onItemClick: (DashboardElement) -> Unit
    ) {
        // A new ShoppingMissionAdapter is made on every bind and used only to build one mission
        // view; the cast requires the element to be a ShoppingMissionsDashboardElement, otherwise
        // it throws ClassCastException.
        val shoppingMissionAdapter = ShoppingMissionAdapter()
        shoppingMissionAdapter.dashboardElement = dashboardElement as ShoppingMissionsDashboardElement
        shoppingMissionAdapter.onItemClick = onItemClick

        val viewType = shoppingMissionAdapter.getItemViewType(mission)
        val newViewHolder = shoppingMissionAdapter.onCreateViewHolder(binding.container, viewType)
        shoppingMissionAdapter.onBindViewHolder(mission, newViewHolder)
        removeElevationAndMargins(newViewHolder.itemView, height)

        // Clearing happens just before adding, so the container ends with exactly this one child.
        binding.container.removeAllViews()
        binding.container.addView(newViewHolder.itemView)
    }

    /**
     * Does nothing unless the view is a ViewGroup; layout params of any other type are left as
     * they are.
     */
    fun removeElevationAndMargins(itemView: View, targetHeight: Int) {

        if (itemView is ViewGroup) {

            // 1. Wyzeruj wszystkie marginesy w głównym layout...
            itemView.layoutParams = when (itemView.layoutParams) {
                is LinearLayout.LayoutParams -> {
                    LinearLayout.LayoutParams(itemView.layoutParams).apply {
                        setMargins(0, 0, 0, 0)
                    }
                }
                is ViewGroup.MarginLayoutParams -> {
                    ViewGroup.MarginLayoutParams(itemView.layoutParams).apply {
                        setMargins(0, 0, 0, 0)
                    }
                }
                else -> {
                    itemView.layoutParams
                }
            }

            // 2. Spróbuj znaleźć jakąś CardView...
            binding.container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val measuredHeight = targetHeight
            Timber.i("removeElevationAndMargins measuredHeight  $measuredHeight ")

            (findCardLayout(itemView))
                .also {
                    Timber.i("removeElevationAndMargins $it ")
                }
                ?.apply {
                    // 3. ...i w celu wyłączenia jej ewentualnej elevacji:
                    cardElevation = 0.0f
                    // 3.1 ...oraz ustaw jej wysokość:
                    layoutParams = when (layoutParams) {
                        is LinearLayout.LayoutParams -> {
                            LinearLayout.LayoutParams(layoutParams).apply {
                                height = measuredHeight
                                setMargins(0, 0, 0, 16.toDp)
                            }
                        }
                        is FrameLayout.LayoutParams -> {
                            FrameLayout.LayoutParams(layoutParams).apply {
                                height = measuredHeight
                                setMargins(0, 0, 0, 16.toDp)
                            }
                        }
                        is ViewGroup.MarginLayoutParams -> {
                            ViewGroup.MarginLayoutParams(layoutParams).apply {
                                height = measuredHeight
                                setMargins(0, 0, 0, 16.toDp)
                            }
                        }
                        else -> {
                            layoutParams
                        }
                    }
                }
        }
    }

    /**
     * Looks the ids up in list order and takes the first one that exists in the tree, the view
     * itself included; only if that view is a CardView is it returned. So if listCard matches a
     * LinearLayout, the result is null even when a later id such as cardView is a CardView.
     */
    fun findCardLayout(itemView: ViewGroup): CardView? {
        val foundCardView = listOf(
            R.id.singleImageCard,
            R.id.tripleImageCard,
            R.id.listCard,
            R.id.couponCardContainer,
            R.id.cardView,
            R.id.heroCard,
            R.id.gridImageCard,
            R.id.container,
            R.id.cont,
            R.id.losing
        ).firstNotNullOfOrNull { id ->
            itemView.findViewById<View>(id)
                .also {
                    Timber.i("findCardLayout $it $id")
                }
        }

        return when (foundCardView) {
            is CardView -> foundCardView
            else -> null
        }
    }
}
