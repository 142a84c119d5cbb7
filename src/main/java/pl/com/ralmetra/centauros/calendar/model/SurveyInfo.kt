/*
 * Carries a survey's id and question between Android components by writing both strings to a
 * Parcel and reading them back in the same order.
 */
package pl.com.ralmetra.centauros.calendar.model

import android.os.Parcel
import android.os.Parcelable

data class SurveyInfo(val surveyId: String, val surveyQuestion: String) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them; a null string in the parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surveyId)
        parcel.writeString(surveyQuestion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveyInfo> {
        override fun createFromParcel(parcel: Parcel): SurveyInfo = SurveyInfo(parcel)

        override fun newArray(size: Int): Array<SurveyInfo?> = arrayOfNulls(size)
    }
}
