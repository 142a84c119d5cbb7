/*
 * Builds the rows of an opinion list from three holder kinds: survey results, a total count, and
 * single reviews. The view type number is used as an index into OpinionHolderType.values(), both
 * when a holder is created and when it is bound. Rows come from listToShow in BaseAdapter and are
 * cast to OpinionAdapterModel, and which of its fields is read depends on the row's type.
 */
package pl.com.ralmetra.centauros.opinions.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.opinions.model.OpinionAdapterModel
import pl.com.ralmetra.centauros.opinions.model.OpinionHolderType
import pl.com.ralmetra.centauros.opinions.viewholders.CountViewHolder
import pl.com.ralmetra.centauros.opinions.viewholders.SurveyResultViewHolder
import pl.com.ralmetra.centauros.product.interfaces.ReviewActionListener

class OpinionAdapter(
    private val context: Context,
    private val reviewActionListener: ReviewActionListener
) : BaseAdapter() {

    /**
     * Handed to every OpinionViewHolder when it is created, so a holder keeps the value it got
     * then, even after it is recycled.
     */
    private var hideThumbUp: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be a valid ordinal of OpinionHolderType, or the array lookup throws
        // ArrayIndexOutOfBoundsException.
        return when (OpinionHolderType.values()[viewType]) {
            OpinionHolderType.SURVEY_RESULT -> SurveyResultViewHolder(
                parent.inflateLayout(
                    R.layout.holder_opinion_survey_result
                )
            )
            OpinionHolderType.COUNT -> CountViewHolder(
                parent.inflateLayout(
                    R.layout.holder_opinion_count
                )
            )
            OpinionHolderType.OPINION -> OpinionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_opinion, parent, false),
                hideThumbUp, context, reviewActionListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if a row in listToShow is not an OpinionAdapterModel.
        val item = listToShow[position] as OpinionAdapterModel

        // The same ordinal lookup as creation, so the holder cast in each branch matches the
        // holder built for that type.
        when (OpinionHolderType.values()[getItemViewType(position)]) {
            // When surveyResults or productReview is null, bind is skipped and the holder keeps
            // whatever it last showed.
            OpinionHolderType.SURVEY_RESULT -> item.surveyResults?.let {
                (holder as SurveyResultViewHolder).bind(it)
            }
            OpinionHolderType.COUNT -> (holder as CountViewHolder).bind(item.totalCount)
            OpinionHolderType.OPINION -> item.productReview?.let {
                (holder as OpinionViewHolder).bindOpinionView(it)
            }


        }
    }

}
