/*
 * Base class for PremiereProgramActivity that hooks in Hilt. A context-available listener
 * registered in the constructor injects members once the activity has a context. The
 * ActivityComponentManager is created lazily under double-checked locking and supplies
 * generatedComponent. Injection happens once, through PremiereProgramComponent. The default
 * ViewModel factory goes through Hilt's activity factory, wrapping the base one.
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

public abstract class Hilt_PremiereProgramActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the double-checked locking in componentManager safely publish the manager across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PremiereProgramActivity() {
    // Called from the constructor so the listener exists before the activity's context is
    // available.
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
   * Protected so a subclass can provide a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids synchronizing after creation; the locked check prevents two
    // threads from each creating a manager.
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
    // The base factory is passed as delegate for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Keeps injection to once even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((PremiereProgramComponent) generatedComponent()).inject((PremiereProgramActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
