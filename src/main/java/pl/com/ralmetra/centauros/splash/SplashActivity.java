/*
 * Shows the splash screen, prepares app state and moves on to the dashboard after a fixed delay.
 * onCreate injects the dependencies, fills in a default app version and starts the session.
 * onStart schedules the timed jump and onStop cancels it, so the jump only fires while the splash
 * is visible. Each onResume reruns the startup checks: when Google Play services are available it
 * requests a Firebase token, stores it and starts the registration service, and it also starts the
 * login service. openDashboard, reached by the timer or by the splash fragment, starts the
 * dashboard and finishes this activity.
 */
package pl.com.ralmetra.centauros.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.helpers.ConnectionHelper;
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper;
import pl.com.ralmetra.centauros.basic.helpers.SessionHelper;
import pl.com.ralmetra.centauros.basic.helpers.SetHelper;
import pl.com.ralmetra.centauros.basic.l.AnalyticsParams;
import pl.com.ralmetra.centauros.basic.l.FavoriteListItem;
import pl.com.ralmetra.centauros.basic.s.ActivityCallbacks;
import pl.com.ralmetra.centauros.basic.u.AppSettings;
import pl.com.ralmetra.centauros.basic.u.DeviceInfo;
import pl.com.ralmetra.centauros.basic.utils.Logger;
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao;
import pl.com.ralmetra.centauros.basic.x.WebApiViewProvider;
import pl.com.ralmetra.centauros.content.model.Content;
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardIntentFactory;
import pl.com.ralmetra.centauros.product.model.Product;
import pl.com.ralmetra.centauros.productV2.model.SliderProduct;
import pl.com.ralmetra.centauros.profile.LoginService;
import pl.com.ralmetra.centauros.push.NotificationChannelCreator;
import pl.com.ralmetra.centauros.push.SendRegIdService;

public class SplashActivity extends AppCompatActivity implements WebApiViewProvider, ActivityCallbacks {

    /**
     * These fields are filled by the component injection in onCreate and are null until then, so
     * nothing may use them earlier.
     */
    DeviceInfo deviceInfo;
    AppSettings appSettings;
    SessionHelper sessionHelper;
    ConnectionHelper connectionHelper;
    ContentDao contentDao;
    EmployeeDao employeeDao;
    SettingsHelper settingsHelper;

    SetHelper syncHelper;

    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Injection must come before the version check and startSession, which read appSettings
        // and sessionHelper.
        CentaurosApp.get(getApplicationContext()).getComponent().inject(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new NotificationChannelCreator(this);
        }

        // A stored version is kept; the literal is only written when none has been saved yet.
        if (appSettings.getAppVersion() == null) appSettings.setAppVersion("3.06.13");

        startSession();

    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch keeps that from crashing teardown.
        try {
            unregisterReceiver(gcmReceiver);
        } catch(Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Drops the pending jump, so a splash that was left, closed with Back or finished opens no
        // dashboard. onStart posts it again when the splash comes back.
        navigationHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so token registration and the login service start again each
        // time the splash returns to the foreground.
        checkStartup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(gcmReceiver, new IntentFilter("gcmTokenRegistered"));
        registerReceiver(gcmReceiver, new IntentFilter("GCM_TOKEN_ERROR"));
        // Each onStart posts a new delayed jump to the dashboard and drops one still pending.
        // onStop cancels it.
        scheduleNavigation();
    }

    private final BroadcastReceiver gcmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // not used
        }
    };

    private void checkStartup() {
        // This logs the token stored by an earlier registration, before this pass requests a new
        // one; string concatenation turns a missing token into the text null.
        Logger.log("gcmToken", ""+appSettings.getGcmToken());
        if (checkPlayServices()) {
            registerFirebaseToken();
        }

        try {
            startService(new Intent(this, LoginService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        connectionHelper.isConnected();
    }

    /**
     * Returns true only when Play services report SUCCESS. A problem the user can fix shows
     * Google's error dialog, passing 9000 as its request code; any other result logs the device as
     * unsupported and finishes the activity. Both failure paths return false, so checkStartup then
     * skips the token request.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                try {
                    googleAPI.getErrorDialog(this, result, 9000).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Logger.log("checkPlayServices", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }


    private void startSession() {
        sessionHelper.init();
    }

    /**
     * One handler serves both scheduleNavigation and onStop, so removeCallbacksAndMessages(null)
     * on it drops every pending jump at once.
     */
    private final Handler navigationHandler = new Handler();

    private void scheduleNavigation() {
        // The Handler uses the looper of the thread that created the activity, the main thread.
        // The delay is 2000 ms.
        navigationHandler.removeCallbacksAndMessages(null);
        navigationHandler.postDelayed(this::openDashboard, 2000L);
    }

    /**
     * Requests the Firebase instance id asynchronously; the listener runs later, when the task
     * completes. If the check on the finished task fails, the exception is logged and nothing is
     * stored. Otherwise the token is saved in appSettings first and SendRegIdService is started
     * after. Exceptions from the setup calls and from starting the service are printed and
     * dropped.
     */
    private void registerFirebaseToken() {
        try {
            com.google.firebase.c_2.m(this);
            FirebaseMessaging.getInstance().i(true);

            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.o()) {
                        h2.a.a.j(task.getException(), "gcm getInstanceId failed");
                        return;
                    }
                    // Get new Instance ID token
                    String gcmToken = task.getResult().getToken();
                    h2.a.a.i("gcm token " + gcmToken);
                    appSettings.setGcmToken(gcmToken);

                    try {
                        startService(SendRegIdService.createIntent(getApplicationContext()));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called by the timer and by SplashFragment. After finish, Back from the dashboard does not
     * return here, and the resulting onStop drops a still pending timed jump.
     */
    public void openDashboard() {
        startActivity(DashboardIntentFactory.createIntent(this));
        finish();
    }

    @Override
    public View snackBarBaseView() {
        // findViewById returns null when the current layout has no view with this id.
        return findViewById(R.id.splash_base_view);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * This and the remaining callbacks have empty bodies, so progress, error-dialog and navigation
     * requests made through these interfaces have no effect on the splash.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void setErrorDialog(DialogFragment errorDialogFragment) {

    }

    @Override
    public void openProductDetail(Product product) {

    }

    @Override
    public void startProductAvailabilityActivity(int productId) {

    }

    @Override
    public void startContentActivity(Content content) {

    }

    @Override
    public void startYouTubeActivity(String videoId) {

    }

    @Override
    public void onClickAddToFavorite(SliderProduct sliderProduct, List<SliderProduct> sliderProducts, FavoriteListItem favoriteListItem, AnalyticsParams analyticsParams) {

    }
}
