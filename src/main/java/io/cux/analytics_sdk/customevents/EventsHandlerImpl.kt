package io.cux.analytics_sdk.customevents

import io.cux.analytics_sdk.logger.CuxLog
import java.util.LinkedList

/**
 * default max queue size for [EventsHandlerImpl]
 */
private const val MAX_QUEUE_SIZE = 49

/**
 * Default implementation of events queue
 */
class EventsHandlerImpl<T>(
    private val logger: CuxLog,
    private val maxQueueSize: Int = MAX_QUEUE_SIZE,
) : EventsHandler<T> {

    /**
     * LinkedList is used as a FIFO: add appends at the tail and poll removes the head, the oldest
     * event.
     */
    private val queue = LinkedList<T>()

    /**
     * Trimming runs before the add, so older events are dropped ahead of the new one.
     */
    override fun saveEvent(payload: T) {
        trimQueue()
        queue.add(payload)
    }

    override fun hasEvents(): Boolean = queue.isNotEmpty()

    override fun popEvent(): T = queue.poll()

    override fun queueSize(): Int = queue.size

    /**
     * Takes the oldest event from the queue and removes it (0 index = oldest event)
     */
    private fun trimQueue() {
        if (queue.size < maxQueueSize) {
            return
        }
        val eventsToRemove = queue.size - maxQueueSize + 1
        repeat(eventsToRemove) {
            queue.poll()
        }
    }
}
