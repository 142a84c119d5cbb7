/*
 * Gives a FrameLayout subclass Hilt injection from its own constructors. Every constructor calls
 * inject right after the matching FrameLayout constructor, and inject gets the view component from
 * a manager created on first use, then fills the fields once.
 */
package pl.com.ralmetra.centauros.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MovableFloatingActionButton. Each constructor injects, so the fields are set before the subclass's
 * constructor body runs.
 */
public abstract class Hilt_MovableFloatingActionButton extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created lazily without a lock, since it is first reached from the constructor on the thread
   * building the view.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MovableFloatingActionButton(Context context) {
    super(context);
    inject();
  }

  Hilt_MovableFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // The false flag builds the view's component without fragment bindings, from the activity's
    // component.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Guards against a second injection if a subclass calls inject itself.
    if (!injected) {
      injected = true;
      ((MovableFloatingActionButton_GeneratedInjector) generatedComponent()).injectMovableFloatingActionButton(UnsafeCasts.<MovableFloatingActionButton>unsafeCast(this));
    }
  }
}
