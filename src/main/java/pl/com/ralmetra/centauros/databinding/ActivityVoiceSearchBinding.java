/*
 * Binds the activity_voice_search layout, whose root is a CoordinatorLayout, to six typed views: a
 * speech progress view, a floating start button, two text views, an app bar and a toolbar. inflate
 * reads the layout and hands the root to bind. bind looks each view up by id and either returns
 * the binding or throws with the first missing id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.gotev.speech.ui.SpeechProgressView;

import pl.com.ralmetra.centauros.R;

/**
 * View binding for activity_voice_search.xml.
 */
public final class ActivityVoiceSearchBinding implements ViewBinding {
  @SuppressWarnings("NullableProblems")
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SpeechProgressView speechProgress;

  @NonNull
  public final FloatingActionButton speechStartFab;

  @NonNull
  public final TextView speechTitle;

  @NonNull
  public final TextView speechValue;

  @NonNull
  public final AppBarLayout voiceAppBar;

  @NonNull
  public final Toolbar voiceTollbar;

  /**
   * Called only from bind once all six lookups succeed, so no field of a built binding is null.
   */
  private ActivityVoiceSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SpeechProgressView speechProgress,
      @NonNull FloatingActionButton speechStartFab, @NonNull TextView speechTitle,
      @NonNull TextView speechValue, @NonNull AppBarLayout voiceAppBar,
      @NonNull Toolbar voiceTollbar) {
    this.rootView = rootView;
    this.speechProgress = speechProgress;
    this.speechStartFab = speechStartFab;
    this.speechTitle = speechTitle;
    this.speechValue = speechValue;
    this.voiceAppBar = voiceAppBar;
    this.voiceTollbar = voiceTollbar;
  }

  @Override
  @SuppressWarnings("NullableProblems")
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. Attaching
    // happens at addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Views are checked in this order, and only the first missing one is named in the exception.
    missingId: {
      id = R.id.speech_progress;
      // The generic lookup result is cast to SpeechProgressView on assignment, so a different view
      // class under this id throws ClassCastException instead of the missing-view error.
      SpeechProgressView speechProgress = ViewBindings.findChildViewById(rootView, id);
      if (speechProgress == null) {
        break missingId;
      }

      id = R.id.speech_start_fab;
      FloatingActionButton speechStartFab = ViewBindings.findChildViewById(rootView, id);
      if (speechStartFab == null) {
        break missingId;
      }

      id = R.id.speech_title;
      TextView speechTitle = ViewBindings.findChildViewById(rootView, id);
      if (speechTitle == null) {
        break missingId;
      }

      id = R.id.speech_value;
      TextView speechValue = ViewBindings.findChildViewById(rootView, id);
      if (speechValue == null) {
        break missingId;
      }

      id = R.id.voiceAppBar;
      AppBarLayout voiceAppBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceAppBar == null) {
        break missingId;
      }

      id = R.id.voice_tollbar;
      Toolbar voiceTollbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceTollbar == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a CoordinatorLayout throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityVoiceSearchBinding((CoordinatorLayout) rootView, speechProgress,
          speechStartFab, speechTitle, speechValue, voiceAppBar, voiceTollbar);
    }
    // Example: if only speech_value is absent, id still holds R.id.speech_value, and the message
    // ends with its full package:id/speech_value name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
