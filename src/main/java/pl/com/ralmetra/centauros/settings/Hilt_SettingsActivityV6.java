/*
 * Hooks Hilt injection into the settings activity, whose instances must be SettingsActivityV6
 * because inject casts to it. The constructor registers a listener that calls inject once the
 * activity has a context. inject then hands the activity to the activity component, which comes
 * from a component manager built lazily and only once. generatedComponent and the view-model
 * factory both go through that same manager.
 */
package pl.com.ralmetra.centauros.settings;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsActivityV6<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManager<Object> {

  /**
   * volatile lets the unlocked null check in componentManager see a manager that another thread
   * has already stored.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so inject injects at most once per instance.
   */
  private boolean injected = false;

  Hilt_SettingsActivityV6() {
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

  /**
   * Uses double-checked locking: the first caller builds the manager under the lock, and later
   * callers return the cached one without locking.
   */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the inherited factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsActivityV6Component) generatedComponent())
        .inject((SettingsActivityV6) UnsafeCasts.unsafeCast(this));
    }
  }
}
