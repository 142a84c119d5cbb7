/*
 * Gives DashboardStoriesVideoView its Hilt component. Every constructor calls inject, which builds
 * a ViewComponentManager from this view on first use and then runs the generated injector once.
 */
package pl.com.ralmetra.centauros.storyly.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for DashboardStoriesVideoView. Each constructor injects, so the fields are set before the subclass's
 * constructor body runs.
 */
public abstract class Hilt_DashboardStoriesVideoView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager, without locking, and reused for the whole life of
   * the view.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DashboardStoriesVideoView(Context context) {
    super(context);
    inject();
  }

  Hilt_DashboardStoriesVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DashboardStoriesVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_DashboardStoriesVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager. componentManager calls it at most
   * once per view.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Only one constructor runs per instance, so this flag turns any later inject call into a
    // no-op.
    if (!injected) {
      injected = true;
      ((DashboardStoriesVideoView_GeneratedInjector) generatedComponent()).injectDashboardStoriesVideoView(UnsafeCasts.<DashboardStoriesVideoView>unsafeCast(this));
    }
  }
}
