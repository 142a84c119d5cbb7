/*
 * Exposes the sound and vibration settings screen as typed fields: its toolbar, two switches and
 * the text under each. inflate creates the layout and passes the root to bind, which finds the
 * five children in turn and only then constructs the binding, so an instance always has all five
 * set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_settings_vibrate_and_sound: the toolbar and the sound and vibration switches with their descriptions.
 */
public final class ActivitySettingsVibrateAndSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final TextView soundDescription;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final TextView vibrateDescription;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private ActivitySettingsVibrateAndSoundBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwitchCompat soundSwitch, @NonNull TextView soundDescription, @NonNull SwitchCompat vibrateSwitch, @NonNull TextView vibrateDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.soundSwitch = soundSwitch;
    this.soundDescription = soundDescription;
    this.vibrateSwitch = vibrateSwitch;
    this.vibrateDescription = vibrateDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsVibrateAndSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsVibrateAndSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_vibrate_and_sound, parent, false);
    // The layout is inflated with attach false and added here by hand, so a true flag with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsVibrateAndSoundBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID before looking it up, so a break leaves id on the view that
      // failed: with the toolbar and sound switch present but no sound_description, id is
      // R.id.sound_description and the message names it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      // The result is cast to SwitchCompat on assignment, so a view with this ID of another class
      // throws ClassCastException here rather than the missing-view error.
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.sound_description;
      TextView soundDescription = ViewBindings.findChildViewById(rootView, id);
      if (soundDescription == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.vibrate_description;
      TextView vibrateDescription = ViewBindings.findChildViewById(rootView, id);
      if (vibrateDescription == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child was found.
      return new ActivitySettingsVibrateAndSoundBinding((LinearLayout) rootView, toolbar, soundSwitch, soundDescription, vibrateSwitch, vibrateDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
