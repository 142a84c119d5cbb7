/*
 * Binds one player row of the ranking list. Positions 1 to 3 get a medal image in place of the
 * number, and later positions show the number with a trailing dot. The row whose position equals
 * the current player's is drawn in bold. Every branch sets both place views and all four
 * typefaces, so a recycled holder carries nothing over from its previous row.
 */
package pl.com.ralmetra.centauros.gtp.viewHolders

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderGtpRankingPersonRowBinding
import pl.com.ralmetra.centauros.gtp.model.GtpPlayerRankingInfo

class GtpRankingPersonRowViewHolder(val binding: ViewholderGtpRankingPersonRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(player: GtpPlayerRankingInfo, currentPlayer: GtpPlayerRankingInfo?) {
        with(binding) {
            name.text = player.playerName
            avgTime.text = player.playerAverageTime
            points.text = player.playerPoints
            // Position 4 shows "4."; positions 1 to 3 take the medal branch below.
            if (player.playerPosition > 3) {
                placeNumber.show()
                placeNumberIv.hide()
                placeNumber.text = "${player.playerPosition}."
            } else {
                // A position of 0 or below also lands in this branch and gets a null image, so no
                // medal is drawn.
                placeNumberIv.setImageDrawable(
                    when (player.playerPosition) {
                        1 -> ContextCompat.getDrawable(root.context, R.drawable.gtp_ranking_first_place_medal)
                        2 -> ContextCompat.getDrawable(root.context, R.drawable.gtp_ranking_second_place_medal)
                        3 -> ContextCompat.getDrawable(root.context, R.drawable.gtp_ranking_third_place_medal)
                        else -> null
                    }
                )
                placeNumber.invisible()
                placeNumberIv.show()
            }
            // Rows are matched by position, not by name; a null currentPlayer leaves every row at
            // normal weight.
            if (currentPlayer != null && player.playerPosition == currentPlayer.playerPosition) {
                name.setTypeface(null, Typeface.BOLD)
                avgTime.setTypeface(null, Typeface.BOLD)
                points.setTypeface(null, Typeface.BOLD)
                placeNumber.setTypeface(null, Typeface.BOLD)
            } else {
                name.setTypeface(null, Typeface.NORMAL)
                avgTime.setTypeface(null, Typeface.NORMAL)
                points.setTypeface(null, Typeface.NORMAL)
                placeNumber.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

}
