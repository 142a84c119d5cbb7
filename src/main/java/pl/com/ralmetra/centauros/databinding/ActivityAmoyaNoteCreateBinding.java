/*
 * Binds the activity_amoya_note_create layout: an editor with title and content fields, undo, redo
 * and format buttons, mood and counter texts, a save button and a progress bar. Both inflate
 * overloads funnel into bind. bind resolves twenty child ids in a fixed order, casts the root, and
 * builds an object whose public fields hold every view. The root is exposed twice, through getRoot
 * and through the rootLayout field. Construction happens only through bind, because the
 * constructor is private.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityAmoyaNoteCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFormat;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final TextView chipDay;

  /**
   * Typed as plain View, as is dividerEmotion, so any view class under these ids passes bind
   * without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEmotion;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FloatingActionButton fabSave;

  /**
   * Must be the app's RalmetraProgressBar class. Any other view class found under the progress id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  /**
   * Not a separate child: bind fills it with the cast root, so rootLayout == getRoot() always
   * holds for an instance built by bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView warning;

  private ActivityAmoyaNoteCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFormat, @NonNull ImageButton btnRedo, @NonNull TextView btnSkip,
      @NonNull ImageButton btnUndo, @NonNull TextView chipDay, @NonNull View divider,
      @NonNull View dividerEmotion, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull FloatingActionButton fabSave, @NonNull RalmetraProgressBar progress,
      @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scroll,
      @NonNull TextView tvCounter, @NonNull TextView tvHeadline, @NonNull TextView tvMood,
      @NonNull TextView tvMoodLabel, @NonNull TextView tvSubtitle, @NonNull TextView warning) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnFormat = btnFormat;
    this.btnRedo = btnRedo;
    this.btnSkip = btnSkip;
    this.btnUndo = btnUndo;
    this.chipDay = chipDay;
    this.divider = divider;
    this.dividerEmotion = dividerEmotion;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.fabSave = fabSave;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.tvCounter = tvCounter;
    this.tvHeadline = tvHeadline;
    this.tvMood = tvMood;
    this.tvMoodLabel = tvMoodLabel;
    this.tvSubtitle = tvSubtitle;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaNoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are dropped until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while the
    // parent, if given, still supplies the layout params type.
    View root = inflater.inflate(R.layout.activity_amoya_note_create, parent, false);
    // Requires a non-null parent whenever attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaNoteCreateBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // Lookups run in field order, so when several views are absent only the first one reaches
      // the error. For example, if both btnRedo and tvMood are gone, the message names btnRedo.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFormat;
      ImageButton btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.chipDay;
      TextView chipDay = ViewBindings.findChildViewById(rootView, id);
      if (chipDay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_emotion;
      View dividerEmotion = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmotion == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fabSave;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is used, so this step cannot fail. id still
      // holds R.id.progress here, which is harmless because it is overwritten before the next
      // break.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tvMoodLabel;
      TextView tvMoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as rootLayout, which gives
      // the two fields identical references.
      return new ActivityAmoyaNoteCreateBinding((ConstraintLayout) rootView, bottomBar, btnBack,
          btnFormat, btnRedo, btnSkip, btnUndo, chipDay, divider, dividerEmotion, etContent,
          etTitle, fabSave, progress, rootLayout, scroll, tvCounter, tvHeadline, tvMood,
          tvMoodLabel, tvSubtitle, warning);
    }
    // Resolves the last id tried into its "package:id/name" string. For example, a missing fabSave
    // gives a message ending in ":id/fabSave"; the type is NullPointerException, not an Android
    // resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
