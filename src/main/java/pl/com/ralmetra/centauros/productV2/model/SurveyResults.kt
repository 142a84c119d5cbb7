/*
 * Carries answers together with colour, header-text and picture fields for showing survey results.
 */
package pl.com.ralmetra.centauros.productV2.model

/**
 * Every property defaults to null, so SurveyResults() with no arguments is valid.
 */
data class SurveyResults(
        val answers: List<Answer>? = null,
        val backgroundColor: String? = null,
        val backgroundResultsColor: String? = null,
        val backgroundSecondColor: String? = null,
        val headerText: String? = null,
        val pictureUrl: String? = null,
        val textResultsValueColor: String? = null,
        val textsOnBackgroundColor: String? = null
)
