/*
 * Adds dependency injection to the pending-payment activity. A listener added in the constructor
 * calls inject() once the context is available. inject() casts the component from
 * componentManager() to the injector interface and injects this activity once. onCreate takes a
 * SavedStateHandleHolder from the lazily built ActivityComponentManager and fills in its extras
 * when needed; onDestroy clears it.
 */
package pl.com.ralmetra.centauros.orderPayment.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_OrderPaymentPendingActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in componentManager() sees either null or a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Non-null only between onCreate and onDestroy, and only under a component-managing
     * application.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The first inject() call sets this flag; any later call returns without injecting again.
     */
    private boolean injected = false;

    Hilt_OrderPaymentPendingActivity() {
        // Registered in the constructor, before the context exists, so the injection callback
        // cannot be missed.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Outside a GeneratedComponentManager application the holder stays null, and onDestroy then has nothing to
        // clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder lacks creation extras, so the activity's default extras are
                // supplied before view models use them.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerHolder == null) {
            // The lock is taken only while no manager exists; the inner check prevents a second
            // manager when two threads race.
            synchronized (componentManagerLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    protected ActivityComponentManager createComponentManager() {
        // Called at most once per instance from componentManager().
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderPaymentPendingActivityInjector) generatedComponent()).injectOrderPaymentPendingActivity(
                    ((OrderPaymentPendingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when getApplication() is available for the holder check.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after the superclass's own onDestroy has finished.
        super.onDestroy();
        if (savedStateHandleHolder != null){
            savedStateHandleHolder.clear();
        }
    }
}
