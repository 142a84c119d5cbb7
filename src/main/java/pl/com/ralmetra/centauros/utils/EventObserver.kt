package pl.com.ralmetra.centauros.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] of [Event]s that runs [onEventUnhandledContent] only for an event whose content
 * has not been handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
