/*
 * Adds Hilt injection to the BaseFragmentVB payment finish fragment. A FragmentComponentManager is
 * created once under a lock and serves both generatedComponent and inject. getContext and the
 * layout inflater return wrappers that join the base context with this fragment. Attach order is
 * base onAttach, then the wrapper, then injection through
 * TakeAndGoPaymentFinishFragment_GeneratedInjector. ViewModel creation goes through a factory
 * built from this fragment.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TakeAndGoPaymentFinishFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * When true, the wrapper is still returned by getContext after the host context turns null.
     */
    private boolean baseContextAvailable;
    private boolean injected = false;
    /**
     * Volatile so that the unlocked read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Only the first call builds the wrapper, so that call needs a non-null super.getContext().
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only without a host context while the flag is false. Otherwise it returns
        // the wrapper, built on first use.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The check is repeated inside the lock, so two racing threads still create just
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate of the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes calls after the first, from either onAttach
     * overload, do nothing.
     */
    protected void inject() {
        if (!this.injected) {
            // The flag is raised before the injector call, so an exception here leaves the
            // fragment marked as injected.
            this.injected = true;
            ((TakeAndGoPaymentFinishFragment_GeneratedInjector) generatedComponent()).injectTakeAndGoPaymentFinishFragment(UnsafeCasts.<TakeAndGoPaymentFinishFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach must run first, or the wrapper would be built around a null context.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a wrapper context that carries this fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.componentContext;
        // Attaching to a different activity than the one in the stored wrapper makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
