/*
 * Shows notification entries backed by a mutable list from the caller, which the adapter reads and
 * changes directly. Each holder attaches its click, long-click and toggle listeners once, and each
 * listener finds its item by bindingAdapterPosition when it fires. The toggle writes enabled back
 * into the list, and currentNotifications returns that same list. setData replaces the list
 * contents and redraws all rows, and isOnboarding picks the row background colour.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.time.format.DateTimeFormatter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.model.AmoyaNotification
import pl.com.ralmetra.centauros.databinding.AmoyaNotificationViewholderBinding

class AmoyaNotificationAdapter(
    private val items:MutableList<AmoyaNotification>,
    private val onEdit: (AmoyaNotification) -> Unit,
    private val onDelete: (AmoyaNotification) -> Unit,
    private val isOnboarding: Boolean = false
) : RecyclerView.Adapter<AmoyaNotificationAdapter.Holder>() {

    /* ───────────────────────────  ViewHolder  ─────────────────────────── */

    inner class Holder(private val vb: AmoyaNotificationViewholderBinding)
        : RecyclerView.ViewHolder(vb.root) {

        init {
            vb.changeBtn.setOnClickListener {
                // The position is read when the click happens rather than captured in bind.
                // NO_POSITION is skipped because the row may be in the middle of removal or not
                // yet laid out.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onEdit(items[pos])
            }

            vb.root.setOnLongClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onDelete(items[pos])
                // Returning true consumes the long press, so it does not also count as a click.
                true
            }

            vb.toggle.setOnCheckedChangeListener { _, isChecked ->
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    items[pos].enabled = isChecked
                }
            }
        }

        fun bind(item: AmoyaNotification) = with(vb) {
            label.text   = item.label
            time.text    = item.time
            toggle.isChecked = item.enabled

            Glide.with(itemView).load(item.icon).into(icon)

            tintBackground(isOnboarding)
        }

        private fun tintBackground(isOnboarding: Boolean) {
            val ctx = vb.root.context

            // Onboarding rows use the elevation colour, and all other rows use base_50.
            val colorRes = if (isOnboarding) {
                pl.com.ralmetra.centauros.R.color.base_00_elevation
            } else {
                pl.com.ralmetra.centauros.R.color.base_50
            }

            val color = ContextCompat.getColor(ctx, colorRes)

            // The cast needs the root background to be a GradientDrawable, and any other drawable
            // throws ClassCastException.
            val bg = vb.root.background as GradientDrawable
            bg.setColor(color)
        }
    }

    private val formatter = DateTimeFormatter.ofPattern("HH:mm")

    /* ───────────────────────  RecyclerView methods  ─────────────────────── */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            AmoyaNotificationViewholderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) =
        holder.bind(items[position])

    fun setData(newData: List<AmoyaNotification>) {
        items.clear()
        items.addAll(newData)
        // Every row is rebound, because no diff is computed between the old and new contents.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so it includes changes made with the toggles.
     */
    fun currentNotifications(): List<AmoyaNotification> = items
}
