/*
 * Signs a user in through the app's own flow, then reads the CUX SDK's private identity queue by
 * reflection. It checks that the queued event carries the user's id and email.
 */
package io.cux.analytics_sdk

import io.cux.analytics_sdk.customevents.EventsHandler
import io.cux.analytics_sdk.sender.IdentityPayload
import io.cux.analytics_sdk.sender.SenderImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.host.signIn

/**
 * The analytics SDK as the app uses it: after a sign-in the app's LoginWorker hands the user to CUX
 * (setUserProperties); with no CUX socket here the identity waits in the SDK's queue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class CuxSignInIdentityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun signedInUserIsHandedToCuxAsItsIdentity() {
        // The returned helper supplies the userId that the identity event must match.
        val loginHelper = signIn()

        val identities = identityQueue()
        // Waiting on hasEvents keeps the check from depending on the identity being queued already
        // when signIn returns.
        waitFor { identities.hasEvents() }
        // popEvent removes the event, and the !! fails the test if none was there.
        val identity = identities.popEvent()!!
        assertEquals(loginHelper.userId.toString(), identity.data["userId"])
        // The email sits in a nested map under "payload", not at the top level of data.
        assertEquals("anna@example.com", (identity.data["payload"] as Map<*, *>)["email"])
    }

    @Suppress("UNCHECKED_CAST")
    private fun identityQueue(): EventsHandler<IdentityPayload> {
        // Both fields are private and reached by name, so renaming either breaks this test only at
        // run time. CuxAnalytics itself is passed as the instance to read from.
        val callbacks = CuxAnalytics::class.java.getDeclaredField("activityLifecycleCallbacks")
            .apply { isAccessible = true }.get(CuxAnalytics) as CuxActivityLifeCycleCallbacks
        return SenderImpl::class.java.getDeclaredField("identityEventsHandler")
            .apply { isAccessible = true }.get(callbacks.sender) as EventsHandler<IdentityPayload>
    }
}
