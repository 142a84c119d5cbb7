package pl.com.ralmetra.centauros.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Only BarcodeWidget may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_BarcodeWidget extends AppWidgetProvider {
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    // The fields are set on the first broadcast, before the widget handles it.
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((BarcodeWidget_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBarcodeWidget(UnsafeCasts.<BarcodeWidget>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
