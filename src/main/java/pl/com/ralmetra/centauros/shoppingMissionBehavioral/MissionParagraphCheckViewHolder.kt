/*
 * Shows the text of a checked mission paragraph row. The create step inflates the check layout
 * against the parent and wraps it in its binding. The adapter calls bind with a CheckedHolder each
 * time the row is reused, replacing the text shown.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderMissionParagraphCheckBinding

class MissionParagraphCheckViewHolder(
    private val binding: ViewholderMissionParagraphCheckBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(paragraphText: MissionParagraphAdapter.CheckedHolder) {
        binding.parapraghText.text = paragraphText.text
    }

    companion object {

        fun create(parent: ViewGroup): MissionParagraphCheckViewHolder {
            val binding = ViewholderMissionParagraphCheckBinding.bind(
                parent.inflateLayout(R.layout.viewholder_mission_paragraph_check)
            )
            return MissionParagraphCheckViewHolder(binding)
        }
    }
}
