package pl.com.ralmetra.centauros.payment;

import an.b_2;
import an.c_2;
import an.e_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

/**
 * Injection is tied to context availability, so injected fields must not be used in the
 * constructor.
 */
public abstract class Hilt_PaymentTypeActivityV6<VM extends BaseViewModel>
        extends RalmetraBaseActivityV6<VM> implements c_2 {
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_PaymentTypeActivityV6() {
        // The listener is registered before any context exists, so inject() runs when the
        // activity's context becomes available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new c.b_2() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public b_2 componentManager() {
        return lazyComponentManager();
    }

    public final a_2 lazyComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock makes creation happen at most once.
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
     * Subclasses may override this. It runs at most once, under the lock.
     */
    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass instead of replacing it.
        return xm.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The context listener and any direct call share this flag, so members are injected only
        // once.
        if (!injected) {
            injected = true;
            ((PaymentTypeActivityV6_GeneratedInjector) generatedComponent())
                    .injectPaymentTypeActivityV6(
                            (PaymentTypeActivityV6) e_2.a(this));
        }
    }
}
