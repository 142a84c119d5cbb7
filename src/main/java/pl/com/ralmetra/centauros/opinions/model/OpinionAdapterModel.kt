/*
 * Carries one row of the opinions list (survey results, a total count or one review), with
 * opinionHolderType choosing its kind.
 */
package pl.com.ralmetra.centauros.opinions.model

import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.premiereProgram.model.ProductReview
import pl.com.ralmetra.centauros.productV2.model.SurveyResults

class OpinionAdapterModel(
        var surveyResults: SurveyResults? = null,
        var totalCount: Int = 0,
        var productReview: ProductReview? =null,
        var opinionHolderType: OpinionHolderType)
    : BaseHolder {

    /**
     * The enum ordinal is the view type, so reordering OpinionHolderType changes these numbers.
     */
    override val viewType = opinionHolderType.ordinal

    override fun areContentsSame(newItem: Any): Boolean = false
}
