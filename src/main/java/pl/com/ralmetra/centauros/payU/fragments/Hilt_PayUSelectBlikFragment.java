/*
 * Gives this fragment a lazily created FragmentComponentManager, wraps its context and layout
 * inflater so both carry that manager, and injects the subclass's members once on attach. Both
 * onAttach overloads build the wrapped context before calling inject, because inject reaches
 * generatedComponent() through the manager. The Activity overload also checks that a repeated
 * attach targets the same activity as the cached wrapper. A maintainer changing the attach path
 * must keep initializeComponentContext ahead of inject.
 */
package pl.com.ralmetra.centauros.payU.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PayUSelectBlikFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first attach or getContext call with a non-null base context, and never
     * cleared here, so a later attach keeps using the first wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is built; while it is false, getContext
     * returns null whenever the base fragment has no context, even if a wrapper already exists.
     */
    private boolean getContextFixDisabled;

    /**
     * Lets inject run the injector at most once, although both onAttach overloads call it.
     */
    private boolean injected = false;

    /**
     * Volatile so a thread that sees a non-null value also sees the fully built manager; the
     * second null check under componentLock stops two racing threads from each creating one.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    public final FragmentComponentManager componentManager() {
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
        // Before attach there is no context, unless the get-context fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Both calls use super.getContext() because this class's getContext calls
            // initializeComponentContext, so calling it here would recurse without end.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PayUSelectBlikFragment_GeneratedInjector)
                            ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                                    .generatedComponent())
                    .injectPayUSelectBlikFragment(
                            (PayUSelectBlikFragment) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware wrapper, so views inflated for this
        // fragment see that wrapper as their context rather than the plain one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity, since the cached
        // wrapper would still point at the first one; the first attach passes because
        // componentContext is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
