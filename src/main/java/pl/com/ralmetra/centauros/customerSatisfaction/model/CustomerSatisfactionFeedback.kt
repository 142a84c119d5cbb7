/*
 * Mutable feedback answers together with a completion flag and an optional user survey id.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class CustomerSatisfactionFeedback (
    var answers : ArrayList<FeedbackAnswer> = ArrayList(),
    var isComplete : Boolean = false,
    var userSurveyId : String? = null
)
