package pl.com.ralmetra.centauros.ble;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Periodic job that starts the low-power native BLE scan again (NativeBleUtils); its matches reach
 * NativeBleBroadcastReceiver. Scheduled at boot (SystemBootBroadcastReceiver) and at app start
 * (BeaconInitializer); scheduling again replaces the job with the same id.
 */
public class BleJobService extends JobService {

    private static final int JOB_ID = 4242;

    public static void scheduleJob(Context context) {
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, BleJobService.class))
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .build();
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(jobInfo);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        new NativeBleUtils(this).startScan();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
