package pl.com.ralmetra.centauros.beatyAcademy

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.runUntil
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** The beauty academy: for a signed-in club member it opens the academy's page, telling it who the member is. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BeautyAcademyActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun memberGetsTheAcademyPage() {
        val user = signIn()
        // waitFor blocks until isCrm turns true, so the screen is built only for a member.
        waitFor { user.isCrm }
        val academy = Robolectric.buildActivity(BeautyAcademyActivity::class.java, BeautyAcademyActivity.prepareIntent(RuntimeEnvironment.getApplication())).setup().get()
        val page = shadowOf(academy.findViewById<WebView>(R.id.webView)!!)
        // lastLoadedUrl stays null until the view loads a page, so runUntil keeps the looper
        // turning until that happens.
        runUntil { page.lastLoadedUrl != null }
        assertEquals("https://www.promocjeunilever.pl/aktywacja3859225", page.lastLoadedUrl)
        assertEquals(user.userId.toString(), page.lastAdditionalHttpHeaders["rossId"])
    }
}
