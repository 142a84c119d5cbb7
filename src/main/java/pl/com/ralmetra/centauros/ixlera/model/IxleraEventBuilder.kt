package pl.com.ralmetra.centauros.ixlera.model

import com.ixlera.sdk.event.Event
import com.ixlera.sdk.event.TrackerParams

/**
 * Both methods must use one builder so extension setters reach the built event.
 */
interface IxleraEventBuilder {
    fun build(): Event
    fun getParamsBuilder(): TrackerParams.Builder
}
