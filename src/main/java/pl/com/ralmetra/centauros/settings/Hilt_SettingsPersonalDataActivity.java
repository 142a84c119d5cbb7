/*
 * Hooks Hilt injection into the personal data settings activity, whose instances must be
 * SettingsPersonalDataActivity because inject casts to it. The constructor registers a listener so
 * that, once a context exists, inject hands this activity to the activity component. That
 * component comes from a manager created lazily and only once under a lock. Both
 * generatedComponent and the default view-model factory are routed through that manager.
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

public abstract class Hilt_SettingsPersonalDataActivity<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManager<Object> {

  /**
   * volatile makes a manager stored by one thread visible to the unlocked null check in another.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so repeated inject calls do nothing.
   */
  private boolean injected = false;

  Hilt_SettingsPersonalDataActivity() {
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
   * Only the first caller takes the lock to create the manager, and every later call returns the
   * cached instance.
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
    // Hilt's activity factory wraps the inherited factory and keeps it as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsPersonalDataActivityComponent) generatedComponent())
        .inject((SettingsPersonalDataActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
