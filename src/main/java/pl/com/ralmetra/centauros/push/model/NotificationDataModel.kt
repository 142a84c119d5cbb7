/*
 * Holds push notification fields under Gson key names and can rebuild them from an Android Bundle
 * using the same keys; two id fields whose keys differ only by case are merged into
 * NotificationAdditionalParams, with the capitalised key taking priority.
 */
package pl.com.ralmetra.centauros.push.model

import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.com.ralmetra.centauros.notifications.model.NotificationAdditionalParams

data class NotificationDataModel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("contentTitle") val title: String? = null,
    @SerializedName("BigPicture") val bigPicture: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("badge") val badge: Int = 0,
    @SerializedName("activity") val targetActivity: Int = 0,
    @SerializedName("Ids") private val ids1: String? = null,
    @SerializedName("ids") private val ids2: String? = null
) : Serializable {

    /**
     * A new NotificationAdditionalParams is built on every read, and it gets null when neither id
     * key was set.
     */
    val additionalParams: NotificationAdditionalParams
        get() {
            return NotificationAdditionalParams(
                ids1 ?: ids2
            )
        }

    companion object {
        /**
         * Bundle.getInt returns 0 for a missing key, which matches the constructor defaults for
         * badge and activity; a missing string key gives null.
         */
        fun fromBundle(bundle: Bundle): NotificationDataModel {
            return NotificationDataModel(
                message = bundle.getString("message"),
                title = bundle.getString("contentTitle"),
                bigPicture = bundle.getString("BigPicture"),
                tag = bundle.getString("tag"),
                badge = bundle.getInt("badge"),
                targetActivity = bundle.getInt("activity"),
                ids1 = bundle.getString("Ids"),
                ids2 = bundle.getString("ids")
            )
        }
    }
}
