package pl.com.ralmetra.centauros.notifications.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderNotificationSectionBinding
import pl.com.ralmetra.centauros.notifications.model.NotificationGroup

/**
 * The header row of a group of notifications: its name only.
 */
class NotificationSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = HolderNotificationSectionBinding.bind(view)

    fun bind(group: NotificationGroup) {
        binding.sectionTitle.text = group.name
    }
}
