/*
 * Binds a NotificationWithIcon into a recycled list row. The text and unread sign work as in
 * NotificationViewHolder, and Glide loads the icon from the item's iconUrl.
 */
package pl.com.ralmetra.centauros.notifications.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.databinding.HolderNotificationWithIconBinding
import pl.com.ralmetra.centauros.notifications.model.NotificationListItem
import pl.com.ralmetra.centauros.notifications.model.NotificationState
import pl.com.ralmetra.centauros.notifications.model.NotificationWithIcon

/**
 * A notification with its icon beside the text; otherwise like NotificationViewHolder.
 */
class NotificationWithIconViewHolder(
    view: View,
    private val clickListener: (item: NotificationListItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = HolderNotificationWithIconBinding.bind(view)

    fun bind(notification: NotificationWithIcon) {
        binding.label.text = notification.message
        // Any state other than READ leaves the sign visible. INVISIBLE keeps its space in the
        // layout.
        binding.unreadSign.visibility = if (notification.state == NotificationState.READ) View.INVISIBLE else View.VISIBLE
        // Glide.with(itemView) ties the load to the view's host, and into replaces any earlier
        // request on that ImageView, so a recycled row does not show a stale icon.
        Glide.with(itemView).load(notification.iconUrl).into(binding.icon)
        // Replaced on every bind, so taps reach the listener with the current item.
        itemView.setOnClickListener { clickListener(notification) }
    }
}
