/*
 * Adds Hilt injection to ShopListFragmentV6New. On attach it wraps the host context once in a
 * component context and injects the fragment through a lazily built FragmentComponentManager,
 * whose component must be a ShopListFragmentV6NewInjector. getContext() and onGetLayoutInflater()
 * hand out wrappers instead of the raw host context, and view models come through Hilt's fragment
 * factory. The Activity overload of onAttach also checks that any later attach targets the
 * activity already found in the existing wrapper.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injectors.ShopListFragmentV6NewInjector;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_ShopListFragmentV6New<VM extends BaseViewModel, Binding extends ViewBinding> extends BaseFragmentV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first host context and never reset here, so every later call reuses the
     * same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext() keeps returning the wrapper even after the host context is gone.
     */
    private boolean hasRetainedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag limits injection to one pass per
     * instance.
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

    // Without a host context this returns null unless the context flag is set.
    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null: with the flag false the result is
        // null, and with it true the earlier wrapper is returned.
        if (super.getContext() == null && !this.hasRetainedContext) {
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
            ((ShopListFragmentV6NewInjector) generatedComponent()).injectShopListFragmentV6New(((ShopListFragmentV6New) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set before injection, so getContext() already returns it while
        // dependencies are injected.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // A retained fragment must not be attached to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach componentContext is null and the check passes; on a later attach the
        // wrapper's activity must be this same instance, or checkState throws with the message
        // below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
