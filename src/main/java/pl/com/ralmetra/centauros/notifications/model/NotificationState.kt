/*
 * Notification states, read by Gson from "New", "Read" and "UnRead" into the matching constants.
 */
package pl.com.ralmetra.centauros.notifications.model

import com.google.gson.annotations.SerializedName

enum class NotificationState {
    @SerializedName("New")
    NEW,

    @SerializedName("Read")
    READ,

    /**
     * Gson matches this name exactly, including its capital R.
     */
    @SerializedName("UnRead")
    UNREAD
}
