/*
 * Shows the user's own races in a RecyclerView. ListAdapter diffs each submitted list of
 * RalmetraRunRace with the callback below, inflates one row binding per view holder, and bind
 * fills that row's text views from a single race.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderRossmanRunMyResultBinding
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunRace

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RalmetraRunRace>() {
    override fun areItemsTheSame(oldItem: RalmetraRunRace, newItem: RalmetraRunRace): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: RalmetraRunRace, newItem: RalmetraRunRace): Boolean {
	    // Data-class equality compares every field, so a change to any value of a race counts as
	    // new content.
	    return oldItem == newItem
    }
}

class RalmetraRunMyRunsAdapter : ListAdapter<RalmetraRunRace, RalmetraRunMyRunsAdapter.RalmetraRunResultViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RalmetraRunResultViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = HolderRossmanRunMyResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RalmetraRunResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RalmetraRunResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class RalmetraRunResultViewHolder(val binding: HolderRossmanRunMyResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RalmetraRunRace) {
            binding.timeText.text = item.time
            binding.distanceText.text = item.distance
            // kcal and speed are shown in Kotlin's default text form, so a speed of 10.0 shows as
            // "10.0".
            binding.kcalText.text = item.kcal.toString()
            binding.speedText.text = item.speed.toString()
	        // A test race gives "BIEG TRENINGOWY | " followed by item.date, and any other race
	        // gives "BIEG GŁÓWNY | " followed by the date.
	        binding.title.text = "${if (item.testRace) "BIEG TRENINGOWY"  else "BIEG GŁÓWNY"} | ${item.date}"
        }
    }
}
