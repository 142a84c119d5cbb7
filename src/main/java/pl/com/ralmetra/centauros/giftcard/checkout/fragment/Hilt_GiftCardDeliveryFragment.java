/*
 * Gives the gift-card delivery fragment its Hilt injection. On attach the host context is wrapped
 * in a component-aware ContextWrapper, and the concrete GiftCardDeliveryFragment is then injected
 * once through GiftCardDeliveryFragmentComponent. Both getContext and the layout inflater expose
 * that wrapper. The class does not declare GeneratedComponentManagerHolder itself, yet inject
 * casts this object to it to reach the component.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import giftcardinjection.GiftCardDeliveryFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftCardDeliveryFragment extends BaseFragmentVB {
  private ContextWrapper componentContext;

  /**
   * Read from the library flag only when the wrapper is first built; until then it is false.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null; a false flag yields null here, a true
    // flag yields the wrapper kept from attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Only the first call builds the wrapper and reads the flag; afterwards the cached wrapper is
   * reused.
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
      GiftCardDeliveryFragmentComponent giftCardDeliveryFragmentComponent = ((GiftCardDeliveryFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      GiftCardDeliveryFragment unsafeCasted = ((GiftCardDeliveryFragment) UnsafeCasts.unsafeCast(this));
      giftCardDeliveryFragmentComponent.injectGiftCardDeliveryFragment(unsafeCasted);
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
    // Views inflated through this clone see the wrapper, so they can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if an existing wrapper points at a different activity, since that means the fragment
    // was retained across activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
