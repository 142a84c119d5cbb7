/*
 * Lists race results in a RecyclerView, one row per RalmetraRunResult with name, time, distance
 * and number. When a view holder is created, it measures its time, distance and number columns
 * against fixed sample texts and locks those widths, so the columns line up across rows. bind then
 * overwrites the texts with each item's values, so the header labels set while sizing are replaced
 * as soon as bind runs.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderRossmanRunResultBinding
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResult

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RalmetraRunResult>() {
    override fun areItemsTheSame(oldItem: RalmetraRunResult, newItem: RalmetraRunResult): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: RalmetraRunResult, newItem: RalmetraRunResult): Boolean {
	    return oldItem == newItem
    }
}

class RalmetraRunResultAdapter : ListAdapter<RalmetraRunResult, RalmetraRunResultAdapter.RalmetraRunResultViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RalmetraRunResultViewHolder {
        val binding = HolderRossmanRunResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RalmetraRunResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RalmetraRunResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class RalmetraRunResultViewHolder(val binding: HolderRossmanRunResultBinding) : RecyclerView.ViewHolder(binding.root) {

	    init {
		    // This runs once per holder and before any bind, so the widths come from the samples
		    // and not from the first item bound.
		    calculateSize(binding)
	    }

        fun bind(item: RalmetraRunResult) {
            binding.nameText.text = item.name
            binding.timeText.text = item.time
            binding.distanceText.text = item.distance
            // The number goes into ageText, the column sized for a six-digit sample.
            binding.ageText.text = item.number
        }

	    // Sizes the columns to fit sample values, then shows the header labels
	    private fun calculateSize(resultsHeader: HolderRossmanRunResultBinding) {
		    resultsHeader.timeText.text = "00:28:45"
		    // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the natural width of the
		    // sample text including padding.
		    resultsHeader.timeText.measure(0, 0)
		    val timeTextWidth = resultsHeader.timeText.measuredWidth
		    resultsHeader.timeText.text = "Czas"
		    resultsHeader.distanceText.text = "Dystans"
		    // The distance column uses its own label "Dystans" as the sizing sample.
		    resultsHeader.distanceText.measure(0, 0)
		    val distanceTextWidth = resultsHeader.distanceText.measuredWidth
		    resultsHeader.ageText.text = "123456"
		    resultsHeader.ageText.measure(0, 0)
		    val ageTextWidth = resultsHeader.ageText.measuredWidth
		    resultsHeader.ageText.text = "Numer"
		    // The widths are applied only after all three measurements, so no fixed width can
		    // affect a later measurement.
		    resultsHeader.timeText.width = timeTextWidth
		    resultsHeader.distanceText.width = distanceTextWidth
		    resultsHeader.ageText.width = ageTextWidth
	    }
    }
}
