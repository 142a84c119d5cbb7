/*
 * Exposes MutableLiveData to Compose as MutableState. Reads come from observeAsState. Writes use
 * postValue, so a written value appears in the state only after LiveData delivers it on the main
 * thread.
 */
package co.lorralor.pointsavatar.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import java.io.IOException

@Composable
fun <T> MutableLiveData<T?>.observeOptionalAsMutableState(optional: T? = value): MutableState<T?> {
    val state = observeAsState(optional)
    val liveData = this
    // Keyed on the LiveData, so the same setter lambda is kept until the receiver changes.
    val set: (T?) -> Unit = remember(this) {{ t: T? ->
        liveData.postValue(t)
    }}
    return MutableStateAdapter(state, set)
}

/**
 * Throws IOException when no initial value is passed and the LiveData currently holds null.
 */
@Composable
fun <T> MutableLiveData<T>.observeAsMutableState(
        optional: T = value ?: throw IOException("MutableLiveData.observeAsMutableState accepts non optionals")): MutableState<T> {
    val state = observeAsState(optional)
    val liveData = this
    val set: (T) -> Unit = remember(this) {{ t: T ->
        liveData.postValue(t)
    }}
    return MutableStateAdapter(state, set)
}
