package pl.com.ralmetra.centauros.productV2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding;
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the product activity that hooks Hilt injection into its lifecycle. The constructor
 * registers a listener that injects fields once a context exists. The component comes lazily from
 * a shared manager and is cast to the activity's generated injector interface. The view model
 * factory is wrapped so Hilt can build view models.
 */
public abstract class Hilt_ProductActivity<VM extends RalmetraViewModel, Binding extends ViewBinding> extends RalmetraBaseActivityV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the double-checked creation below publishes a fully built manager to
   * other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ProductActivity() {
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

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The wrapped factory falls back to the superclass factory for view models Hilt does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The injected flag turns later calls into no-ops; the component must implement the
      // generated injector interface for the cast to succeed.
      injected = true;
      ((ProductActivity_GeneratedInjector) generatedComponent()).injectProductActivity(UnsafeCasts.<ProductActivity>unsafeCast(this));
    }
  }
}
