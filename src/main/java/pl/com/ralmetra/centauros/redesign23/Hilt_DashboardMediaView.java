/*
 * Injects this FrameLayout subclass through Hilt from inside each of its four constructors. The
 * component is reached through a ViewComponentManager that is created on first use. Because inject
 * raises its flag before injecting, the view is injected once whichever constructor runs.
 */
package pl.com.ralmetra.centauros.redesign23;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DashboardMediaView (written as Hilt's Gradle plugin would make it): each constructor injects the
 * view through the component of the activity that holds it.
 */
public abstract class Hilt_DashboardMediaView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first call to componentManager, without a lock; it is built from this view, so it
   * resolves the component from the view's context.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DashboardMediaView(Context context) {
    super(context);
    // This runs inside the subclass's super call, before the subclass's field initializers and
    // constructor body run. An initializer on an injected field there would replace the injected
    // value.
    inject();
  }

  Hilt_DashboardMediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DashboardMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DashboardMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Passing false means the view is not given fragment bindings.
    return new ViewComponentManager(this, false);
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set first, so calling inject again from a subclass is a no-op.
      injected = true;
      ((DashboardMediaView_GeneratedInjector) this.generatedComponent()).injectDashboardMediaView(UnsafeCasts.<DashboardMediaView>unsafeCast(this));
    }
  }
}
