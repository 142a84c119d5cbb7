/*
 * Shows capsules as buttons labelled with each capsule's name, and a tap passes that capsule to
 * capsuleActionListener. ListAdapter diffs submitted lists with DIFF_CALLBACK, and each holder
 * reuses a binding created lazily from its view.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import androidx.recyclerview.widget.DiffUtil
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.CapsulesDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardWelcomeCapsuleBinding

class DashboardCapsuleAdapter : ListAdapter<CapsulesDashboardElement.Capsule, DashboardCapsuleAdapter.DashboardWelcomeCapsuleViewHolder>(DIFF_CALLBACK) {

    class DashboardWelcomeCapsuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Created on first access and kept for the holder's lifetime, so repeated binds of a
         * recycled view reuse the same binding.
         */
        val binding: HolderDashboardWelcomeCapsuleBinding by lazy {
            HolderDashboardWelcomeCapsuleBinding.bind(itemView)
        }

        fun bind(item: CapsulesDashboardElement.Capsule?, capsuleActionListener: (dashboardItem: DashboardElement) -> Unit) {
            // A null item leaves the recycled view with its previous text and click listener.
            item?.let { capsule ->
                binding.capsuleButton.text = capsule.name
                binding.capsuleButton.setOnClickListener {
                    capsuleActionListener.invoke(capsule)
                }
            }
        }

    }

    /**
     * Must be assigned before the first bind, because reading it earlier throws
     * UninitializedPropertyAccessException. It is read at bind time, so reassigning it affects
     * only holders bound afterwards.
     */
    lateinit var capsuleActionListener: (dashboardItem: DashboardElement) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardWelcomeCapsuleViewHolder =
            DashboardWelcomeCapsuleViewHolder(parent.inflateLayout(R.layout.holder_dashboard_welcome_capsule))

    override fun onBindViewHolder(holder: DashboardWelcomeCapsuleViewHolder, position: Int) {
        holder.bind(getItem(position), capsuleActionListener)
    }

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CapsulesDashboardElement.Capsule>() {
            // Identity is plain equality, so a capsule whose content changes is treated as one
            // removal plus one insertion rather than an in-place update.
            override fun areItemsTheSame(oldItem: CapsulesDashboardElement.Capsule, newItem: CapsulesDashboardElement.Capsule): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: CapsulesDashboardElement.Capsule, newItem: CapsulesDashboardElement.Capsule): Boolean = oldItem == newItem
        }
    }
}
