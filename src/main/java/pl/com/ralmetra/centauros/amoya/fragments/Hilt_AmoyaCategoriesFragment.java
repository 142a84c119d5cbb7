/*
 * Hooks a generic fragment base into Hilt. The fragment's context is replaced by a wrapper built
 * once and tied to the fragment's component, and layout inflaters are cloned onto such a wrapper.
 * Either onAttach overload initializes the wrapper and injects, with a flag keeping injection to
 * once. The component manager is created lazily under a lock, and view models come through Hilt's
 * fragment factory with the base factory as fallback.
 */
package pl.com.ralmetra.centauros.amoya.fragments;

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;
import androidx.viewbinding.ViewBinding;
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

/**
 * Hilt base of AmoyaCategoriesFragment (written as Hilt's Gradle plugin would make it): it wraps the fragment context and injects once on attach.
 */
public abstract class Hilt_AmoyaCategoriesFragment<VM extends RalmetraViewModel, Binding extends ViewBinding> extends BaseFragmentV6Binding<VM, Binding>
    implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Copies the library's get-context-fix flag: when the fix is disabled, getContext keeps
   * returning the wrapper even after the fragment is detached.
   */
  private boolean componentContextReady;

  private boolean injected = false;

  Hilt_AmoyaCategoriesFragment() {}

  @Override
  public Context getContext() {
    // Null only while the host context is gone and componentContextReady is false, such as before
    // the first attach or after detach with the fix enabled.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  private void initializeComponentContext() {
    // The wrapper is made once and reused on later attaches; onAttach(Activity) checks it still
    // belongs to the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the component manager, creating it once on first use. */
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must run first so that super.getContext is set when the wrapper is created.
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AmoyaCategoriesFragment_GeneratedInjector) generatedComponent()).injectAmoyaCategoriesFragment(UnsafeCasts.<AmoyaCategoriesFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a component wrapper lets views inflated by this fragment reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A missing wrapper means this is the first attach; otherwise the activity inside the wrapper
    // must be the one attaching now, which fails for a retained fragment moved to a new activity.
    boolean unwrappedEqualsWrapped = wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(unwrappedEqualsWrapped,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads can reach inject during one attach; the injected flag keeps it to a
    // single run.
    inject();
  }
}
