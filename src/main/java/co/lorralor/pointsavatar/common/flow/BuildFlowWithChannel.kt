package co.lorralor.pointsavatar.common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * A flow of what [block] sends into the channel it is given; the flow ends once that channel is
 * closed and everything [block] started in its scope has finished. [block]'s scope is the flow's
 * own, so what it starts after it has returned (from a flow it collects) still runs.
 */
fun <T> buildFlowWithChannel(block: suspend CoroutineScope.(Channel<T>) -> Unit): Flow<T> = channelFlow {
    val channel = Channel<T>(Channel.UNLIMITED)
    launch { this@channelFlow.block(channel) }
    for (item in channel) send(item)
}
