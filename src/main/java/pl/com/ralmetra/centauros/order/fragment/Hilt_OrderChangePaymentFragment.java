/*
 * Connects the payment-change fragment to dependency injection. Either onAttach overload wraps the
 * host context in a ContextWrapper and then calls inject(). inject() takes the component from a
 * lazily created FragmentComponentManager and injects this instance once. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, so callers and inflated views reach the
 * fragment's component. View models are created through Hilt's fragment factory.
 */
package pl.com.ralmetra.centauros.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderChangePaymentFragment<VM extends BaseViewModel> extends BaseFragmentV6<VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager(); a reader never sees a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManagerHolder;

    private final Object componentManagerLock = new Object();

    /**
     * Built on the first attach or getContext() call and then kept for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext() keeps returning the wrapper even after super.getContext() becomes
     * null, as it does after detach.
     */
    private boolean hasParentContext;

    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, and later host changes are ignored, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the FragmentComponentManager to provide the Fragment-level component.
     */
    public final FragmentComponentManager componentManager() {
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
        // Example: after detach, super.getContext() is null; with hasParentContext false this
        // returns null, and with true it returns the wrapper kept from attach.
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
        // Fragment.onAttach(Context) itself calls onAttach(Activity) when the host is an activity,
        // so inject() can run twice per attach; this flag makes the second call do nothing.
        if (!injected) {
            injected = true;
            ((OrderChangePaymentFragment_GeneratedInjector) generatedComponent())
                    .injectOrderChangePaymentFragment(((OrderChangePaymentFragment) UnsafeCasts.unsafeCast(this)));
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
        // The cloned inflater carries a component-aware wrapper, so views this fragment inflates
        // can be injected from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists for a different activity, as when a retained fragment is
        // reattached, this throws with the message below.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
