/*
 * Binds one entry of an order's status timeline: title, connector lines, date, icon and an
 * expandable description. The current status uses its own title view. The first and last rows drop
 * the top or bottom connector, so the line starts and ends at the ends of the list. Expansion
 * starts from item.isExpanded; the arrow then toggles the visible subtitle directly without
 * writing back to the item, so a rebind restores the item's value.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryStatusBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.Status

class StatusViewHolder(val binding: ViewholderOrderHistoryStatusBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Status, isLast: Boolean, isFirst: Boolean) {
        binding.apply {

            if (item.isCurrent) {
                titleCurrent.text = item.statusName
                titleCurrent.setTextColor(saveParseColor(item.statusColor.fontColor))
                titleCurrent.show()
                title.hide()
            } else {
                title.text = item.statusName
                title.setTextColor(saveParseColor(item.statusColor.fontColor))
                title.show()
                titleCurrent.hide()
            }
            if (isFirst) {
                statusLineTop.hide()
            } else {
                statusLineTop.show()
            }
            if (isLast) {
                statusLineBottom.hide()
            } else {
                statusLineBottom.show()
            }

            // With no date the time view is hidden; a date equal to the sentinel checked in
            // getFormatData is shown as empty text.
            item.statusDate?.let {
                time.text = getFormatData(it)
                time.show()
            } ?: let {
                time.hide()
            }

            statusImage.loadUrlPicasso(ImageUtils.fixUrl(item.iconUrl))
            // The arrow appears only when there is a description to expand.
            item.description?.let {
                arrowButton.show()
                subtitle.text = it
            } ?: let {
                arrowButton.hide()
            }

            updateStateExpanded(item.isExpanded)

            arrowButton.setOnClickListener {
                updateStateExpanded(subtitle.visibility != View.VISIBLE)
            }
        }
    }

    /**
     * Collapsed hides the subtitle and sets the arrow to 0 degrees; expanded shows the subtitle
     * and turns the arrow 180 degrees to point the other way.
     */
    private fun updateStateExpanded(isExpanded: Boolean) {
        if (!isExpanded) {
            binding.subtitle.hide()
            binding.arrowButton.rotation = 0.0f
        } else {
            binding.subtitle.show()
            binding.arrowButton.rotation = 180.0f
        }
    }

    private fun getFormatData(dateStr: String): String {
        // This minimum-value timestamp means no date, so it formats to an empty string.
        if (dateStr == "0001-01-01T00:00:00") {
            return ""
        }
        val pattern = "yyyy-MM-dd'T'HH:mm:ss"
        // Parses in the device locale and re-emits the parts as dd/MM/yyyy - HH:mm; a string not
        // matching the pattern makes parse throw ParseException.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val date = format.parse(dateStr)

        val dd = DateFormat.format("dd", date) as String
        val mm = DateFormat.format("MM", date) as String
        val yy = DateFormat.format("yyyy", date) as String
        val time = DateFormat.format("HH:mm", date) as String

        return "$dd/$mm/$yy - $time"
    }

    companion object {
        fun create(parent: ViewGroup): StatusViewHolder {
            val binding = parent.inflateLayout(R.layout.viewholder_order_history_status)
            return StatusViewHolder(ViewholderOrderHistoryStatusBinding.bind(binding))
        }
    }
}
