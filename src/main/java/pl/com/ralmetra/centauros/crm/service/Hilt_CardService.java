/*
 * Injects CardService, an NFC host card emulation service built on HostApduService. onCreate runs
 * inject, and inject obtains the service component from a ServiceComponentManager that is built
 * the first time it is needed. It casts that component to the CardService injector. A flag keeps
 * injection to a single run.
 */
package pl.com.ralmetra.centauros.crm.service;

import android.nfc.cardemulation.HostApduService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Only CardService may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_CardService extends HostApduService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager created under the lock is seen complete by threads reading it
     * without the lock.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so calling inject again has no effect.
     */
    private boolean injected = false;

    Hilt_CardService() {
        super();
    }

    // The fields are set before the service does any work.
    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    /**
     * Double-checked locking: the first caller builds the manager, and every later caller gets
     * that same instance.
     */
    public final ServiceComponentManager componentManager() {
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
     * Protected so that a subclass can swap the manager. componentManager invokes it only once.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The cast holds only when this instance is a CardService.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CardService_GeneratedInjector) generatedComponent()).injectCardService(UnsafeCasts.<CardService>unsafeCast(this));
        }
    }
}
