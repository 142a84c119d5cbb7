package pl.com.ralmetra.centauros.paymentFinish.finish;

import an.c_2;
import an.e_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6;
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel;

import xm.a_2;

public abstract class Hilt_OrderPaymentActivity<VM extends BaseViewModel> extends RalmetraBaseActivityV6<VM> implements c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderPaymentActivity() {
    // Injection waits until a context is available instead of running in the constructor.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the manager, created at most once, visible
    // to every thread.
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
    return a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Keeps a repeated context-available callback from injecting twice.
    if (!injected) {
      injected = true;
      ((OrderPaymentComponent) generatedComponent()).inject((OrderPaymentActivity) e_2.a(this));
    }
  }
}
