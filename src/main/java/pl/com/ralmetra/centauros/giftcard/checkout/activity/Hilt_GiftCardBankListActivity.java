/*
 * Wires Hilt injection into the gift-card bank list activity, which sits on a view-binding base
 * activity. A context-available listener registered in the constructor calls inject() once.
 * inject() asks the lazily built ActivityComponentManager for its component and injects the
 * concrete GiftCardBankListActivity. onCreate then fetches the manager's SavedStateHandleHolder
 * and onDestroy clears it. The default ViewModel factory is wrapped so Hilt can build view models.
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

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GiftCardBankListActivity<VM extends BaseViewModel, Binding extends ViewBinding> extends RalmetraBaseActivityV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
  /**
   * Set once under componentManagerLock; volatile so that the unlocked null check in
   * componentManager() only ever sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Called only from componentManager(), so it runs at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The injected flag turns every later call into a no-op, so the component injects this activity
   * only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      GiftCardBankListActivity_GeneratedInjector giftCardBankListActivityComponent = ((GiftCardBankListActivity_GeneratedInjector) generatedComponent());
      GiftCardBankListActivity unsafeCasted = ((GiftCardBankListActivity) UnsafeCasts.unsafeCast(this));
      giftCardBankListActivityComponent.injectGiftCardBankListActivity(unsafeCasted);
    }
  }

  private boolean injected = false;

  Hilt_GiftCardBankListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because in the constructor the activity has no application
    // yet, and the component manager needs one.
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
    // Runs after super.onCreate, by which time the context listener has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, so nothing is
    // cleared then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Only a Hilt application can back the component manager; for any other application the holder
    // field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The default creation extras are passed only while the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: if two threads arrive at once, one builds the manager and the
      // other reuses it.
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
    // Wraps the superclass factory so Hilt-known view models come from the component, and the
    // superclass factory serves the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
