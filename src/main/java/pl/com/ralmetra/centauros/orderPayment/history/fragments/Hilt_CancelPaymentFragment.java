/*
 * Connects CancelPaymentFragment to Hilt. On attach it wraps the host context in one bound to this
 * fragment, then injects the fragment once through a component that componentManager builds on
 * first use. getContext and the layout inflater hand out these wrapped contexts. View models
 * requested without an explicit factory use a factory that combines Hilt's factory with the base
 * class's. Reattaching to a different activity fails the state check in onAttach(Activity).
 */
package pl.com.ralmetra.centauros.orderPayment.history.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

/**
 * Only CancelPaymentFragment may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_CancelPaymentFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Read from the FragmentGetContextFix flag when the wrapper is built. If true, getContext
     * keeps returning the old wrapper after super.getContext() turns null on detach. If false, it
     * returns null then.
     */
    private boolean hasRetainedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    /**
     * Together with the null check in initializeComponentContext, this makes a second onAttach,
     * through either overload, leave the wrapper and the injected members as they are.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasRetainedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasRetainedContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((CancelPaymentFragment_GeneratedInjector) generatedComponent()).injectCancelPaymentFragment(UnsafeCasts.<CancelPaymentFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the base inflater around a new wrapper, so views inflated for this
        // fragment get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // A retained fragment must not be attached to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initializeComponentContext, which would keep the old wrapper. On first
        // attach componentContext is null and the check passes. On a later attach the wrapper's
        // activity must be this one, or the check fails with the message below.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
