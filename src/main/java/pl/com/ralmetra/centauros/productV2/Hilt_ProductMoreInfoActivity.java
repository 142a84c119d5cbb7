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
 * Base for the product more-info activity that routes Hilt field injection through a
 * context-available listener added in the constructor. Injection pulls the component from a
 * manager built lazily under a lock and casts it to this activity's generated injector. The view
 * model factory is wrapped in Hilt's activity factory, which falls back to the superclass factory.
 */
public abstract class Hilt_ProductMoreInfoActivity<VM extends RalmetraViewModel, Binding extends ViewBinding> extends RalmetraBaseActivityV6Binding<VM, Binding> implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_ProductMoreInfoActivity() {
    super();

    // Registering here makes injection run as soon as the activity receives a context, without
    // subclasses calling inject themselves.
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
    // The fast path skips the lock once the manager exists; the recheck inside the lock stops two
    // threads from each creating one.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so any repeated trigger returns without injecting again.
      injected = true;
      ((ProductMoreInfoActivity_GeneratedInjector) generatedComponent()).injectProductMoreInfoActivity(UnsafeCasts.<ProductMoreInfoActivity>unsafeCast(this));
    }
  }
}
