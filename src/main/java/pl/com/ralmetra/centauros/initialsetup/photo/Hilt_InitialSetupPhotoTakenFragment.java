/*
 * Connects the photo-taken initial-setup fragment to a Hilt fragment component. Each onAttach
 * overload first wraps the host context in a ContextWrapper tied to this fragment, then injects
 * dependencies once. getContext hands out that same wrapper, while onGetLayoutInflater builds a
 * separate one for inflated views. A lazily built FragmentComponentManager backs
 * generatedComponent, injection and the default ViewModel factory.
 */
package pl.com.ralmetra.centauros.initialsetup.photo;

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
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;

/**
 * Only InitialSetupPhotoTakenFragment may extend this class, because inject casts this instance to it.
 */
public abstract class Hilt_InitialSetupPhotoTakenFragment<VM extends RalmetraViewModel, Binding extends ViewBinding> extends BaseFragmentV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Set together with the wrapper; when true, getContext still returns the wrapper after the
     * base context turns null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because componentContext is null; reattaching to a different
        // activity throws IllegalStateException instead of keeping a wrapper around the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is needed here, because this class's getContext calls back into
            // this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Trace: before attach, a null base and a false flag give null. After detach with the flag
        // true, the old wrapper is returned, and initializeComponentContext does nothing, as the
        // flag is only set with the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from each creating one.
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

    protected void inject() {
        // The flag is set before injecting, so a second onAttach, or a retry after the injector
        // throws, does nothing.
        if (!injected) {
            injected = true;
            ((InitialSetupPhotoTakenFragment_GeneratedInjector) generatedComponent()).injectInitialSetupPhotoTakenFragment(UnsafeCasts.<InitialSetupPhotoTakenFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
