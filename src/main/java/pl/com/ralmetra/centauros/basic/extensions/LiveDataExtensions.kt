/*
 * Provides lifecycle-bound observe helpers and a wrapper that drops the first value.
 * observeNotNull asserts each value with !!, so a null value throws, while observeEvent hands the
 * callback to EventObserver.
 */
package pl.com.ralmetra.centauros.basic.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import pl.com.ralmetra.centauros.utils.Event
import pl.com.ralmetra.centauros.utils.EventObserver

fun <T> LiveData<T>.observeNotNull(
    owner: LifecycleOwner,
    observer: (data: T) -> Unit
) =
    observe(owner, Observer { observer.invoke(it!!) })

fun <T> LiveData<Event<T>>.observeEvent(
    owner: LifecycleOwner,
    observer: (data: T) -> Unit,
) =
    observe(owner, EventObserver { observer.invoke(it!!) })

fun <T> LiveData<T>.ignoreFirst(): MutableLiveData<T> {
    val result = MediatorLiveData<T>()
    // This flag is shared with the source callback: the first delivery is swallowed, which is
    // often the source's current value, and every later one is copied into result.
    var first = true

    result.addSource(this) {
        if (first) {
            first = false
            return@addSource
        }

        result.value = it
    }

    return result
}
