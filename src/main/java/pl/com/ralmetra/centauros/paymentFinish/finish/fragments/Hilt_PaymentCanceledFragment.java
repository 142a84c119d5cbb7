/*
 * Base class for PaymentCanceledFragment that connects Hilt injection to the fragment lifecycle.
 * Attaching builds a component context around the host context, then injects members once through
 * PaymentCanceledComponent. That component is obtained by casting this to
 * GeneratedComponentManagerHolder. getContext and the layout inflater return the wrapped context
 * so lookups go through the fragment's component. Both onAttach overloads call inject, and the
 * injected flag limits it to one run.
 */
package pl.com.ralmetra.centauros.paymentFinish.finish.fragments;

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

import components.PaymentCanceledComponent;

public abstract class Hilt_PaymentCanceledFragment extends BaseFragmentVB {
  /**
   * Created on first need and kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Read only when the wrapper is created, so it is false before the first attach.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Guarded by the null check, so later calls reuse the first wrapper and flag value.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null like the base getContext. The flag is false until the
    // wrapper exists, so this is the usual path before attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call so injection cannot run twice.
      injected = true;
      ((PaymentCanceledComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PaymentCanceledFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection begins.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a component wrapper so views inflated here resolve through this
    // fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Deprecated attach callback; refuses re-attachment to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes on first attach because the wrapper is still null. Attaching later to another
    // activity fails this state check with the message shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
