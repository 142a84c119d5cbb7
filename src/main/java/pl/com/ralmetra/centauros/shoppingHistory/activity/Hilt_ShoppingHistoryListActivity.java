/*
 * Adds dependency injection to an activity base class for a shopping-history list screen. The
 * constructor registers a listener, and once a context is available that listener calls inject().
 * inject() casts the lazily created component to ShoppingHistoryListActivity_GeneratedInjector and
 * injects the concrete activity. onCreate takes a SavedStateHandleHolder from the same component
 * manager, and onDestroy clears it. View models come from a factory that delegates to the
 * superclass factory.
 */
package pl.com.ralmetra.centauros.shoppingHistory.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

/**
 * inject() casts this to ShoppingHistoryListActivity, so injection is performed for that subclass.
 */
public abstract class Hilt_ShoppingHistoryListActivity<VM extends BaseViewModel> extends
    RalmetraBaseActivityV6<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHolder;

  private boolean injected = false;

  Hilt_ShoppingHistoryListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // Reached only when the application implements GeneratedComponentManager. In every other
      // case the field stays null.
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Runs only inside the lock and only while the field is null, so at most one manager is
          // created per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so repeated context callbacks return early and a failed
      // injection is not retried here.
      injected = true;
      ((ShoppingHistoryListActivity_GeneratedInjector) generatedComponent()).injectShoppingHistoryListActivity((ShoppingHistoryListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing happens after super.onDestroy. The null check handles the case where onCreate never
    // obtained a holder.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
