/*
 * Connects MyFirebaseMessagingService to Hilt. onCreate injects the service's fields from the
 * service component before letting the Firebase base class start. The service component manager is
 * created lazily on first use, and generatedComponent and inject then reuse it.
 */
package pl.com.ralmetra.centauros.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Only MyFirebaseMessagingService may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked check in componentManager also sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject do its work once per instance, however often onCreate or inject is called.
     */
    private boolean injected = false;

    Hilt_MyFirebaseMessagingService() {
        super();
    }

    // The fields are set before the service does any work.
    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked lazy creation: the lock is taken only while the manager is missing, and
        // the re-check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this; componentManager calls it only while the field is still null.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so a reentrant call during injection does
            // nothing.
            injected = true;
            ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
        }
    }
}
