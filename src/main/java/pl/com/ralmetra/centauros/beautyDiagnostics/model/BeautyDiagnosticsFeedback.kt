/*
 * Mutable holder of feedback answers, a completion flag and an optional survey id.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

import java.util.ArrayList

data class BeautyDiagnosticsFeedback(
    var answers: ArrayList<FeedbackAnswer> = ArrayList(),
    var isComplete: Boolean = false,
    var userSurveyId: String? = null
)
