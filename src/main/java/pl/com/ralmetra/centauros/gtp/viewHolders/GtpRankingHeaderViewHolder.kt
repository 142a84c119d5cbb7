/*
 * Binds the header row of a ranking list: the player count, a plural label for that count, an HTML
 * explanation text and, when present, the ranking start date. Taps on the explanation text go to
 * the listener passed in the constructor. The holder keeps no state beyond its binding and that
 * listener.
 */
package pl.com.ralmetra.centauros.gtp.viewHolders

import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderGtpRankingHeaderBinding
import pl.com.ralmetra.centauros.gtp.model.GtpRankingResponse

class GtpRankingHeaderViewHolder(val howRankingWorkListener : () -> Any,val binding: ViewholderGtpRankingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(gtPDashboardElement: GtPDashboardElement, ranking: GtpRankingResponse) {
        with(binding) {
            numberOfPeople.text = getFormattedNumber(ranking.playersCount)
            // getQuantityText picks the plural form for playersCount, so the label agrees with the
            // number shown above it.
            textBottom.text = root.resources.getQuantityText(R.plurals.gtp_places, ranking.playersCount)
            howCalculateRanking.setHtmlText(root.resources.getString(R.string.gtp_ranking_how_calculate_text))
            // When startDate is null, rankingDate is not touched and keeps whatever text it
            // already holds.
            gtPDashboardElement.startDate?.let { startDate ->
                rankingDate.text = root.resources.getString(R.string.gtp_ranking_date, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(startDate) )
            }
            howCalculateRanking.setHtmlText(root.resources.getString(R.string.gtp_ranking_how_calculate_text))
            // The listener's return value is ignored; only the call matters.
            binding.howCalculateRanking.setOnClickListener {
                howRankingWorkListener.invoke()
            }
        }
    }

    /**
     * Groups digits in threes with a space, so 1234567 becomes "1 234 567" and 950 stays "950";
     * the other symbols come from the default locale.
     */
    private fun getFormattedNumber(numberOfPeople: Int): String {
        val symbols = DecimalFormatSymbols()
        symbols.groupingSeparator = ' '
        return DecimalFormat("###,###", symbols).format(numberOfPeople)
    }
}
