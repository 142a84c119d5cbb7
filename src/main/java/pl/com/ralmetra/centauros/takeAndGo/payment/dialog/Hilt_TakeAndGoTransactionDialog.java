/*
 * Sets up Hilt dependency injection for a bottom-sheet dialog fragment. A FragmentComponentManager
 * is created lazily and shared by generatedComponent and inject. getContext and the layout
 * inflater hand out wrappers that pair the base context with this fragment. On attach, the wrapper
 * is built first, and then the component, cast to TakeAndGoTransactionDialogComponent, fills in
 * the TakeAndGoTransactionDialog subclass once. ViewModels are created through a factory built
 * from this fragment.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dialoginjection.TakeAndGoTransactionDialogComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TakeAndGoTransactionDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once and then reused; the onAttach(Activity) check compares its activity against the
     * newly attached one.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    private boolean baseContextAvailable;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it outside the lock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_TakeAndGoTransactionDialog() {
    }

    /**
     * Must run after super.onAttach, or super.getContext() would still be null when the wrapper is
     * built.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the manager is created only once.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Called at most once, under componentLock, from componentManager.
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
        // Returns null only when there is no host context and the flag is false. Otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.baseContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so if injection throws, later attaches do
            // not try again.
            this.injected = true;
            ((TakeAndGoTransactionDialogComponent) generatedComponent()).inject((TakeAndGoTransactionDialog) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper, so views inflated by this fragment get a context
        // that carries the fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.componentContext;
        // If a wrapper already exists from an earlier attach, it must belong to this same
        // activity; otherwise checkState throws IllegalStateException.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
