/*
 * Links an activity to its Hilt component and injects its fields once a context is available. A
 * listener registered in the constructor calls inject(). inject() obtains the component through
 * componentManager(), which creates it on first use, and injects the activity cast to its concrete
 * subclass. ViewModel creation goes through a factory that wraps the base class default.
 */
package pl.com.ralmetra.centauros.coupon;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CouponFilterActivityV6<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Set only once by componentManager(); volatile so any thread that reads it as non-null sees the
   * completed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The listener is added during construction so it is registered before a context exists.
   */
  Hilt_CouponFilterActivityV6() {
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
    // The unlocked check is fast after creation, and the check under the lock prevents two threads
    // from both creating a manager.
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
   * Only the first call performs injection; the flag turns repeated calls into no-ops.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CouponFilterComponent) generatedComponent()).injectCouponFilterActivityV6((CouponFilterActivityV6) UnsafeCasts.unsafeCast(this));
    }
  }
}
