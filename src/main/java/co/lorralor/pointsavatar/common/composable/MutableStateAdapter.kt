/*
 * Presents a read-only State and a setter callback as one MutableState, with reads taken from the
 * State and writes passed to the callback.
 */
package co.lorralor.pointsavatar.common.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class MutableStateAdapter<T>(private val state: State<T>, private val mutate: (t: T) -> Unit) :
    MutableState<T> {
    override var value: T
        get() = state.value
        set(value) { mutate(value) }

    override fun component1(): T { return value }
    /**
     * The returned setter goes through the value property, so it also calls mutate.
     */
    override fun component2(): (T) -> Unit { return { value = it } }
}
