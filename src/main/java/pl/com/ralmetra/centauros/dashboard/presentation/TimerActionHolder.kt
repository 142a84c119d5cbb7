/*
 * Binds one timer action button to its TextView. The label is underlined like a link and tinted
 * with the item's color unless told not to. A tap passes the item's url and text to onLinkClick.
 */
package pl.com.ralmetra.centauros.dashboard.presentation

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardTimerActionBinding

class TimerActionHolder(
    val binding: HolderDashboardTimerActionBinding,
    val onLinkClick: ((String, String) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TimerDashboardElement.ActionButton, ignoreTextColor: Boolean) {
        val content = SpannableString(item.text)
        // The span runs from 0 to content.length, so the whole label is underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.text.text = content
        if (!ignoreTextColor) {
            binding.text.setTextColor(item.color.saveParseColor())
        }
        binding.text.setOnClickListener {
            // If no callback was given, a tap does nothing.
            onLinkClick?.invoke(item.url, item.text)
        }
    }
}
