/*
 * Injects an activity's members. A listener registered in the constructor calls inject once a
 * context is available. inject then reaches the component through an ActivityComponentManager that
 * is created on first use and reused. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package pl.com.ralmetra.centauros.payment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;



import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_PaymentTypeActivityV6<VM extends BaseViewModel>
        extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile with a double null check under componentManagerLock, so at most one manager is
     * created per activity even under concurrent first calls.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps the injector to a single run if the listener or a subclass calls inject again.
     */
    private boolean injected = false;

    Hilt_PaymentTypeActivityV6() {
        // Injection is deferred to the context callback because the component cannot be reached
        // before the activity has a context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Overridable, but generatedComponent goes through the final lazyComponentManager, so an
     * override here does not change what inject uses.
     */
    public ActivityComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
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
     * Subclasses may override this hook to supply another manager; lazyComponentManager calls it
     * at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that the returned factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PaymentTypeActivityV6_GeneratedInjector) generatedComponent())
                    .injectPaymentTypeActivityV6(
                            (PaymentTypeActivityV6) UnsafeCasts.unsafeCast(this));
        }
    }
}
