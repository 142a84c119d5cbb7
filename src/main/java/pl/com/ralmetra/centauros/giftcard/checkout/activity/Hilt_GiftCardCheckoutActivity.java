/*
 * Gives the gift-card checkout activity its Hilt injection on top of its ViewModel-typed base
 * activity. The constructor registers a listener, and when the context arrives it injects the
 * concrete GiftCardCheckoutActivity exactly once through the GiftCardCheckoutActivityComponent.
 * The component comes from an ActivityComponentManager created on first use. onCreate then
 * attaches the saved-state holder, and onDestroy releases it. The default ViewModel factory is
 * routed through Hilt.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GiftCardCheckoutActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager published under the lock is seen whole by threads reading it without
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Reached only from componentManager(), at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag is set before injecting, so later calls return at once and members are injected a
   * single time.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      GiftCardCheckoutActivityComponent giftCardCheckoutActivityComponent = ((GiftCardCheckoutActivityComponent) generatedComponent());
      GiftCardCheckoutActivity unsafeCasted = ((GiftCardCheckoutActivity) UnsafeCasts.unsafeCast(this));
      giftCardCheckoutActivityComponent.injectGiftCardCheckoutActivity(unsafeCasted);
    }
  }

  private boolean injected = false;

  Hilt_GiftCardCheckoutActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor cannot inject directly because the activity has no application yet; the
    // component manager needs one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, when injection through the context listener has already
    // happened.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not GeneratedComponentManager, for which
    // initSavedStateHandleHolder never sets the field.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // With a non-Hilt application this does nothing, and the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are handed over only while the holder is still invalid; an already valid
      // holder keeps its own.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops a thread that waited from building another
      // manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built by the component, and other view models fall back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
