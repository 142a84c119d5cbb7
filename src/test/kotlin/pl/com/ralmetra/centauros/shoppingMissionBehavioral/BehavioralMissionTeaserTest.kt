/*
 * Builds a CouponExhaustedActivity only as the context for a BehavioralMissionTeaserView. The
 * view's home repository is swapped for a delegate that records calls to refreshHomeList. Then a
 * mission parsed from JSON, whose teaser and mission starts have both passed, is set on the view.
 * The test passes once the recorded flag turns true, which waitFor polls because the refresh is a
 * suspend call.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.coupon.CouponExhaustedActivity
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.BehavioralMissionTeaserView
import java.util.concurrent.atomic.AtomicBoolean

/** A mission's teaser whose start has already passed, shown for the first time: the home list is refreshed at once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BehavioralMissionTeaserTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aStartedMissionsTeaserRefreshesTheHomeList() {
        // The activity is used only as the view's context.
        val activity = Robolectric.buildActivity(CouponExhaustedActivity::class.java,
            CouponExhaustedActivity.prepareIntent(ApplicationProvider.getApplicationContext(), "")).setup().get()
        val teaser = BehavioralMissionTeaserView(activity)
        // AtomicBoolean because the override may run on a different thread from the waiting test.
        val refreshed = AtomicBoolean()
        val home = teaser.dashboardHomeRepositoryCoroutines
        // Kotlin's by delegation forwards every member to the real repository except
        // refreshHomeList, which only records the call, so the test sees the refresh without the
        // repository performing it.
        teaser.dashboardHomeRepositoryCoroutines = object : DashboardHomeRepositoryCoroutines by home {
            override suspend fun refreshHomeList() = refreshed.set(true)
        }
        // Gson maps the JSON onto BehavioralMission; only missionId, startDate and the teaser's
        // start date and headline are given, and the teaser starts before the mission does.
        val mission = Gson().fromJson("""{"missionId":"misja-b2","startDate":"2025-01-01T00:00:00Z",
            "missionTeaser":{"teaserStartDate":"2024-12-01T00:00:00Z","teaserLayout":{"headline":"Już wkrótce"}}}""", BehavioralMission::class.java)
        teaser.setView(mission)
        waitFor { refreshed.get() }
    }
}
