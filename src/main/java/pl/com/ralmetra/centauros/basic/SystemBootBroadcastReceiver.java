/*
 * On each broadcast it receives, logs the intent's action at error level under the
 * SystemBootBroadcast tag, then asks BleJobService to schedule its job.
 */
package pl.com.ralmetra.centauros.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.ble.BleJobService;

public class SystemBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("SystemBootBroadcast", intent.getAction());
        BleJobService.scheduleJob(context);
    }
}
