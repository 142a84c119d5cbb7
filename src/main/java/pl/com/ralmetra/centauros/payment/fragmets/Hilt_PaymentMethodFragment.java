/*
 * Base class for PaymentMethodFragment that ties Hilt injection to the fragment lifecycle. On
 * attach, it wraps the host context in a component context and injects members once through
 * PaymentMethodFragment_GeneratedInjector. That injector is taken from the component reached by
 * casting this to GeneratedComponentManagerHolder. getContext and the layout inflater both hand
 * out the wrapped context, so callers and inflated views resolve through the fragment's component.
 * Both onAttach overloads call inject, and the injected flag keeps it to a single run.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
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

public abstract class Hilt_PaymentMethodFragment extends BaseFragmentVB {
  /**
   * Built lazily on first need and then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Only read when the wrapper is built, so it stays false before the first attach.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is created only once; later calls keep the first wrapper and the first flag
      // value.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, this returns null as the base getContext would. The flag is still false at
    // that point, so this branch is taken unless the wrapper was already built with the fix
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a nested or repeated attach cannot inject
      // twice.
      injected = true;
      ((PaymentMethodFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentMethodFragment((PaymentMethodFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection runs.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component wrapper, so views inflated by this fragment see its
    // Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Deprecated attach callback; refuses re-attachment to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // On the first attach the wrapper is null and the check passes. A later attach to a different
    // activity fails this state check with the given message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
