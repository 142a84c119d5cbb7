/*
 * Adds dependency injection to a fragment base class for the InPost map. On attach it builds a
 * context wrapper once, then asks the fragment component to inject the concrete InpostMapFragment
 * a single time. getContext and onGetLayoutInflater return contexts wrapped for this fragment
 * rather than the raw host context. The component manager is created lazily under a lock and used
 * by both generatedComponent and inject. Injection therefore needs the fragment attached, since
 * the wrapper is built from super.getContext().
 */
package pl.com.ralmetra.centauros.inpost.presentation.map;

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

import di.InpostMapComponent;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_InpostMapFragment<VM extends BaseViewModel> extends BaseFragmentV6<VM>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the context-fix flag; when true, getContext still returns the wrapper after the
   * host context has been cleared.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    // Built on the first attach only; later attaches reuse it, and the Activity overload of
    // onAttach verifies that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    // While detached, this gives null unless the flag is set, so callers do not by default get a
    // wrapper for a host that no longer exists.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so the two onAttach overloads, which may both run, inject the
      // fields only once.
      injected = true;
      ((InpostMapComponent) generatedComponent())
          .inject((InpostMapFragment) UnsafeCasts.unsafeCast(this));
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
    // Clones the inflater into a context wrapped for this fragment, so inflated views see that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is re-attached to another activity, since the cached wrapper and the
    // injected fields would still refer to the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
