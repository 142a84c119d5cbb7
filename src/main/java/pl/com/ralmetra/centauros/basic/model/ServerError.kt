package pl.com.ralmetra.centauros.basic.model

import com.google.gson.annotations.SerializedName

/**
 * One error of a server reply: its numeric id and the message to show.
 */
data class ServerError(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("message")
    val message: String?
)
