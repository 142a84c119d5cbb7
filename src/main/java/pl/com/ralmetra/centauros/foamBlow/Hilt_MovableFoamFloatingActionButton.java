/*
 * Lets the movable foam button receive Hilt injection from its constructors. Each of the three
 * constructors calls inject straight after the FrameLayout constructor, and inject gets the
 * component from a ViewComponentManager and hands this instance to the
 * MovableFoamFloatingActionButton injector.
 */
package pl.com.ralmetra.centauros.foamBlow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MovableFoamFloatingActionButton from its constructor, through
 * MovableFoamFloatingActionButton_GeneratedInjector.
 */
public abstract class Hilt_MovableFoamFloatingActionButton extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Built on the first componentManager call, with no lock, unlike the activity bases.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * The constructors are package-private, so only classes in this package can extend this base.
   */
  Hilt_MovableFoamFloatingActionButton(Context context) {
    super(context);
    inject();
  }

  Hilt_MovableFoamFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_MovableFoamFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Setting the flag first means only the first call injects; later calls, from a subclass for
    // example, do nothing.
    if (!injected) {
      injected = true;
      ((MovableFoamFloatingActionButton_GeneratedInjector) generatedComponent()).injectMovableFoamFloatingActionButton(UnsafeCasts.<MovableFoamFloatingActionButton>unsafeCast(this));
    }
  }
}
