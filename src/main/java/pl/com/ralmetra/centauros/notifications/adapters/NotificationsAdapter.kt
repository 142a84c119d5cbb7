/*
 * Shows a mixed list of notification groups, which act as section rows, and three kinds of
 * notification rows in a RecyclerView. getItemViewType maps each item's runtime type to a number
 * from 0 to 3. onCreateViewHolder inflates the matching layout and holder for that number.
 * onBindViewHolder recomputes the number and casts both holder and item to match, so all three
 * mappings must stay in step. When a new list is submitted, DIFF_CALLBACK decides which rows moved
 * or changed.
 */
package pl.com.ralmetra.centauros.notifications.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.notifications.model.Notification
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.notifications.model.NotificationDefault
import pl.com.ralmetra.centauros.notifications.model.NotificationGroup
import pl.com.ralmetra.centauros.notifications.model.NotificationListItem
import pl.com.ralmetra.centauros.notifications.model.NotificationWithIcon
import pl.com.ralmetra.centauros.notifications.model.NotificationWithPicture
import pl.com.ralmetra.centauros.notifications.viewHolder.NotificationSectionViewHolder
import pl.com.ralmetra.centauros.notifications.viewHolder.NotificationViewHolder
import pl.com.ralmetra.centauros.notifications.viewHolder.NotificationWithIconViewHolder
import pl.com.ralmetra.centauros.notifications.viewHolder.NotificationWithPictureViewHolder

/**
 * clickListener is handed to every notification row holder but not to the section holder, so this
 * adapter wires no clicks to group rows.
 */
class NotificationsAdapter(
    private val clickListener: (item: NotificationListItem) -> Unit
) :
    ListAdapter<NotificationListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType comes from getItemViewType, and any other value throws, so a new item kind needs a
     * branch here, in getItemViewType and in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                NotificationSectionViewHolder(
                    parent.inflateLayout(R.layout.holder_notification_section)
                )
            }
            1 -> {
                NotificationViewHolder(parent.inflateLayout(R.layout.holder_notification), clickListener)
            }
            2 -> {
                NotificationWithIconViewHolder(
                    parent.inflateLayout(R.layout.holder_notification_with_icon),
                    clickListener
                )
            }
            3 -> {
                NotificationWithPictureViewHolder(
                    parent.inflateLayout(R.layout.holder_notification_with_picture),
                    clickListener
                )
            }
            else -> throw IllegalStateException("There is no such viewType: $viewType.")
        }
    }

    /**
     * The casts hold only because the numbers agree with onCreateViewHolder. For example, a
     * NotificationWithIcon at position 5 gives type 2, and type 2 built a
     * NotificationWithIconViewHolder. Unknown types never reach this point because getItemViewType
     * throws first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.getItemViewType(position)) {
            0 -> {
                (holder as NotificationSectionViewHolder).bind(getItem(position) as NotificationGroup)
            }
            1 -> {
                (holder as NotificationViewHolder).bind(getItem(position) as NotificationDefault)
            }
            2 -> {
                (holder as NotificationWithIconViewHolder).bind(getItem(position) as NotificationWithIcon)
            }
            3 -> {
                (holder as NotificationWithPictureViewHolder).bind(getItem(position) as NotificationWithPicture)
            }
        }
    }

    /**
     * Any NotificationListItem outside these four types throws, so submitted lists may contain
     * only groups and these three notification kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NotificationGroup -> 0
            is NotificationDefault -> 1
            is NotificationWithIcon -> 2
            is NotificationWithPicture -> 3
            else -> throw IllegalArgumentException("Unsupported item view type")
        }
    }

    companion object {
        /**
         * Notifications are the same row when their push tags match, groups when their names
         * match; the data classes' equals decides whether a row changed.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationListItem>() {
            override fun areItemsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean =
                when {
                    // A notification paired with a group is never the same item, so a change of
                    // kind at a position is handled as a removal plus an insertion.
                    oldItem is Notification && newItem is Notification -> oldItem.pushIdTag == newItem.pushIdTag
                    oldItem is NotificationGroup && newItem is NotificationGroup -> oldItem.name == newItem.name
                    else -> false
                }

            // The lint warning is suppressed because == is called on the interface type and relies
            // on each concrete item's own equals. An item type with identity-only equals would be
            // reported as changed whenever a new instance arrives.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean =
                oldItem == newItem
        }
    }
}
