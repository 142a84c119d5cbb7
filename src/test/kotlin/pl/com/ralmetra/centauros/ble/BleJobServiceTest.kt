/*
 * Delivers the boot-completed broadcast to SystemBootBroadcastReceiver twice. It then lists the
 * JobScheduler's pending jobs and keeps those whose service is BleJobService. Exactly one must
 * remain, with a 15-minute period.
 */
package pl.com.ralmetra.centauros.ble

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.basic.SystemBootBroadcastReceiver

/** After a reboot the phone's boot broadcast schedules the periodic beacon scan job, once, every 15 minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class BleJobServiceTest {
    @get:Rule val api = StandInApi()

    @Test
    fun bootSchedulesThePeriodicScan() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The second delivery checks that a repeated boot broadcast does not add a second job.
        repeat(2) { SystemBootBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED)) }

        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
            .filter { it.service.className == BleJobService::class.java.name }
        assertEquals(1, jobs.size)
        // intervalMillis is in milliseconds, so 15 minutes is compared as 900000.
        assertEquals(TimeUnit.MINUTES.toMillis(15), jobs[0].intervalMillis)
    }
}
