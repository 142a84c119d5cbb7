package pl.com.ralmetra.centauros.basic.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of a v5 server reply: the typed payload in data, beside the errors of a failed call.
 */
open class BaseServerResponseV5<T> {
    @field:SerializedName("data")
    var data: T? = null
}
