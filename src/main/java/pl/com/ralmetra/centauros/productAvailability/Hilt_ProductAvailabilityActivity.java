package pl.com.ralmetra.centauros.productAvailability;

import an.c_2;
import an.e_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import xm.a_2;

/**
 * Hilt base class that builds the activity component lazily and injects this activity once.
 */
public abstract class Hilt_ProductAvailabilityActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements c_2 {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_ProductAvailabilityActivity() {
    super();

    // The listener is registered in the constructor so that inject() runs as soon as a context
    // becomes available, before subclass code uses the injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking. The field is volatile so a manager created under the lock is seen
    // fully built, and only one manager is ever created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated calls no-ops, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      ((ProductAvailabilityComponent) generatedComponent()).inject(e_2.a(this));
    }
  }
}
