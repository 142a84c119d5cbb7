/*
 * Adds Hilt injection to GtpSummaryActivity on top of RalmetraBaseActivityV6. The constructor adds
 * a context-available listener that calls inject, which runs only once. A lazily created
 * ActivityComponentManager serves inject, generatedComponent and the SavedStateHandleHolder setup.
 * The holder is obtained after super.onCreate and cleared after super.onDestroy.
 */
package pl.com.ralmetra.centauros.gtp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;

/**
 * Injects GtpSummaryActivity once its context is available, through GtpSummaryActivity_GeneratedInjector.
 */
public abstract class Hilt_GtpSummaryActivity<VM extends RalmetraViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so other threads never observe a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops inject from running twice.
   */
  private boolean injected = false;

  /**
   * Stays null for an application that is not a GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_GtpSummaryActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Set up in the constructor so inject runs when the context becomes available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Unlocked first check, then a recheck under componentManagerLock so a single manager is
    // created.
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
   * Overridable; componentManager invokes it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory so injected ViewModels can be produced.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flag set first so reentrant calls skip the injector.
      injected = true;
      ((GtpSummaryActivity_GeneratedInjector) generatedComponent()).injectGtpSummaryActivity(UnsafeCasts.<GtpSummaryActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, when the attached application can be checked.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where onCreate left the holder unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
