/*
 * Joins two strings with a single space and returns a SpannableString in which only the second
 * string is bold.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

class BehavioralUtils {

    companion object {

        fun getBoldedSecondText(firstText:String, secondText: String): SpannableString {
            val text = "$firstText $secondText"
            val spanStr = SpannableString(text)
            // Skips the joining space: for "Ends in" and "3 days" the bold span runs from index 8
            // to 14, the end of the text.
            val startBold = firstText.length + 1
            val endBold = startBold + secondText.length
            spanStr.setSpan(StyleSpan(Typeface.BOLD), startBold, endBold, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanStr
        }

    }

}
