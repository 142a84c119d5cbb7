package co.lorralor.pointsavatar.friends.view

import android.os.Bundle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseEventsListener
import co.lorralor.pointsavatar.composeTexts
import co.lorralor.pointsavatar.enterAvatarModule
import co.lorralor.pointsavatar.skipGuidesAndOpenTab
import co.lorralor.pointsavatar.tapComposeText
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn

/**
 * Back on the friends tab (the ranking opened over it, then left with the back button), the player deletes their friend
 * from the list (the bin of the friend's row): the friend drops out of the list, and the module tells the app (its
 * analytics) of one deletion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class DeleteFriendFromListTest {
    @get:Rule val api = StandInApi()

    @Test
    fun backOnTheFriendsTabTheDeletionIsToldOnce() {
        api.overHttps()
        signIn("kasia@example.com", "Kasia123!")
        val screen = enterAvatarModule()
        val deletions = CopyOnWriteArrayList<Bundle>()
        val app = object : FirebaseEventsListener {
            override fun universalEventDataReceiver(eventName: String, firebaseEventData: Bundle) {
                if (eventName == "ryoung_friend_action" && firebaseEventData.getString("action_type") == "delete") deletions += firebaseEventData
            }
        }
        FirebaseDataTransfer.INSTANCE.addListener(app)
        screen.skipGuidesAndOpenTab(R.string.bottom_bar_friends)
        runUntil { "ola_b" in screen.composeTexts() }
        screen.tapComposeText(screen.getString(R.string.bottom_bar_rank))
        val friends = screen.getString(R.string.friends_your_friends_column)
        runUntil { screen.composeTexts().let { "kasia_gra" in it && friends !in it } } // the ranking, the friends list gone
        screen.onBackPressedDispatcher.onBackPressed()
        runUntil { screen.composeTexts().let { "ola_b" in it && "kasia_gra" !in it } } // the friends list again

        screen.tapComposeText("delete action")
        runUntil { deletions.isNotEmpty() && "ola_b" !in screen.composeTexts() }
        val later = System.currentTimeMillis() + 2000
        runUntil { System.currentTimeMillis() > later } // any further telling comes by now
        assertEquals(1, deletions.size)
        java.lang.ref.Reference.reachabilityFence(app) // the module holds its listener weakly
    }
}
