/*
 * Gives DashboardCapsulesView dependency injection from a component reached through its context.
 * Every constructor ends in inject, which builds the view component manager on first use and
 * passes this view, cast to DashboardCapsulesView, to its injector. The injected flag turns later
 * calls into no-ops.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DashboardCapsulesView. Each constructor injects, so the fields are set before the subclass's
 * constructor body runs.
 */
public abstract class Hilt_DashboardCapsulesView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject, so a subclass that calls it again does not inject a second time.
   */
  private boolean injected;

  Hilt_DashboardCapsulesView(Context context) {
    super(context);
    inject();
  }

  Hilt_DashboardCapsulesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DashboardCapsulesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DashboardCapsulesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
    // The false argument builds the component without fragment bindings, so it comes from the
    // activity that the view's context belongs to.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DashboardCapsulesView_GeneratedInjector) generatedComponent()).injectDashboardCapsulesView(UnsafeCasts.<DashboardCapsulesView>unsafeCast(this));
    }
  }
}
