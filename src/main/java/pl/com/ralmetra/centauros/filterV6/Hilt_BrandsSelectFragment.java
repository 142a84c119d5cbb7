/*
 * Adds Hilt injection to BrandsSelectFragment. The first attach wraps the host context in a
 * component context and injects the fragment once through a lazily built FragmentComponentManager,
 * whose component must be a BrandsSelectFragmentInjector. getContext() returns that wrapper, the
 * layout inflater is cloned onto one, and view models go through Hilt's fragment factory. A second
 * attach through the Activity overload must target the same activity as the stored wrapper.
 */
package pl.com.ralmetra.centauros.filterV6;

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

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_BrandsSelectFragment<VM extends BaseViewModel, Binding extends ViewBinding> extends BaseFragmentV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
    /**
     * Set on the first call to initializeComponentContext() that runs and reused afterwards,
     * because nothing here resets it.
     */
    private ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper; when true, getContext() keeps returning the wrapper after
     * the host context is lost.
     */
    private boolean hasRetainedContext;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();
    /**
     * Makes inject() a one-time step even though both onAttach overloads call it.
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
        // For example, before attach the flag is still false, so a null host context gives null
        // here rather than creating a wrapper around null.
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

    /**
     * Casting this to BrandsSelectFragment fails for any other type, and the component must
     * implement BrandsSelectFragmentInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BrandsSelectFragmentInjector) generatedComponent()).injectBrandsSelectFragment(((BrandsSelectFragment) UnsafeCasts.unsafeCast(this)));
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
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // A retained fragment must not be attached to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // No wrapper yet means a first attach and the check passes; otherwise the wrapper's
        // activity must equal the activity passed in, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
