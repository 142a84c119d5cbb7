/*
 * Turns a flow into a MutableStateFlow that starts at initialValue and then takes each upstream
 * emission, collected in the given scope.
 */
package co.lorralor.pointsavatar.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.mutableStateIn(scope: CoroutineScope, initialValue: T): MutableStateFlow<T> {
    val mutableStateFlow = MutableStateFlow(initialValue)
    // Collection runs until the scope is cancelled, so a value set by a caller is replaced by the
    // next upstream emission.
    scope.launch { collect(mutableStateFlow) }
    return mutableStateFlow
}
