/*
 * Shows the text of a plain mission paragraph row. The create step inflates the paragraph layout
 * against the parent and wraps it in its binding. The adapter calls bind with a ParagraphHolder on
 * every reuse, and the new text replaces the old.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderMissionParagraphBinding

class MissionParagraphViewHolder(
    private val binding: ViewholderMissionParagraphBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(paragraphText: MissionParagraphAdapter.ParagraphHolder) {
        binding.parapraghText.text = paragraphText.text
    }

    companion object {

        fun create(parent: ViewGroup): MissionParagraphViewHolder {
            val binding = ViewholderMissionParagraphBinding.bind(
                parent.inflateLayout(R.layout.viewholder_mission_paragraph)
            )
            return MissionParagraphViewHolder(binding)
        }
    }
}
