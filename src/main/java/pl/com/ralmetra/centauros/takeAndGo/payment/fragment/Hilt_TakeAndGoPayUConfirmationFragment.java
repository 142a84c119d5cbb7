/*
 * Adds Hilt injection to the BaseFragmentVB payment confirmation fragment. The fragment holds its
 * own FragmentComponentManager, created lazily under a lock, and generatedComponent and inject
 * both read it. getContext and the inflater return wrappers pairing the base context with this
 * fragment. Each onAttach overload first calls the base onAttach, then builds the wrapper, then
 * injects. The injection path casts the component to
 * TakeAndGoPayUConfirmationFragment_GeneratedInjector, and ViewModels come from a factory tied to
 * this fragment.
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

public abstract class Hilt_TakeAndGoPayUConfirmationFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * When true, getContext returns the wrapper even once super.getContext() is null.
     */
    private boolean baseContextAvailable;
    private boolean injected = false;
    /**
     * Volatile because componentManager reads it outside the lock. Without it, another thread
     * could see the reference before the object is fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Only the first call does any work. Calling it before attach would wrap a null base context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when the host context is missing and the flag is false.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Wraps the superclass factory, which serves as the delegate, with one built from this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call it, and the flag keeps injection
     * to one run.
     */
    protected void inject() {
        if (!this.injected) {
            // The flag is raised before the injector call, so a failed injection is not retried on
            // the next attach.
            this.injected = true;
            ((TakeAndGoPayUConfirmationFragment_GeneratedInjector) generatedComponent()).injectTakeAndGoPayUConfirmationFragment(UnsafeCasts.<TakeAndGoPayUConfirmationFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before injection, so injected code that reaches the fragment context
        // sees the wrapper.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a wrapper context that carries the fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.componentContext;
        // A wrapper left from an earlier attach must point at this same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
