/*
 * Immutable question record holding its answers, display text, type string, background image URL
 * and parent id; every field is required.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

data class Question (
    val additionalInformation: String,
    val answers: List<Answer>,
    val backgroundImageUrl: String,
    val parentId: Int,
    val questionId: Int,
    val questionType: String,
    val text: String
)
