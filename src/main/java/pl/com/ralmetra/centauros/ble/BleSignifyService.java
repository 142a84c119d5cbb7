/*
 * Sends a signify request for each intent it handles. It reads the "id" string extra, wraps it in
 * a SignifyRequest and submits it through the injected BledDao. Network failures are logged, not
 * rethrown.
 */
package pl.com.ralmetra.centauros.ble;

import android.content.Intent;

import java.io.IOException;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;
import pl.com.ralmetra.centauros.ble.model.SignifyRequest;

import timber.log.Timber;

@AndroidEntryPoint
public class BleSignifyService extends Hilt_BleSignifyService {

    /**
     * Assigned by injection before onHandleIntent runs.
     */
    @Inject
    BledDao bledDao;

    public BleSignifyService() {
        super("BleSignifyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.e("StateForRegion", "BleSignifyService");

        // If the "id" extra is missing, getStringExtra returns null, and that null goes into the
        // request unchanged.
        SignifyRequest signifyRequest = new SignifyRequest(intent.getStringExtra("id"));

        try {

            // The value returned by execute() is not examined; only an IOException changes the
            // flow.
            bledDao.signify(signifyRequest).execute();

        } catch (IOException e) {
            Timber.w(e);
            Log.e("StateForRegion", "BleSignifyService " + e.getMessage());
        }


    }
}
