/*
 * Builds the ranking list from two kinds of entries: a header carrying the dashboard element and
 * the whole ranking response, and one row per player. getItemViewType maps each entry to a view
 * type, and onCreateViewHolder inflates the matching binding. onBindViewHolder then casts the
 * holder back to fill it. The player stored by setCurrentPlayer is passed to every row bind, so
 * rows bound before that call receive null for it.
 */
package pl.com.ralmetra.centauros.gtp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderGtpRankingHeaderBinding
import pl.com.ralmetra.centauros.databinding.ViewholderGtpRankingPersonRowBinding
import pl.com.ralmetra.centauros.gtp.model.GtpPlayerRankingInfo
import pl.com.ralmetra.centauros.gtp.model.GtpRankingResponse
import pl.com.ralmetra.centauros.gtp.viewHolders.GtpRankingHeaderViewHolder
import pl.com.ralmetra.centauros.gtp.viewHolders.GtpRankingPersonRowViewHolder

internal class GtpRankingAdapter(private val howRankingWorkListener: () -> Any) :
    ListAdapter<GtpRankingAdapter.GtpRankingHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var _currentPlayer: GtpPlayerRankingInfo? = null

    sealed class GtpRankingHolder {
        class Ranking(val gtpPlayerRankingInfo: GtpPlayerRankingInfo) : GtpRankingHolder()
        class Header(
            val gtPDashboardElement: GtPDashboardElement,
            val ranking: GtpRankingResponse
        ) : GtpRankingHolder()
    }


    /**
     * View type 0 is the header, which also receives the listener for the how-ranking-works
     * action; view type 1 is a player row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> GtpRankingHeaderViewHolder(
                howRankingWorkListener,
                ViewholderGtpRankingHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            1 -> GtpRankingPersonRowViewHolder(
                ViewholderGtpRankingPersonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {

            }
        }
    }

    /**
     * These numbers must match those in onCreateViewHolder, because onBindViewHolder casts holders
     * by entry class and a mismatch throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is GtpRankingHolder.Ranking -> 1
            is GtpRankingHolder.Header -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = currentList[position]) {
            is GtpRankingHolder.Header -> {
                (holder as GtpRankingHeaderViewHolder).bind(
                    item.gtPDashboardElement,
                    item.ranking
                )
            }
            is GtpRankingHolder.Ranking -> (holder as GtpRankingPersonRowViewHolder).bind(
                item.gtpPlayerRankingInfo,
                _currentPlayer
            )
        }
    }

    fun setCurrentPlayer(player: GtpPlayerRankingInfo) {
        _currentPlayer = player
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GtpRankingAdapter.GtpRankingHolder>() {
    override fun areItemsTheSame(
        oldItem: GtpRankingAdapter.GtpRankingHolder,
        newItem: GtpRankingAdapter.GtpRankingHolder
    ): Boolean {
        // Player rows count as the same item when their playerPosition values match; any pair that
        // involves a header counts as the same item.
        return if (oldItem is GtpRankingAdapter.GtpRankingHolder.Ranking &&
            newItem is GtpRankingAdapter.GtpRankingHolder.Ranking
        ) {
            oldItem.gtpPlayerRankingInfo.playerPosition == newItem.gtpPlayerRankingInfo.playerPosition
        } else true
    }

    override fun areContentsTheSame(
        oldItem: GtpRankingAdapter.GtpRankingHolder,
        newItem: GtpRankingAdapter.GtpRankingHolder
    ): Boolean {
        // Both holder classes are plain classes, so == compares references. A newly built Ranking
        // for an unchanged player still reports changed content, and its row is rebound.
        return oldItem == newItem
    }
}
