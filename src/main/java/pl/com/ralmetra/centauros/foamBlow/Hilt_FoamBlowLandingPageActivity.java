/*
 * Injects a FoamBlowLandingPageActivity once its context becomes available. The constructor
 * registers a listener that calls inject(), which casts this activity to
 * GeneratedComponentManagerHolder, takes its component as
 * FoamBlowLandingPageActivity_GeneratedInjector and injects the activity.
 */
package pl.com.ralmetra.centauros.foamBlow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.com.ralmetra.centauros.deepLinkingWebView.LandingPageActivity;

public abstract class Hilt_FoamBlowLandingPageActivity extends LandingPageActivity {
  /**
   * Guards the activity so its fields are injected at most once.
   */
  private boolean injected = false;

  Hilt_FoamBlowLandingPageActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection runs as soon as the context arrives and before
    // any code that needs the injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before the component call, so a call that re-enters inject() during
    // injection does nothing.
    if (!injected) {
      injected = true;
      ((FoamBlowLandingPageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFoamBlowLandingPageActivity((FoamBlowLandingPageActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
