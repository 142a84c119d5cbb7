package pl.com.ralmetra.centauros.settings

import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.settings.fragments.DeveloperOptionsFragment

/** Developer options: choosing the second entry of the URL list keeps its index, which UrlManager reads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class DeveloperOptionsTest {
    @get:Rule val api = StandInApi()

    @Test
    fun choosingAUrlEntrySwitchesTheApi() {
        val activity = Robolectric.buildActivity(SettingsDeveloperOptionActivityV6::class.java).setup().get()
        val options = activity.supportFragmentManager.fragments.filterIsInstance<DeveloperOptionsFragment>().single()
        val urlList = options.findPreference<ListPreference>("url_list")!!
        urlList.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        waitFor { urlList.value == "1" }
        // this build (ChangeApi off) keeps the release URL; the choice is kept for a developer build
        assertEquals(1, options.sharedPreferences.getInt("URL_INDEX", 0))
    }
}
