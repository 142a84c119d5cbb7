/*
 * Runs a block against a channel in a new coroutine of this scope and closes the channel when that
 * coroutine ends for any reason.
 */
@file:JvmName("FriendsListPagingSourceKt")

package co.lorralor.pointsavatar.friends.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Disposing the returned handle only removes the close callback; it does not cancel the coroutine.
 */
fun <T> CoroutineScope.produce(
    channel: Channel<T>,
    block: suspend (Channel<T>) -> Unit
): DisposableHandle {
    return launch(coroutineContext) {
        block(channel)
    }.invokeOnCompletion { cause: Throwable? ->
        channel.close()
    }
}
