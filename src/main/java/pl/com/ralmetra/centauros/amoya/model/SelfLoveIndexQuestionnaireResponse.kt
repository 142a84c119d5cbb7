/*
 * Wraps the questionnaire's question list with a total count and a reminder flag, and parcels it
 * by nesting each question's own parcel format. writeToParcel and createFromParcel must agree on
 * order: list size, then every question, then totalQuestions, then the flag.
 */
package pl.com.ralmetra.centauros.amoya.model

import android.os.Parcel
import android.os.Parcelable

data class SelfLoveIndexQuestionnaireResponse(
    val questions: List<SelfLoveIndexQuestion>,
    val totalQuestions: Int,
    val isSelfLoveIndexReminderAvailable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The size prefix tells the reader how many question records follow; for two questions
            // the parcel holds 2, then both records in list order.
            writeInt(questions.size)
            questions.forEach { it.writeToParcel(dest, flags) }
            writeInt(totalQuestions)
            writeInt(if (isSelfLoveIndexReminderAvailable) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfLoveIndexQuestionnaireResponse> =
            object : Parcelable.Creator<SelfLoveIndexQuestionnaireResponse> {
                override fun createFromParcel(parcel: Parcel): SelfLoveIndexQuestionnaireResponse {
                    val listSize = parcel.readInt()
                    val list = ArrayList<SelfLoveIndexQuestion>(listSize)
                    // Each question is read from the current shared parcel position, so the loop
                    // must consume exactly listSize records before totalQuestions is read.
                    repeat(listSize) { list.add(SelfLoveIndexQuestion.CREATOR.createFromParcel(parcel)) }
                    val totalQuestions = parcel.readInt()
                    val isSelfLoveIndexReminderAvailable = parcel.readInt() != 0
                    return SelfLoveIndexQuestionnaireResponse(
                        questions = list,
                        totalQuestions = totalQuestions,
                        isSelfLoveIndexReminderAvailable = isSelfLoveIndexReminderAvailable
                    )
                }

                override fun newArray(size: Int): Array<SelfLoveIndexQuestionnaireResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
