/*
 * Connects a LoginRequiredActivity subclass to Hilt. The constructor adds a context listener, so
 * inject() runs as soon as the activity has a context. componentManager() creates the
 * ActivityComponentManager on first use under a lock and reuses it after that.
 * generatedComponent() reads the component through that manager, and inject() uses it to inject
 * the instance once. ViewModels are created through Hilt's activity factory.
 */
package pl.com.ralmetra.centauros.game;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import pl.com.ralmetra.centauros.loginrequired.LoginRequiredActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * LotteryLoginRequiredActivity is injected through LotteryLoginRequiredActivity_GeneratedInjector. The cast in
 * inject() needs the concrete instance to be that class.
 */
public abstract class Hilt_LotteryLoginRequiredActivity extends LoginRequiredActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Holds the manager once created; volatile pairs with the double-checked lock below.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Calling _initHiltInternal() here registers the listener before any context event can fire.
   */
  Hilt_LotteryLoginRequiredActivity() {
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
        if (componentManagerCache == null) {
          // Created inside the lock after a second null check, so concurrent first calls still
          // share one manager.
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
    // Returns the manager's component, which inject() casts to the injector type.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is flipped before injecting, so a second context event leaves the fields set by the
    // first injection in place.
    if (!injected) {
      injected = true;
      ((LotteryLoginRequiredActivity_GeneratedInjector) generatedComponent()).injectLotteryLoginRequiredActivity(UnsafeCasts.<LotteryLoginRequiredActivity>unsafeCast(this));
    }
  }
}
