/*
 * Ties an activity to its Hilt dependency component and fills its injected fields once the
 * activity has a context. The constructor registers a context-available listener that calls
 * inject(). inject() gets the component through componentManager(), which builds it lazily, and
 * passes the activity, cast to its concrete subclass, to the component's injection method.
 * ViewModels come from a factory that wraps the base class default.
 */
package pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CheckAvailabilityNearbyShopActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Set at most once by componentManager(); volatile so a thread that reads it as non-null also
   * sees the fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it. The listener is added here
   * so it is registered before the activity receives a context.
   */
  Hilt_CheckAvailabilityNearbyShopActivity() {
    super();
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

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the cache is set, and the
    // second read inside the lock stops two threads from each creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes only the first call inject, so a repeated context callback does not
   * overwrite fields already set.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CheckAvailabilityNearbyShopComponent) generatedComponent()).injectCheckAvailabilityNearbyShopActivity((CheckAvailabilityNearbyShopActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
