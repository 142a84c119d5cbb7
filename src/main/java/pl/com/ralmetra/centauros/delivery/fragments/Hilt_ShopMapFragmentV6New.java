/*
 * Adds Hilt injection to ShopMapFragmentV6New. Attaching builds one component-context wrapper
 * around the host context and injects the fragment once, through a FragmentComponentManager that
 * is created lazily and whose component must be a ShopMapFragmentV6NewInjector. getContext() and
 * the layout inflater expose that wrapping, and view models are produced through Hilt's fragment
 * factory. A repeated attach through the Activity overload is checked against the activity
 * recorded in the existing wrapper.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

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

import injectors.ShopMapFragmentV6NewInjector;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_ShopMapFragmentV6New<VM extends BaseViewModel> extends BaseFragmentV6<VM> implements GeneratedComponentManagerHolder {
    /**
     * Created from the first host context seen and kept for the rest of the instance's life, since
     * nothing here clears it.
     */
    private ContextWrapper componentContext;

    /**
     * Read together with the wrapper; if set, getContext() still returns the wrapper once the host
     * context is null.
     */
    private boolean hasRetainedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Guards inject(), which both onAttach overloads call, so the injector runs only once.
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
        // For example, with no host context and the flag false this returns null; if the flag is
        // true, the stored wrapper is returned instead.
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
            ((ShopMapFragmentV6NewInjector) generatedComponent()).injectShopMapFragmentV6New(((ShopMapFragmentV6New) UnsafeCasts.unsafeCast(this)));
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper built around it, so views inflated for this
        // fragment get the fragment's component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // A retained fragment must not be attached to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The check passes when no wrapper exists yet; otherwise the activity found in the wrapper
        // must be the very instance passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
