/*
 * Sets up Hilt injection for FilterActivityV6. The constructor registers a context listener that
 * calls inject(), which gets the activity component from an ActivityComponentManager created on
 * first use and passes the activity to its FilterActivityV6Injector. Once super.onCreate returns,
 * the manager's SavedStateHandleHolder is stored and later cleared in onDestroy. The view-model
 * factory is routed through Hilt's activity factory.
 */
package pl.com.ralmetra.centauros.filterV6;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_FilterActivityV6<VM extends BaseViewModel, Binding extends ViewBinding> extends RalmetraBaseActivityV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
    /**
     * Left null when the application is not a Hilt component manager, so onDestroy clears it only
     * if it was set.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that a manager built under the lock is fully visible to threads that skip the
     * lock.
     */
    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Stops a second context callback from injecting the activity again.
     */
    private boolean injected = false;

    // Injection runs as soon as the activity has a context.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Package-private, so only classes in this package can subclass it; the listener is registered
     * at construction, before any context exists.
     */
    Hilt_FilterActivityV6() {
        super();
        _initHiltInternal();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Default creation extras are given only to a holder that reports itself invalid; a
            // valid holder is left unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check keeps it to a single instance.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FilterActivityV6Injector) generatedComponent()).injectFilterActivityV6(((FilterActivityV6) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
