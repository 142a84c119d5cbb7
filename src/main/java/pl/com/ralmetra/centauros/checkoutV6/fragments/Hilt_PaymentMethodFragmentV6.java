/*
 * Attaches a fragment to a Hilt component, gives it a wrapped context, and injects its fields
 * during attach. Each onAttach overload builds the wrapper via initializeComponentContext() and
 * then calls inject(). inject() takes the component from a FragmentComponentManager created on
 * first demand and injects the concrete subclass into it. getContext() and the layout inflater
 * both hand out wrapped contexts, so lookups and inflated views go through this fragment's
 * component. Because both attach paths may run, the wrapper and the injection are each guarded so
 * they happen once.
 */
package pl.com.ralmetra.centauros.checkoutV6.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.PaymentMethodComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PaymentMethodFragmentV6<VM extends BaseViewModel> extends BaseFragmentV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Built from the super context on first need and kept from then on; this class never clears it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Remains false until the first wrapper is built. It then holds the FragmentGetContextFix result
   * that getContext() checks when the super context is null.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Skips all work once the wrapper exists, which makes repeated calls from the attach paths and
   * getContext() harmless.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        // Checked again while holding the lock so racing threads create only one manager.
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, null is returned unless the FragmentGetContextFix flag is set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // Once built, the same wrapper is returned; with hasHiltContext true this holds even after the
    // super context goes null.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads lead here, so the flag limits injection to the first call.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentMethodComponent) generatedComponent()).injectPaymentMethodFragmentV6((PaymentMethodFragmentV6) UnsafeCasts.unsafeCast(this));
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
    // Cloning the inflater into a wrapped context makes inflated views resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If a wrapper exists from an earlier attach, it must lead back to this same activity, or the
    // check fails with the message shown. The first attach passes because the wrapper is null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
