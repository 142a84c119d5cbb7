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
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen

/**
 * Voice search with the microphone refused at the start and allowed later in the phone's settings: back on the
 * screen, a tap on the button starts listening, and the spoken phrase opens the catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class VoiceSearchLaterPermissionTest {
    @get:Rule val api = StandInApi()

    @Test
    fun microphoneAllowedLaterListensOnTap() {
        val app = RuntimeEnvironment.getApplication()
        val voice = Robolectric.buildActivity(VoiceSearchActivity::class.java, VoiceSearchActivity.prepareIntent(app)).setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        voice.binding.speechStartFab.performClick()

        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("szampon")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        assertEquals(CatalogV6Activity::class.java.name, nextStartedScreen(clock = true).component!!.className)
    }
}
