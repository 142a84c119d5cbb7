/*
 * Drives the voice search screen under Robolectric: the microphone permission is granted before
 * the activity is built, the speech recognizer's shadow is then fed a recognition result, and the
 * test checks that the next started screen is the catalogue and that it carries a FilterContainer
 * whose search holds the spoken phrase.
 */
package pl.com.ralmetra.centauros.searchV6

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen

/** Voice search: with the microphone allowed, the spoken phrase opens the catalogue searching for it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoiceSearchActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun spokenPhraseSearchesTheCatalogue() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before setup, so the activity already holds it when it is
        // created; VoiceSearchLaterPermissionTest covers the opposite order.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = Robolectric.buildActivity(VoiceSearchActivity::class.java, VoiceSearchActivity.prepareIntent(app)).setup().get()
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("krem nawilżający")) }
        // The test takes the newest recognizer to be the activity's, and triggerOnResults hands it
        // the bundle as a finished recognition.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)

        val opened = nextStartedScreen(clock = true)
        assertEquals(CatalogV6Activity::class.java.name, opened.component!!.className)
        // The extra's key is not pinned: every extra is read, and single() fails unless exactly
        // one of them is a FilterContainer.
        val filter = opened.extras!!.keySet().map { opened.extras!!.get(it) }.filterIsInstance<FilterContainer>().single()
        assertEquals("krem nawilżający", filter.search)
    }
}
