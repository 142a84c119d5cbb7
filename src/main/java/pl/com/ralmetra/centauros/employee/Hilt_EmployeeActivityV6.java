/*
 * Sets up Hilt injection for an activity with a view model type parameter. The constructor adds a
 * listener that calls inject() once the context is available. inject() gets the component from an
 * ActivityComponentManager that is built lazily and cached, casts it to EmployeeComponent and
 * injects this instance as EmployeeActivityV6. The default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package pl.com.ralmetra.centauros.employee;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EmployeeActivityV6<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock in componentManager() sees a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_EmployeeActivityV6() {
    super();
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

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        // Checked again under componentLock so two threads that both saw null do not each create a
        // manager.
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

  protected void inject() {
    // The flag is set before the component call, so repeat calls return at once, even if the first
    // injection threw.
    if (!injected) {
      injected = true;
      ((EmployeeComponent) generatedComponent()).injectEmployeeActivity(UnsafeCasts.<EmployeeActivityV6>unsafeCast(this));
    }
  }
}
