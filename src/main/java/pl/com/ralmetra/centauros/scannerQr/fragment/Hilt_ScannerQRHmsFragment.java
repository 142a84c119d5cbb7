/*
 * Connects a full-screen fragment to Hilt. On attach, the host context is wrapped in a Hilt-aware
 * wrapper, and the fragment's component, built lazily by a FragmentComponentManager, injects the
 * subclass. getContext returns that same wrapper, and onGetLayoutInflater moves the inflater onto
 * a similar wrapper. The order matters: both onAttach overloads build the wrapper before they call
 * inject.
 */
package pl.com.ralmetra.centauros.scannerQr.fragment;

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
 * Injects ScannerQRHmsFragment when it is attached, through ScannerQRHmsFragment_GeneratedInjector.
 */
public abstract class Hilt_ScannerQRHmsFragment extends BaseFullScreenFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call, and never reset, so every later call
   * returns the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when componentContext is built. While it is false, getContext
   * returns null for a fragment with no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
   * constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run the injector at most once, although onAttach can be called more than once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The null check turns repeat calls into no-ops, so the fix flag is also read only once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked creation: the unlocked check skips the lock once the manager exists, and the
   * locked check stops two threads from both creating one.
   */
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

  /**
   * Protected so a subclass can supply its own manager; componentManager calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fix is enabled (flag false), a detached fragment reports null rather than the
    // wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is wrapped around the base factory, and the base factory is passed
    // in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject does nothing. The cast
      // assumes the concrete class is ScannerQRHmsFragment.
      injected = true;
      ((ScannerQRHmsFragment_GeneratedInjector) generatedComponent()).injectScannerQRHmsFragment(UnsafeCasts.<ScannerQRHmsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before inject runs, so injection and getContext work from the same
    // wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if this fragment already holds a wrapper for a different
    // activity, because its component is tied to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a Hilt wrapper lets views inflated for this fragment reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
