/*
 * Base class for CheckActivityV6 that injects its dependencies through Hilt. A context-available
 * listener added in the constructor triggers inject(), which casts the activity component to
 * CheckActivityV6Component and injects the subclass instance. The ActivityComponentManager is
 * built lazily under a lock and then shared by generatedComponent. The default ViewModel factory
 * is replaced with Hilt's activity factory, with the superclass factory kept as fallback.
 */
package pl.com.ralmetra.centauros.checkoutV6.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_CheckActivityV6<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a reader outside the lock never sees a partly constructed manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject() idempotent, so a repeated context callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_CheckActivityV6() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Rechecked inside the lock so that two threads racing past the first check still create
          // only one manager.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Overridable hook for supplying the manager, and it is reached at most once because its result
   * is cached.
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the component call, so a re-entrant call during injection returns
    // immediately.
    if (!injected) {
      injected = true;
      ((CheckActivityV6Component) generatedComponent()).injectCheckActivityV6((CheckActivityV6) UnsafeCasts.unsafeCast(this));
    }
  }
}
