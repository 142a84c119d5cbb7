/*
 * Hooks an activity into Hilt injection. A listener added in the constructor runs inject() when
 * the activity's context becomes available; inject() obtains the component from a lazily created
 * ActivityComponentManager and injects this instance once. onCreate takes the saved state handle
 * holder from that manager, onDestroy clears it, and the default ViewModel factory is wrapped so
 * Hilt can provide ViewModels.
 */
package pl.com.ralmetra.centauros.coupon.voucher;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

public abstract class Hilt_VoucherNoCrmActivity<VM extends BaseViewModel>
    extends RalmetraBaseActivityV6<VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading without the lock see the manager only after it is fully
   * constructed.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Remains null when the application is not a GeneratedComponentManager, so onDestroy guards the
   * clear call.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_VoucherNoCrmActivity() {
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

  private void initSavedStateHandleHolder() {
    // Only applications that host a generated component provide a saved state handle holder.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // If the holder reports invalid, it is given the activity's default ViewModel creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Returns the component manager, creating it once on first use. */
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner check under the lock keeps
    // two threads that both saw null from building two managers.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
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
    // The inherited factory serves as the fallback for any ViewModel Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before the component call, so any repeat from the listener or a subclass leaves
    // injection done once.
    if (!injected) {
      injected = true;
      ((VoucherNoCrmComponent) generatedComponent()).injectVoucherNoCrmActivity(UnsafeCasts.<VoucherNoCrmActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
