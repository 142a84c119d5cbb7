/*
 * Wraps a value so getContentIfNotHandled hands it out once and then returns null, while
 * peekContent always returns it.
 */
package pl.com.ralmetra.centauros.utils

class Event<T>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
