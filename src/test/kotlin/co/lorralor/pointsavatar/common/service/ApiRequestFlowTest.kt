package co.lorralor.pointsavatar.common.service

import co.lorralor.pointsavatar.common.model.Resource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiRequestFlowTest {

    /**
     * A screen that started the user's data (which goes into a shared state, as DashboardDataProvider's userInfo) is
     * left while the server has not answered yet: its request is cancelled, and the state keeps what it had, not a
     * failure that no server gave.
     */
    @Test
    fun aRequestCancelledBeforeItsAnswerLeavesNoFailureInTheState() = runBlocking {
        val userInfo = MutableStateFlow<Resource<String>>(Resource.Loading())
        val waitingForTheAnswer = CompletableDeferred<Unit>()
        val request = launch {
            apiRequestEmitInto<String, String>(null, userInfo, { it }) {
                waitingForTheAnswer.complete(Unit)
                awaitCancellation()
            }
        }
        waitingForTheAnswer.await()
        request.cancelAndJoin()

        assertEquals(Resource.Loading(), userInfo.value)
    }
}
