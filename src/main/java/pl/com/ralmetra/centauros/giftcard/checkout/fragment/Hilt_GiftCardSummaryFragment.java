/*
 * Adds Hilt injection to the gift-card summary fragment. When attached, it wraps the host context
 * in a component-aware ContextWrapper and injects the concrete GiftCardSummaryFragment once
 * through GiftCardSummaryFragmentComponent. That same wrapper is returned by getContext and used
 * by the inflater from onGetLayoutInflater. inject reaches the component by casting this object to
 * GeneratedComponentManagerHolder, which this class does not implement itself.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import giftcardinjection.GiftCardSummaryFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftCardSummaryFragment extends BaseFragmentVB {
  private ContextWrapper componentContext;

  /**
   * Stays false until the first wrapper is built, then takes the library flag's value for that
   * context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: with no host context and the flag false, this returns null; with the flag true it
    // returns the wrapper built at attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The null check means the wrapper and flag are set once and then reused.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      GiftCardSummaryFragmentComponent giftCardSummaryFragmentComponent = ((GiftCardSummaryFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      GiftCardSummaryFragment unsafeCasted = ((GiftCardSummaryFragment) UnsafeCasts.unsafeCast(this));
      giftCardSummaryFragmentComponent.injectGiftCardSummaryFragment(unsafeCasted);
    }
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so inflated views reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws when a wrapper already exists for another activity, which happens when a retained
    // fragment is re-attached.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
