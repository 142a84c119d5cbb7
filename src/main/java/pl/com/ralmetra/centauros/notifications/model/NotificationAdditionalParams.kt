/*
 * Wraps an optional raw parameter string and reads it as text or as an integer. A null value falls
 * back to "0", and an unparsable value falls back to 0.
 */
package pl.com.ralmetra.centauros.notifications.model

import java.io.Serializable

data class NotificationAdditionalParams(val params: String?) : Serializable {

    val paramString: String
        get() = params ?: "0"

    val paramInt: Int
        get() {
            try {
                // "12" gives 12, while "abc" or " 7" throw and end at 0.
                return paramString.toInt()
            } catch (e: NumberFormatException) {
                // ignored
            }
            return 0
        }

    /**
     * The literal "null" also counts as empty, as does "0".
     */
    fun isParamStringNotEmpty(): Boolean = params != null && paramString.isNotBlank() && paramString != "0" && paramString != "null"

    fun isParamIntNotEmpty(): Boolean = params != null && paramInt != 0
}
