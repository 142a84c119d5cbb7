/*
 * Base class for CategorySecondLvlV6Activity that injects its dependencies through Hilt. The
 * constructor registers a context-available listener, and the listener calls inject() once the
 * activity has a context. inject() casts the activity component to CategoryComponent and has it
 * fill in the subclass's fields. The ActivityComponentManager is created lazily on first use and
 * then reused. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package pl.com.ralmetra.centauros.categoryV6;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_CategorySecondLvlV6Activity<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager from
   * another thread.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards against a second injection if the context-available callback fires more than once.
   */
  private boolean injected = false;

  Hilt_CategorySecondLvlV6Activity() {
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

  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Double-checked locking: only the first caller creates the manager, and later callers
          // return the cached one without taking the lock.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Protected so a subclass can supply a different manager, and it is called at most once through
   * componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryComponent) generatedComponent()).injectCategorySecondLvlV6Activity((CategorySecondLvlV6Activity) UnsafeCasts.unsafeCast(this));
    }
  }
}
