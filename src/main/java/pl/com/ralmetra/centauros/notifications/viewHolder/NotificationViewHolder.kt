/*
 * Binds a NotificationDefault into a recycled list row. The holder keeps only the view binding and
 * the listener, so everything shown comes from the latest bind call.
 */
package pl.com.ralmetra.centauros.notifications.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderNotificationBinding
import pl.com.ralmetra.centauros.notifications.model.NotificationDefault
import pl.com.ralmetra.centauros.notifications.model.NotificationListItem
import pl.com.ralmetra.centauros.notifications.model.NotificationState

/**
 * A text notification. The unread sign shows until the notification is read; a tap goes to the
 * click listener.
 */
class NotificationViewHolder(
    view: View,
    private val clickListener: (item: NotificationListItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = HolderNotificationBinding.bind(view)

    fun bind(notification: NotificationDefault) {
        binding.label.text = notification.message
        // Every state other than READ shows the sign. INVISIBLE keeps the sign's space in the
        // layout, where GONE would not.
        binding.unreadSign.visibility = if (notification.state == NotificationState.READ) View.INVISIBLE else View.VISIBLE
        // Set again on each bind, so a recycled row reports the notification it now shows, not an
        // earlier one.
        itemView.setOnClickListener { clickListener(notification) }
    }
}
