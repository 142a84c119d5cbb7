package pl.com.ralmetra.centauros.calendar.adapter

import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

internal val DIFF_CALLBACK: DiffUtil.ItemCallback<DashboardCalendarGift> =
    object : DiffUtil.ItemCallback<DashboardCalendarGift>() {
        override fun areItemsTheSame(
            oldItem: DashboardCalendarGift,
            newItem: DashboardCalendarGift
        ): Boolean {
            // Every old item matches every new one, so no moves are ever detected. Differences
            // arrive as in-place changes, with inserts and removes only where the list length
            // changes.
            return true
        }

        override fun areContentsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
            // The identity check is a shortcut. Otherwise the result rests on equals.
            return if (oldItem === newItem) {
                Timber.i("areContentsTheSame true")
                true
            } else {
                Timber.i("areContentsTheSame ${oldItem == newItem}")
                oldItem == newItem
            }
        }
    }
