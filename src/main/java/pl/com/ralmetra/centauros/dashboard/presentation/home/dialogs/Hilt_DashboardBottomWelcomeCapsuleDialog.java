/*
 * Injects DashboardBottomWelcomeCapsuleDialog, a bottom sheet dialog fragment, through Hilt when
 * it attaches. It wraps the host context once, builds one component manager lazily behind a lock,
 * and hands the subclass to that component's injector. getContext and onGetLayoutInflater return
 * wrapped contexts tied to this fragment. Both onAttach overloads repeat the wrap-then-inject
 * steps, and guards keep each step to one run per instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DashboardBottomWelcomeCapsuleDialog. It wraps the fragment context and injects once on attach.
 */
public abstract class Hilt_DashboardBottomWelcomeCapsuleDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager sees only a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Built on first attach and kept for the life of the instance, so onAttach(Activity) must check
   * that a later host is the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Takes the library flag's value; when it is true, getContext keeps returning the wrapper after
   * the fragment loses its host context.
   */
  private boolean componentContextReady;

  private boolean injected = false;

  Hilt_DashboardBottomWelcomeCapsuleDialog() {}

  @Override
  public Context getContext() {
    // Null is returned only before attach, or after detach when componentContextReady is false;
    // otherwise the wrapper is created on first use and returned.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      // The second null check inside the lock stops racing threads from each building a manager.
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
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // A single attach calls inject from both onAttach overloads, so the flag is set first and
      // the second call does nothing; the cast needs this to be a
      // DashboardBottomWelcomeCapsuleDialog.
      injected = true;
      ((DashboardBottomWelcomeCapsuleDialog_GeneratedInjector) generatedComponent()).injectDashboardBottomWelcomeCapsuleDialog(UnsafeCasts.<DashboardBottomWelcomeCapsuleDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the clone see a context that pairs the inflater with this fragment.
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
    // The check passes on the first attach because no wrapper exists yet; on a reattach, a
    // different activity behind the kept wrapper makes checkState throw.
    boolean unwrappedEqualsWrapped = wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(unwrappedEqualsWrapped,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
