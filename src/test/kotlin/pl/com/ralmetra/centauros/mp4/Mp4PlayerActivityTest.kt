/*
 * Starts Mp4PlayerActivity through its start helper from a plain caller activity. The player is
 * then built from the intent the caller started, so the film address travels in that intent's
 * extras. The test checks that the player's VideoView was given the same address.
 */
package pl.com.ralmetra.centauros.mp4

import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi

/** The film player: it plays the film that its caller names. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class Mp4PlayerActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun playsTheNamedFilm() {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Mp4PlayerActivity.start(caller, "http://www.shop.example/filmy/krem.mp4")
        // Building the player from the caller's started intent is what carries the film address
        // into it.
        val player = Robolectric.buildActivity(Mp4PlayerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The shadow keeps the URI set on the VideoView, which is compared with the address passed
        // in.
        assertEquals("http://www.shop.example/filmy/krem.mp4", shadowOf(player.findViewById<VideoView>(R.id.videoView)!!).videoURIString)
    }
}
