package pl.com.ralmetra.centauros.amoya

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.nextStartedScreen
import pl.com.ralmetra.centauros.host.signIn

/**
 * The mood journal's link (the intent its deep link opens): Amoya's home opens the emotion picker for a signed-in user,
 * without asking her to sign in. (A class of its own: the app starts once per JVM.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AmoyaHomeMoodLinkTest {
    @get:Rule val api = StandInApi()

    @Test
    fun moodLinkOpensThePickerForASignedInUserWithoutAskingHerToSignIn() {
        signIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = Robolectric.buildActivity(AmoyaHomeActivity::class.java, AmoyaHomeActivity.newIntent(app, openMood = true)).setup().get()

        val pickerIntent = nextStartedScreen(clock = true)
        assertEquals(AmoyaEmotionsActivity::class.java.name, pickerIntent.component!!.className)
        assertEquals(listOf("Radość", "Smutek"), pickerIntent.getParcelableArrayListExtra<Emotion>("emotions")!!.map { it.name })
        home.supportFragmentManager.executePendingTransactions()
        assertNull(home.supportFragmentManager.findFragmentByTag("LoginRequiredBottomDialog"))
    }
}
