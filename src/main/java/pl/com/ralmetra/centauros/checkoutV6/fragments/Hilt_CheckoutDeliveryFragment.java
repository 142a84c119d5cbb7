/*
 * Gives a fragment a Hilt component, a context wrapper around its host context, and field
 * injection at attach time. Both onAttach overloads build the wrapper through
 * initializeComponentContext() and then call inject(). inject() gets the component from the lazily
 * created FragmentComponentManager and injects the concrete subclass. getContext() and
 * onGetLayoutInflater() expose wrapped contexts, so lookups and inflated views go through this
 * fragment's component. The injected flag and the null check on contextWrapper let the two attach
 * paths both run while each step takes effect once.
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

import injectors.CheckoutDeliveryComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CheckoutDeliveryFragment<VM extends BaseViewModel> extends BaseFragmentV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use from the super context and kept afterwards; it is never cleared in this
   * class.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initializeComponentContext() first runs. It then holds the result of the
   * FragmentGetContextFix check and decides whether getContext() may return the wrapper when the
   * super context is null.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Does nothing once the wrapper exists, so calling it from both attach paths and from
   * getContext() builds only one wrapper.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // The second null check inside the lock keeps two racing threads from each creating a
      // manager.
      synchronized (componentManagerLock) {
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
    // Before attach, the super context is null. Unless the FragmentGetContextFix flag is set, null is
    // returned instead of building a wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // If hasHiltContext is true, the first wrapper is returned even after the super context goes
    // null.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call injects, because both onAttach overloads reach this method.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CheckoutDeliveryComponent) generatedComponent()).injectCheckoutDeliveryFragment((CheckoutDeliveryFragment) UnsafeCasts.unsafeCast(this));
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
    // The inflater is cloned with a wrapper around itself, so views it inflates see this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must resolve to the same activity; attaching to a different
    // activity fails with this message. A first attach passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
