package pl.com.ralmetra.centauros.productAvailability;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the product availability activity that wires Hilt injection into it. A
 * context-available listener registered in the constructor triggers field injection once. That
 * injection pulls a lazily built component from a component manager. The view model factory is
 * wrapped so Hilt can supply view models.
 */
public abstract class Hilt_ProductAvailabilityActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so a manager published by componentManager() is seen fully built by other
   * threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector call, so later triggers do nothing.
   */
  private boolean injected = false;

  Hilt_ProductAvailabilityActivity() {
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
    // The unlocked check skips the lock once the manager exists, and the locked recheck stops two
    // threads from each building a manager.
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
    // Hilt's factory builds the view models it handles and delegates the rest to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductAvailabilityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
