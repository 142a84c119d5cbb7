// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves).
// It renders nothing: its view is an empty FrameLayout, messages sent to the engine are logged, and
// it remembers the activity that hosts it as the real player does. Its game scene loads when the
// player first resumes and again when the app asks for a reload; once loaded, the game's script
// tells the app (UnitySharedHelpersClass.sendInfo), as the engine's build does.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass;

public class UnityPlayer {

    public static Activity currentActivity;

    /** How long the game's scene takes to load, on the app's clock (an engine's cold start on a phone takes seconds). */
    private static final long SCENE_LOAD_MILLIS = 5000;

    private boolean sceneStarted;

    private final FrameLayout frameLayout;
    private final IUnityPlayerLifecycleEvents lifecycleEvents;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        this.frameLayout = new FrameLayout(context);
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) currentActivity = (Activity) context;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }

    public void pause() {}

    public void resume() {
        if (!sceneStarted) loadScene();
        sceneStarted = true;
    }

    public void destroy() {
        if (currentActivity == frameLayout.getContext()) currentActivity = null;
        if (lifecycleEvents != null) lifecycleEvents.onUnityPlayerQuitted();
    }

    public void newIntent(Intent intent) {}

    public void configurationChanged(Configuration newConfig) {}

    public void windowFocusChanged(boolean hasFocus) {}

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void addPermissionRequest(PermissionRequest request) {}

    public void permissionResponse(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}

    public static void UnitySendMessage(String gameObject, String methodName, String parameter) {
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + methodName + "(" + parameter + ")");
        if (methodName.equals("RequestGameSceneReload")) loadScene();
    }

    private static void loadScene() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> UnitySharedHelpersClass.sendInfo("GameSceneLoaded", "Done"), SCENE_LOAD_MILLIS);
    }
}
