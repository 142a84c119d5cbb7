/*
 * Binds the activity_amoya_note_detail layout, which shows one entry with editable title and
 * content, a date chip, mood texts, edit, cancel and delete controls, a save button and a progress
 * bar. Callers either inflate it, which routes into bind, or call bind on an existing root. bind
 * checks twenty-two child ids in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. On success it casts the root to ConstraintLayout and stores
 * every view in a final field.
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

public final class ActivityAmoyaNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A TextView, not a Button, so callers attach click handling to the text view itself.
   */
  @NonNull
  public final TextView btnCancelEdit;

  /**
   * btnDelete and btnEdit are typed as LinearLayout, so the clickable target is the container, and
   * bind fails with ClassCastException if these ids belong to another view class.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ImageButton btnFormat;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final TextView chipDate;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final TextView infoEntry;

  /**
   * Must be an instance of RalmetraProgressBar; bind's assignment enforces that class.
   */
  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvMoodLabel;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView warning;

  /**
   * A plain View, so any view class with the warning_space id satisfies bind.
   */
  @NonNull
  public final View warningSpace;

  private ActivityAmoyaNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton btnBack,
      @NonNull TextView btnCancelEdit, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEdit, @NonNull ImageButton btnFormat,
      @NonNull ImageButton btnRedo, @NonNull ImageButton btnUndo, @NonNull TextView chipDate,
      @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull FloatingActionButton fabSave, @NonNull TextView infoEntry,
      @NonNull RalmetraProgressBar progress, @NonNull NestedScrollView scroll,
      @NonNull TextView tvContentLabel, @NonNull TextView tvCounter, @NonNull TextView tvMood,
      @NonNull TextView tvMoodLabel, @NonNull TextView tvTitleLabel, @NonNull TextView warning,
      @NonNull View warningSpace) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCancelEdit = btnCancelEdit;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFormat = btnFormat;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.chipDate = chipDate;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.fabSave = fabSave;
    this.infoEntry = infoEntry;
    this.progress = progress;
    this.scroll = scroll;
    this.tvContentLabel = tvContentLabel;
    this.tvCounter = tvCounter;
    this.tvMood = tvMood;
    this.tvMoodLabel = tvMoodLabel;
    this.tvTitleLabel = tvTitleLabel;
    this.warning = warning;
    this.warningSpace = warningSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmoyaNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmoyaNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs. The
    // optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_amoya_note_detail, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmoyaNoteDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomBar;
      // Every lookup below repeats the same step: set id, search under rootView, break on null.
      // Because the order is fixed, the reported view is the first absent one in this sequence and
      // not necessarily the only one.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelEdit;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.chipDate;
      TextView chipDate = ViewBindings.findChildViewById(rootView, id);
      if (chipDate == null) {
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

      id = R.id.infoEntry;
      TextView infoEntry = ViewBindings.findChildViewById(rootView, id);
      if (infoEntry == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvContentLabel;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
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

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Last check: once warning_space is found, every required view is known to be present and
      // non-null.
      id = R.id.warning_space;
      View warningSpace = ViewBindings.findChildViewById(rootView, id);
      if (warningSpace == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, so even a layout with all twenty-two children
      // present throws ClassCastException here if its root class differs.
      return new ActivityAmoyaNoteDetailBinding((ConstraintLayout) rootView, bottomBar, btnBack,
          btnCancelEdit, btnDelete, btnEdit, btnFormat, btnRedo, btnUndo, chipDate, etContent,
          etTitle, fabSave, infoEntry, progress, scroll, tvContentLabel, tvCounter, tvMood,
          tvMoodLabel, tvTitleLabel, warning, warningSpace);
    }
    // The id still holds the failed lookup, so a missing chipDate yields a message ending in
    // ":id/chipDate", in the "package:id/name" form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
