/*
 * Injects the scan activity's dependencies once a Context exists. The constructor registers a
 * context-available listener that calls inject. inject asks the lazily built component manager for
 * the component and passes this activity to it. The default ViewModel factory is wrapped by Hilt's
 * activity factory, with the superclass factory as its fallback.
 */
package pl.com.ralmetra.centauros.takeAndGo.scannerqr.activity;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_RalmetraGoScanQRCodeActivity<VM extends BaseViewModel> extends
        RalmetraBaseActivityV6<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile, so a thread that reads it outside the lock sees either null or a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_RalmetraGoScanQRCodeActivity() {
        _initHiltInternal();
    }

    /**
     * Injection waits for this callback instead of running in the constructor, where the activity
     * has no Context yet.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first null check skips locking once the manager exists; the second, inside the lock,
        // stops two threads that both saw null from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * componentManager calls this at most once per instance, so an override's result is cached for
     * the activity's lifetime.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated callback returns at once; the cast
        // assumes this object is the concrete scan activity subclass.
        if (!injected) {
            injected = true;
            ((RalmetraGoScanQRCodeComponent) generatedComponent())
                    .injectRalmetraGoScanQRCodeActivity(
                            (RalmetraGoScanQRCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
