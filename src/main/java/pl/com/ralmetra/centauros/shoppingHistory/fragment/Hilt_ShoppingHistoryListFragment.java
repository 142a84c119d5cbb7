/*
 * Adds Hilt injection to the shopping history list fragment. On attach, the fragment wraps the
 * host context once in a Hilt fragment context and then injects itself as
 * ShoppingHistoryListFragment. getContext and the layout inflater both hand out a component
 * wrapper instead of the raw context. A second attach must come from the same activity.
 */
package pl.com.ralmetra.centauros.shoppingHistory.fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ShoppingHistoryListFragment extends BaseFragmentVB {

  /**
   * Built from the context present at the first attach and reused after that.
   */
  private ContextWrapper componentContext;

  private boolean isHiltContext;

  private void initializeComponentContext() {
    // The null check keeps the wrapper and the flag from being recomputed on later attaches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Set before injecting, so injection runs at most once per instance.
   */
  private boolean injected = false;

  // Returns null while the fragment is detached, unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShoppingHistoryListFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectShoppingHistoryListFragment((ShoppingHistoryListFragment) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a component wrapper, so views inflated here get the Hilt
    // fragment context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the wrapper before it is initialized. A wrapper left from an earlier attach must
    // belong to this same activity, or checkState throws with the retained-fragment message.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
