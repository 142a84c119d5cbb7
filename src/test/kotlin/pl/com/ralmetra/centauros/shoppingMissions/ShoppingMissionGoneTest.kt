package pl.com.ralmetra.centauros.shoppingMissions

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.databinding.ActivityShoppingMissionDetailsBinding
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/** A mission the shop no longer offers (an old link) ends its loading: the screen says so instead of spinning on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class ShoppingMissionGoneTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aMissionNoLongerOffered() {
        signIn()
        val screen = Robolectric.buildActivity(ShoppingMissionDetailsActivity::class.java,
            ShoppingMissionDetailsActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "misja-zakonczona")).setup().get()
        val progress = (screen.binding as ActivityShoppingMissionDetailsBinding).missionMainProgress
        // Any visibility other than VISIBLE passes, so both GONE and INVISIBLE count as the
        // loading having ended.
        waitFor { progress.visibility != View.VISIBLE }
    }
}
