/*
 * Gives the gift-card bank list fragment Hilt injection backed by its own lazily created
 * FragmentComponentManager. On attach the fragment wraps its host context in a component-aware
 * ContextWrapper, then injects the concrete GiftCardBankListFragment once. getContext and the
 * layout inflater both hand out that wrapper, so lookups through them reach the fragment's
 * component. The wrapper is built on the first attach and kept from then on.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;

import pl.com.ralmetra.centauros.basic.BaseFragmentVB;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GiftCardBankListFragment extends BaseFragmentVB implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Stays false until initializeComponentContext reads the library flag; while false, getContext
   * returns null whenever the host context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Double-checked locking on the volatile field yields one manager per fragment.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so with the flag false this returns null,
    // and with it true the wrapper cached at attach comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Builds the wrapper and reads the flag only the first time; later calls keep that first
   * wrapper, even with a new host context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Guards against double injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      GiftCardBankListFragment_GeneratedInjector giftCardBankListFragmentComponent = ((GiftCardBankListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      GiftCardBankListFragment unsafeCasted = ((GiftCardBankListFragment) UnsafeCasts.unsafeCast(this));
      giftCardBankListFragmentComponent.injectGiftCardBankListFragment(unsafeCasted);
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
    // Inflating through a clone bound to the wrapper lets views made by this fragment reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with this message when a wrapper already exists but belongs to another activity,
    // meaning the fragment was re-attached to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
