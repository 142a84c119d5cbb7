/*
 * Immutable value carrying a processed survey's id, name, type, shop number and processing state.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.model

data class CustomerSatisfactionInboxResponse(

    val processedState: Int,

    val processedSurveyId: String,

    val shopNumber: Int,

    val surveyName: String,

    val surveyType: String,
)
