package pl.com.ralmetra.centauros.calendar.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DashboardCalendarGift>() {

    override fun areItemsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
        return true
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DashboardCalendarGift, newItem: DashboardCalendarGift): Boolean {
        Timber.i("areContentsTheSame ${oldItem == newItem}")
        return oldItem == newItem
    }
}
