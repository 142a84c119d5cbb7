/*
 * Connects a fragment to its Hilt component, wraps its host context, and injects its fields when
 * it attaches. Both onAttach overloads first build the wrapper with initializeComponentContext()
 * and then call inject(). inject() asks the lazily created FragmentComponentManager for the
 * component and injects the concrete subclass. getContext() returns the wrapper, and
 * onGetLayoutInflater() clones the inflater into a wrapped context, so inflated views use this
 * fragment's component. Null checks and the injected flag keep each step to a single effect when
 * both attach paths run.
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

import injectors.CheckoutSummaryComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CheckoutSummaryFragmentV6<VM extends BaseViewModel> extends BaseFragmentV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created once from the super context and then reused; nothing in this class resets it.
   */
  private ContextWrapper contextWrapper;

  /**
   * False until the wrapper is first built. It then stores the FragmentGetContextFix result and
   * decides whether getContext() returns the wrapper when the super context is null.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Returns at once if a wrapper already exists, so repeated calls create only one.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // The check is repeated under the lock so two threads that both saw null do not both create
      // a manager.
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
    // With no super context yet, null is returned unless the FragmentGetContextFix flag is set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // The wrapper built on the first call is reused; if hasHiltContext is true, it is still
    // returned after the super context becomes null.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guarded by injected, since both onAttach overloads call it.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CheckoutSummaryComponent) generatedComponent()).injectCheckoutSummaryFragmentV6((CheckoutSummaryFragmentV6) UnsafeCasts.unsafeCast(this));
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
    // Inflated views get a context wrapped around this inflater, so they resolve through the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only when the existing wrapper resolves to the same activity;
    // otherwise this check fails. On the first attach the wrapper is null and the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
