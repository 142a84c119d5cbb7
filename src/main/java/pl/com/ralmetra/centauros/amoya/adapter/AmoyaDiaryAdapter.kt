/*
 * Lists diary notes. ListAdapter diffs each submission through DIFF, and VH.bind turns a note's
 * creation timestamp into a date chip, fills in the mood, title and snippet, and sends clicks to
 * onNoteClicked. The chip label comes from comparing calendar days in the device's time zone, and
 * buildChip makes only the label prefix bold.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.databinding.ViewholderAmoyaDiaryBinding

class AmoyaDiaryAdapter(
    private val onNoteClicked: (AmoyaNoteResponse) -> Unit
) : ListAdapter<AmoyaNoteResponse, AmoyaDiaryAdapter.VH>(DIFF) {

    private companion object {
        /**
         * Two items are the same when their ids match. Their contents match only when equals says
         * so, and any difference makes the row rebind.
         */
        val DIFF = object : DiffUtil.ItemCallback<AmoyaNoteResponse>() {
            override fun areItemsTheSame(o1: AmoyaNoteResponse, o2: AmoyaNoteResponse) = o1.id == o2.id
            override fun areContentsTheSame(o1: AmoyaNoteResponse, o2: AmoyaNoteResponse) = o1 == o2
        }
    }

    inner class VH(private val vb: ViewholderAmoyaDiaryBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: AmoyaNoteResponse) = with(vb) {
            val instant = Instant.parse(item.metadata?.createdAt)
            val zdt = instant.atZone(ZoneId.systemDefault())
            // data + chip
            val daysAgo = java.time.Duration.between(zdt.toLocalDate().atStartOfDay(), LocalDate.now().atStartOfDay()).toDays().toInt()
            // Other days use the pattern d MMMM, which gives the day without padding and the full
            // month name in the default locale.
            chipDate.text = when (daysAgo) {
                0 -> buildChip("Dziś", zdt.toLocalTime())
                1 -> buildChip("Wczoraj", zdt.toLocalTime())
                else -> buildChip(zdt.toLocalDate()
                    .format(DateTimeFormatter.ofPattern("d MMMM")), zdt.toLocalTime())
            }
            tvMood.text = item.emotion
            tvTitle.text = item.title
            tvSnippet.text = item.content
            // Each visibility is set in both branches because a recycled holder would otherwise
            // keep the previous note's state. The additionalData block is hidden only when both
            // the title and the content are null or empty.
            if(item.content.isNullOrEmpty()) tvSnippet.visibility = View.GONE else tvSnippet.visibility = View.VISIBLE
            if(item.title.isNullOrEmpty()) tvTitle.visibility = View.GONE else tvTitle.visibility = View.VISIBLE
            if(item.content.isNullOrEmpty() && item.title.isNullOrEmpty()) additionalData.visibility = View.GONE else additionalData.visibility = View.VISIBLE
            if (!item.emotion.isNullOrEmpty()) tvMood.visibility = View.VISIBLE else tvMood.visibility = View.GONE
            root.setOnClickListener { onNoteClicked(item) }
        }
        private fun buildChip(prefix: String, time: LocalTime): CharSequence {
            val spannable = SpannableStringBuilder()
            // Kotlin evaluates arguments left to right, so the start is the length before the
            // prefix is appended and the end is the length after it. With INCLUSIVE_EXCLUSIVE, the
            // space and time appended later stay regular, which gives a bold Dziś followed by
            // 14:05.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                spannable.length, spannable.append(prefix).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.append(" ")
            spannable.append(time.format(DateTimeFormatter.ofPattern("HH:mm")))
            // Returns an immutable copy of the built text.
            return SpannedString(spannable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ViewholderAmoyaDiaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))
}
