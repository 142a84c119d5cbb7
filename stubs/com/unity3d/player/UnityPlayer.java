// Stand-in for the Unity player library (com.unity3d.player, a whole engine no registry serves).
// It renders nothing: its view is an empty FrameLayout, messages sent to the engine are logged and
// dropped, and it remembers the activity that hosts it as the real player does.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer {

    public static Activity currentActivity;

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

    public void resume() {}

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
    }
}
