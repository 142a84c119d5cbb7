/*
 * Injects this LottieAnimationView subclass through Hilt from inside each of its three
 * constructors, one per superclass constructor. The component comes from a ViewComponentManager
 * that is created on first use. Because inject raises its flag before injecting, the view is
 * injected exactly once.
 */
package pl.com.ralmetra.centauros.redesign23;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RalmetraAnimatedIcon (written as Hilt's Gradle plugin would make it): each constructor injects the
 * view through the component of the activity that holds it.
 */
public abstract class Hilt_RalmetraAnimatedIcon extends LottieAnimationView implements GeneratedComponentManagerHolder {
  /**
   * Created on first call to componentManager, without a lock, and bound to this view so it
   * resolves the component from the view's context.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_RalmetraAnimatedIcon(Context context) {
    super(context);
    // Runs during the subclass's super call, before its field initializers, so injected members
    // are already set when the subclass constructor body starts.
    inject();
  }

  Hilt_RalmetraAnimatedIcon(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_RalmetraAnimatedIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Passing false means no fragment bindings are offered to the view.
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
      // Set before injecting, so repeated calls do nothing.
      injected = true;
      ((RalmetraAnimatedIcon_GeneratedInjector) this.generatedComponent()).injectRalmetraAnimatedIcon(UnsafeCasts.<RalmetraAnimatedIcon>unsafeCast(this));
    }
  }
}
