/*
 * Adds Hilt injection to a generic RalmetraBaseActivityV6Binding activity. The constructor
 * registers a context-available listener that runs inject, which casts the lazily created
 * component to TakeAndGoPersonalPaymentActivityComponent. After super.onCreate, the
 * SavedStateHandleHolder is fetched from the same ActivityComponentManager. onDestroy clears it.
 * ViewModels come from an activity factory built around the superclass one.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TakeAndGoPersonalPaymentActivity<VM extends BaseViewModel, Binding extends z3.a_2> extends RalmetraBaseActivityV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless initSavedStateHandleHolder found a GeneratedComponentManager application.
     */
    private SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so the unlocked read in componentManager sees only a fully built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here means injection needs no explicit call from subclasses. The injected flag
     * still stops a second run.
     */
    Hilt_TakeAndGoPersonalPaymentActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Inject as soon as a context becomes available.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TakeAndGoPersonalPaymentActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a GeneratedComponentManager, savedStateHolder stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            this.savedStateHolder = componentManager().getSavedStateHandleHolder();
            // Extras are filled in only when the holder reports itself invalid; otherwise the
            // holder is left as it is.
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking so the manager is created only once.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Called at most once, under componentLock, from componentManager.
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
        // Passes the superclass factory as the delegate of the returned activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a failed injection is not repeated.
            this.injected = true;
            ((TakeAndGoPersonalPaymentActivityComponent) generatedComponent()).inject((TakeAndGoPersonalPaymentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the component manager and the default creation extras are
        // requested only once the base activity is created.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared after the base onDestroy, and only if one was stored.
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
