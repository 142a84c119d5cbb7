/*
 * Hooks the order details fragment into dependency injection. Attaching builds a ContextWrapper
 * once from the host context and injects the fragment through the injector interface obtained from
 * the component. A FragmentComponentManager is created on first use behind a lock and supplies
 * that component. getContext() returns the wrapper rather than the raw context, and the layout
 * inflater is cloned with a wrapper of its own. View-model creation goes through Hilt's fragment
 * factory.
 */
package pl.com.ralmetra.centauros.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import orderinjectors.OrderDetailsFragmentV6Injector;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderDetailsFragmentV6<VM extends BaseViewModel> extends BaseFragmentV6<VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Kept after the first attach and reused, so getContext() always returns the same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext() still returns the
     * wrapper after the host context is gone.
     */
    private boolean hasParentContext;
    /**
     * Volatile so the unlocked null check in componentManager() cannot observe a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManagerHolder;

    private final Object componentManagerLock = new Object();
    /**
     * Guards against double injection, because both onAttach overloads call inject() during one
     * attach.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read at the same moment the wrapper is built, so the flag and the wrapper always
            // come from the same host context.
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the FragmentComponentManager to provide the Fragment-level component.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops a second creation.
        if (componentManagerHolder == null) {
            synchronized (componentManagerLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * Creates the Fragment-level component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before onAttach, super.getContext() is null and hasParentContext is false, so
        // this returns null instead of building a wrapper around null.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injection, so a nested call made while injecting returns immediately.
            injected = true;
            ((OrderDetailsFragmentV6Injector) generatedComponent())
                    .injectOrderDetailsFragmentV6(((OrderDetailsFragmentV6) UnsafeCasts.unsafeCast(this)));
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context that resolves to the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if the stored wrapper belongs to another activity, catching a fragment that was
        // kept and reattached elsewhere.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
