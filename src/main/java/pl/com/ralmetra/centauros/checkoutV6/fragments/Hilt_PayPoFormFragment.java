/*
 * Wires PayPoFormFragment into Hilt on top of BaseFragmentVB. Either onAttach overload wraps the
 * host context once and then injects the fragment through PayPoFormFragment_GeneratedInjector, one
 * time only. The lazily built FragmentComponentManager provides the component, and getContext and
 * the cloned layout inflater share the kept wrapper.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_PayPoFormFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Takes the context-fix flag's value when the wrapper is created; once true, getContext keeps
     * returning the wrapper even when the base fragment has no context.
     */
    private boolean contextFixApplied;
    private boolean injected = false;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked test skips the lock once the volatile field is
        // set, and the locked test stops two racing threads from each building a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // Before attach there is no host context and the flag is false, so null is returned
        // instead of wrapping a null context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    private void initializeComponentContext() {
        // A wrapper that already exists is kept, even across a later attach, which
        // onAttach(Activity) checks against the new activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    protected void inject() {
        if (!injected) {
            // The flag is raised before the call, so when super.onAttach(context) leads into
            // onAttach(Activity) and both reach here, the fragment is injected only once.
            injected = true;
            ((PayPoFormFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPayPoFormFragment(
                    (PayPoFormFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's setup but uses a component wrapper, so views created from
        // it see this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapped activity must be
        // the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
