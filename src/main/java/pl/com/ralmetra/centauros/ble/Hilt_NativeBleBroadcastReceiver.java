package pl.com.ralmetra.centauros.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Only NativeBleBroadcastReceiver may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_NativeBleBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    // The fields are set on the first broadcast, before the receiver handles it.
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((NativeBleBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNativeBleBroadcastReceiver(UnsafeCasts.<NativeBleBroadcastReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
