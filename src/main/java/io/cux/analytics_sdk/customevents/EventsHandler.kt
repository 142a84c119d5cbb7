package io.cux.analytics_sdk.customevents

/**
 * Events queue which stores events with limited capacity
 * it deletes the oldest event on overflow
 */
internal interface EventsHandler<T> {
    /**
     * adds the event to the queue
     *
     * @param payload the event to save
     */
    fun saveEvent(payload: T)

    /**
     * has any event in the queue
     *
     * @return true - if there is something in the queue, else false
     */
    fun hasEvents(): Boolean

    /**
     * takes event from the queue and removes it
     */
    fun popEvent(): T?

    /**
     * @return queue size
     */
    fun queueSize(): Int
}
