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

public abstract class Hilt_SettingsEditActivityV6<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Injection is deferred to the context-available callback because the component needs the
   * activity's context to exist.
   */
  Hilt_SettingsEditActivityV6() {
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
   * Double-checked locking: volatile makes the published manager visible to every thread, and the
   * inner null check keeps two racing callers from creating two managers.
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

  /**
   * The inherited factory is the fallback for view models Hilt does not provide.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection runs at most once per instance, and the flag is set before the call.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsEditActivityV6Component) generatedComponent())
        .inject((SettingsEditActivityV6) UnsafeCasts.unsafeCast(this));
    }
  }
}
