/*
 * Wires dependency injection into the order details activity. The constructor registers a listener
 * so that inject() runs when the activity's context becomes available. inject() gets its component
 * from componentManager(), which builds one ActivityComponentManager lazily under a lock. In
 * onCreate the same manager supplies a SavedStateHandleHolder, which onDestroy clears. View models
 * are created through Hilt's activity factory, which receives the superclass factory.
 */
package pl.com.ralmetra.centauros.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_OrderDetailsActivity<VM extends BaseViewModel>
        extends RalmetraBaseActivityV6<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check in componentManager()
     * also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call, so any further context-available callback injects nothing.
     */
    private boolean injected = false;

    /**
     * Lives from onCreate until onDestroy; the manager's holder is kept here so onDestroy can
     * clear the same object.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_OrderDetailsActivity() {
        // The listener is registered in the constructor because the context-available event is
        // dispatched later in the lifecycle, and a listener added after it fires would never
        // trigger injection.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                Hilt_OrderDetailsActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is fetched only when the application is a GeneratedComponentManager. Otherwise it stays null and
        // onDestroy skips clearing it.
        if (((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager))) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()){
                // An invalid holder has no creation extras yet, so it takes the activity's default
                // extras before any view model reads them.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Get the ActivityComponentManager to provide the Activity-level component.
     */
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two racing threads from each creating a manager.
        if (componentManagerHolder == null) {
            synchronized (componentManagerLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    /*
     * Create a new component manager for this Activity
     */
    protected ActivityComponentManager createComponentManager() {
        // componentManager() calls this at most once per instance, so an override decides which
        // manager the activity keeps.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt's factory can delegate to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this activity's dependencies once, when its context first becomes available.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection returns
            // immediately.
            injected = true;
            ((OrderDetailsActivity_GeneratedInjector) generatedComponent())
                    .injectOrderDetailsActivity(((OrderDetailsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, once the activity is attached to its application, which the
        // holder set-up checks.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after the superclass has finished its own destruction.
        super.onDestroy();
        // Clear the SavedStateHandle holder, if any
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
