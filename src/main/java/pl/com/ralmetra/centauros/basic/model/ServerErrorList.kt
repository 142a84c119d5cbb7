/*
 * Error list that Gson reads from the errors key, with the annotation placed on the backing field.
 */
package pl.com.ralmetra.centauros.basic.model

import com.google.gson.annotations.SerializedName

class ServerErrorList(
    @field:SerializedName("errors")
    val errors: ArrayList<ServerError>
)
