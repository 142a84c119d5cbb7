/*
 * Injects dependencies into an activity base class. The constructor registers a listener, and once
 * the activity has a context that listener asks the activity's component to inject the concrete
 * InpostActivity. The component manager is created lazily and shared by generatedComponent and
 * inject. The default view-model factory is wrapped so view models can also be supplied through
 * that component.
 */
package pl.com.ralmetra.centauros.inpost.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_InpostActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a manager that another thread has
   * already published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so a repeated context-available callback does not inject the fields a second
   * time.
   */
  private boolean injected = false;

  Hilt_InpostActivity() {
    _initHiltInternal();
  }

  // Injects dependencies as soon as a context becomes available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((InpostComponent) generatedComponent())
          .inject((InpostActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
