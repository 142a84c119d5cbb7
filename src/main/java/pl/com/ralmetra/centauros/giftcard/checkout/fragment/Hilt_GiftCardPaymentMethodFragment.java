/*
 * Supplies Hilt injection for the gift-card payment method fragment. Attaching wraps the host
 * context in a ContextWrapper bound to the fragment's component. It then injects the concrete
 * GiftCardPaymentMethodFragment once through GiftCardPaymentMethodFragmentComponent. getContext
 * and onGetLayoutInflater return that wrapper instead of the raw host context. To reach the
 * component, inject casts this object to GeneratedComponentManagerHolder, which this class does
 * not declare.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import giftcardinjection.GiftCardPaymentMethodFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftCardPaymentMethodFragment extends BaseFragmentVB {
  private ContextWrapper componentContext;

  /**
   * False by default and set only when the wrapper is first created, from the context's library
   * flag.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: after detach the host context is null, so this returns null with the flag false, or
    // the earlier wrapper with it true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Creates the wrapper and reads the flag once; any later call keeps the first wrapper.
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
      GiftCardPaymentMethodFragmentComponent giftCardPaymentMethodFragmentComponent = ((GiftCardPaymentMethodFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      GiftCardPaymentMethodFragment unsafeCasted = ((GiftCardPaymentMethodFragment) UnsafeCasts.unsafeCast(this));
      giftCardPaymentMethodFragmentComponent.injectGiftCardPaymentMethodFragment(unsafeCasted);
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
    // Cloning the inflater with the wrapper lets inflated views look up the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, when there is no wrapper, or when the wrapper belongs to this
    // same activity; otherwise it throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
