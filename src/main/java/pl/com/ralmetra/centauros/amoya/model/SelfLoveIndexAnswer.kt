/*
 * Pairs a question identifier with an integer answer value, without Parcelable support.
 */
package pl.com.ralmetra.centauros.amoya.model

data class SelfLoveIndexAnswer(
    val questionId: String,
    val value: Int,
)
