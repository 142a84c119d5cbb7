/*
 * Intent that carries a success flag and a message as extras under the POSITIVE and MESSAGE keys.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Intent

class ResultIntent(positive: Boolean, message: String) : Intent() {

    companion object {
        const val POSITIVE = "POSITIVE"
        const val MESSAGE = "MESSAGE"
    }

    init {
        putExtra(POSITIVE, positive)
        putExtra(MESSAGE, message)
    }
}
