package pl.com.ralmetra.centauros.ixlera.model

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

/**
 * build and paramsBuilder must use one builder so extension setters reach the built event.
 */
interface IxleraEventBuilder {
    fun build(): Event
    val paramsBuilder: TrackerParams.Builder
}
