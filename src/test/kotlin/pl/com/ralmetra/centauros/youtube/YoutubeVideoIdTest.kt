package pl.com.ralmetra.centauros.youtube

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The video player's rule for the film it loads: the 11-character id from each form of a YouTube address, none from others. */
class YoutubeVideoIdTest {
    @Test
    fun videoIdFromEachAddressForm() {
        assertEquals("dQw4w9WgXcQ", YoutubeActivity.getYoutubeIdFromUrl("https://www.youtube.com/watch?v=dQw4w9WgXcQ"))
        assertEquals("dQw4w9WgXcQ", YoutubeActivity.getYoutubeIdFromUrl("https://youtu.be/dQw4w9WgXcQ?t=42"))
        assertEquals("dQw4w9WgXcQ", YoutubeActivity.getYoutubeIdFromUrl("https://www.youtube.com/embed/dQw4w9WgXcQ"))
        assertNull(YoutubeActivity.getYoutubeIdFromUrl("https://www.shop.example/filmy/krem.mp4"))
    }
}
