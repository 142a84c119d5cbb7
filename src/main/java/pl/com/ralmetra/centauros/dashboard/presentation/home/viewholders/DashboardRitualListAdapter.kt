/*
 * Shows the rituals of a ritual list element as buttons in a RecyclerView, fed through
 * ListAdapter's submitList. The diff matches rituals by id and then compares them with equals to
 * find content changes. The owner must set elementWidth and setOnItemClickListener before items
 * are bound. Each bound holder gets that fixed width and the click callback.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RitualListDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardRitualBinding

class DashboardRitualListAdapter :
    ListAdapter<RitualListDashboardElement.Ritual, DashboardRitualListAdapter.DashboardRitualViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Items are the same when their ids match; contents are compared with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RitualListDashboardElement.Ritual>() {
            override fun areItemsTheSame(oldItem: RitualListDashboardElement.Ritual, newItem: RitualListDashboardElement.Ritual): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RitualListDashboardElement.Ritual, newItem: RitualListDashboardElement.Ritual): Boolean =
                oldItem == newItem
        }
    }



    /**
     * Width in pixels applied to every item, so at the default 0.0 items are laid out 0 px wide.
     */
    var elementWidth: Double = 0.0
    /**
     * Declared lateinit, so binding any item before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setOnItemClickListener: (RitualListDashboardElement.Ritual) -> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardRitualViewHolder {
        val inflater: LayoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = HolderDashboardRitualBinding.inflate(
            inflater,
            parent,
            false,
        )
        return DashboardRitualViewHolder(binding)
    }

    /**
     * Reads the listener and the width at bind time, so changing either affects only items bound
     * afterwards.
     */
    override fun onBindViewHolder(holder: DashboardRitualViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            setOnItemClickListener,
            elementWidth
        )

    }

    class DashboardRitualViewHolder(
        val binding: HolderDashboardRitualBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(
            element: RitualListDashboardElement.Ritual,
            onItemClick: (RitualListDashboardElement.Ritual) -> Unit,
            elementWidth: Double,
        ) = with(binding) {
            // toInt truncates, so 900.6 becomes 900.
            root.layoutParams.width = elementWidth.toInt()
            binding.button.text = element.title
            root.setOnClickListener {
                onItemClick(element)
            }
        }

    }

}
