/*
 * Base class for ShopOpenHoursActivity that injects its dependencies through Hilt. The constructor
 * adds a listener that calls inject() as soon as the activity's context is available. inject()
 * runs once, casting the activity component to ShopOpenHoursComponent and passing it the subclass
 * instance. componentManager creates the ActivityComponentManager lazily with double-checked
 * locking, and generatedComponent reads from it. View models come from Hilt's activity factory,
 * which wraps the superclass factory.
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

public abstract class Hilt_ShopOpenHoursActivity<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager reads it without holding componentLock.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection if onContextAvailable is delivered again.
   */
  private boolean injected = false;

  Hilt_ShopOpenHoursActivity() {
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
          // Created only while holding the lock and only if no other thread got there first, so
          // every caller shares one manager.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Subclasses may override this to supply another manager, and it is called at most once through
   * componentManager.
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
    // Checked and set without synchronization, which relies on inject() being called from the
    // listener on the activity's thread.
    if (!injected) {
      injected = true;
      ((ShopOpenHoursComponent) generatedComponent()).injectShopOpenHoursActivity((ShopOpenHoursActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
