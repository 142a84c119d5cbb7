/*
 * Binds a NotificationWithPicture into a recycled list row. The text and unread sign work as in
 * NotificationViewHolder, and Glide loads the item's pictureUrl into the image view.
 */
package pl.com.ralmetra.centauros.notifications.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.databinding.HolderNotificationWithPictureBinding
import pl.com.ralmetra.centauros.notifications.model.NotificationListItem
import pl.com.ralmetra.centauros.notifications.model.NotificationState
import pl.com.ralmetra.centauros.notifications.model.NotificationWithPicture

/**
 * A notification with a picture above the text; otherwise like NotificationViewHolder.
 */
class NotificationWithPictureViewHolder(
    view: View,
    private val clickListener: (item: NotificationListItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = HolderNotificationWithPictureBinding.bind(view)

    fun bind(notification: NotificationWithPicture) {
        binding.label.text = notification.message
        // Every state but READ shows the sign. INVISIBLE keeps the sign's space in the layout,
        // where GONE would give it up.
        binding.unreadSign.visibility = if (notification.state == NotificationState.READ) View.INVISIBLE else View.VISIBLE
        // Glide.with(itemView) binds the request to the row view's host, and into cancels any
        // earlier load on the same ImageView, so a reused row does not show the previous picture.
        Glide.with(itemView).load(notification.pictureUrl).into(binding.image)
        // Reset on each bind, so a recycled row passes its current notification to the listener.
        itemView.setOnClickListener { clickListener(notification) }
    }
}
