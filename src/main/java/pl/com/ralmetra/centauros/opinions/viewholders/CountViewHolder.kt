/*
 * Shows the total review count as a text label in the opinions list.
 */
package pl.com.ralmetra.centauros.opinions.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.databinding.HolderOpinionCountBinding

class CountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding by lazy { HolderOpinionCountBinding.bind(itemView) }

    fun bind(totalCount: Int) {
        // Three count-prefixed labels are passed, and FormatUtils.odmiana picks which one to show
        // for totalCount.
        binding.fragmentOpinionCount.text = FormatUtils.odmiana(totalCount, "$totalCount OPINIA", "$totalCount OPINIE", "$totalCount OPINII")
    }
}
