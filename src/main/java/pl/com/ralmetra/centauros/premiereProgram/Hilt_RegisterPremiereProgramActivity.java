/*
 * Base class for RegisterPremiereProgramActivity that sets up Hilt. The constructor registers a
 * context-available listener that injects members as soon as a context exists. The
 * ActivityComponentManager is created lazily under double-checked locking and backs
 * generatedComponent. Members are injected a single time through RegisterPremiereProgramComponent.
 * The default ViewModel factory is routed through Hilt's activity factory, with the base factory
 * as delegate.
 */
package pl.com.ralmetra.centauros.premiereProgram;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RegisterPremiereProgramActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile is required for the double-checked locking in componentManager to expose a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RegisterPremiereProgramActivity() {
    // Registering here means the listener is set up before any context callback can fire.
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
   * Protected so a subclass may substitute its own manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The first check avoids the lock after creation; the second stops concurrent callers from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the base factory as a fallback for ViewModels that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Prevents a second injection if the context callback runs more than once.
    if (!injected) {
      injected = true;
      ((RegisterPremiereProgramComponent) generatedComponent()).inject((RegisterPremiereProgramActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
