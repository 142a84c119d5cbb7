/*
 * Fills BehavioralMissionTeaserView's fields from a Hilt component as soon as the view is
 * constructed, whichever of the three FrameLayout constructors is used. inject() asks a
 * ViewComponentManager, created on first use, for the component and casts it to the injector
 * interface.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects BehavioralMissionTeaserView from its constructor, through
 * BehavioralMissionTeaserView_GeneratedInjector.
 */
public abstract class Hilt_BehavioralMissionTeaserView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_BehavioralMissionTeaserView(Context context) {
    super(context);
    // This runs after FrameLayout's constructor but before any subclass constructor body, so the
    // subclass can already use injected fields there.
    inject();
  }

  Hilt_BehavioralMissionTeaserView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_BehavioralMissionTeaserView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  public final ViewComponentManager componentManager() {
    // The manager is created on first use, which is the inject() call made from the constructor.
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
    if (!injected) {
      injected = true;
      ((BehavioralMissionTeaserView_GeneratedInjector) generatedComponent()).injectBehavioralMissionTeaserView(UnsafeCasts.<BehavioralMissionTeaserView>unsafeCast(this));
    }
  }
}
