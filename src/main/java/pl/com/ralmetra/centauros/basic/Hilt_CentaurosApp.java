/*
 * Gives the application a Hilt singleton component: a component manager holds a supplier that
 * builds it, and onCreate injects the application through it before the base onCreate runs, once
 * only thanks to a flag.
 */
package pl.com.ralmetra.centauros.basic;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;

/**
 * The Hilt base of {@link CentaurosApp}: builds the singleton component and injects the
 * application before its onCreate runs.
 */
public abstract class Hilt_CentaurosApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Builds the singleton component, handing the application to the context module so bindings
      // can use it as the application context.
      return DaggerCentaurosApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CentaurosApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means fields are set by the time a subclass's onCreate
    // continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((CentaurosApp_GeneratedInjector) generatedComponent()).injectCentaurosApp(UnsafeCasts.<CentaurosApp>unsafeCast(this));
    }
  }
}
