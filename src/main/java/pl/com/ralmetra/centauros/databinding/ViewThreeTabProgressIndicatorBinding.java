/*
 * Builds a typed holder for the view_three_tab_progress_indicator layout, holding one
 * AppCompatImageButton, fifteen LinearProgressIndicator views and the ConstraintLayout root.
 * Callers use either inflate method, both of which end in bind, or call bind on a tree they
 * already have. bind looks up the sixteen children by ID and builds the holder only when all of
 * them exist; otherwise it throws a NullPointerException naming the first ID it could not find. No
 * progress values are set here, so each indicator keeps whatever state the layout gives it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.com.ralmetra.centauros.R;

/**
 * Only bind can create an instance, and the final fields keep each view fixed for the holder's
 * lifetime.
 */
public final class ViewThreeTabProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button4;

  /**
   * The progress bar fields are ordered by name as text, not by number: progressBar1, then
   * progressBar10 to progressBar15, then progressBar2 to progressBar9; the constructor and bind
   * follow the same order.
   */
  @NonNull
  public final LinearProgressIndicator progressBar1;

  @NonNull
  public final LinearProgressIndicator progressBar10;

  @NonNull
  public final LinearProgressIndicator progressBar11;

  @NonNull
  public final LinearProgressIndicator progressBar12;

  @NonNull
  public final LinearProgressIndicator progressBar13;

  @NonNull
  public final LinearProgressIndicator progressBar14;

  @NonNull
  public final LinearProgressIndicator progressBar15;

  @NonNull
  public final LinearProgressIndicator progressBar2;

  @NonNull
  public final LinearProgressIndicator progressBar3;

  @NonNull
  public final LinearProgressIndicator progressBar4;

  @NonNull
  public final LinearProgressIndicator progressBar5;

  @NonNull
  public final LinearProgressIndicator progressBar6;

  @NonNull
  public final LinearProgressIndicator progressBar7;

  @NonNull
  public final LinearProgressIndicator progressBar8;

  @NonNull
  public final LinearProgressIndicator progressBar9;

  /**
   * The arguments are positional and the fifteen progress bars share one type, so swapping two of
   * them here or in bind would still compile but would tie fields to the wrong views.
   */
  private ViewThreeTabProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button4, @NonNull LinearProgressIndicator progressBar1,
      @NonNull LinearProgressIndicator progressBar10,
      @NonNull LinearProgressIndicator progressBar11,
      @NonNull LinearProgressIndicator progressBar12,
      @NonNull LinearProgressIndicator progressBar13,
      @NonNull LinearProgressIndicator progressBar14,
      @NonNull LinearProgressIndicator progressBar15, @NonNull LinearProgressIndicator progressBar2,
      @NonNull LinearProgressIndicator progressBar3, @NonNull LinearProgressIndicator progressBar4,
      @NonNull LinearProgressIndicator progressBar5, @NonNull LinearProgressIndicator progressBar6,
      @NonNull LinearProgressIndicator progressBar7, @NonNull LinearProgressIndicator progressBar8,
      @NonNull LinearProgressIndicator progressBar9) {
    this.rootView = rootView;
    this.button4 = button4;
    this.progressBar1 = progressBar1;
    this.progressBar10 = progressBar10;
    this.progressBar11 = progressBar11;
    this.progressBar12 = progressBar12;
    this.progressBar13 = progressBar13;
    this.progressBar14 = progressBar14;
    this.progressBar15 = progressBar15;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.progressBar6 = progressBar6;
    this.progressBar7 = progressBar7;
    this.progressBar8 = progressBar8;
    this.progressBar9 = progressBar9;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeTabProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeTabProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view stays the layout root that bind
    // expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_three_tab_progress_indicator, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all sixteen IDs below; bind itself only finds
   * and stores views.
   */
  @NonNull
  public static ViewThreeTabProgressIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the search.
    int id;
    missingId: {
      // The button is checked first, so a tree missing both button4 and a progress bar reports
      // button4.
      id = R.id.button4;
      AppCompatImageButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      LinearProgressIndicator progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Lookups run in the same text order as the fields, so that order decides which missing view
      // is reported: if both progressBar10 and progressBar2 are absent, the break happens at
      // progressBar10, and only that ID appears in the message.
      id = R.id.progressBar10;
      LinearProgressIndicator progressBar10 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar10 == null) {
        break missingId;
      }

      id = R.id.progressBar11;
      LinearProgressIndicator progressBar11 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar11 == null) {
        break missingId;
      }

      id = R.id.progressBar12;
      LinearProgressIndicator progressBar12 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar12 == null) {
        break missingId;
      }

      id = R.id.progressBar13;
      LinearProgressIndicator progressBar13 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar13 == null) {
        break missingId;
      }

      id = R.id.progressBar14;
      LinearProgressIndicator progressBar14 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar14 == null) {
        break missingId;
      }

      id = R.id.progressBar15;
      LinearProgressIndicator progressBar15 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar15 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      LinearProgressIndicator progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      LinearProgressIndicator progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      LinearProgressIndicator progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      LinearProgressIndicator progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      LinearProgressIndicator progressBar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar6 == null) {
        break missingId;
      }

      id = R.id.progressBar7;
      LinearProgressIndicator progressBar7 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar7 == null) {
        break missingId;
      }

      id = R.id.progressBar8;
      LinearProgressIndicator progressBar8 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar8 == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      LinearProgressIndicator progressBar9 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar9 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws a ClassCastException
      // if the tree's root is some other type.
      return new ViewThreeTabProgressIndicatorBinding((ConstraintLayout) rootView, button4,
          progressBar1, progressBar10, progressBar11, progressBar12, progressBar13, progressBar14,
          progressBar15, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6,
          progressBar7, progressBar8, progressBar9);
    }
    // id still holds the ID of the failed lookup, which getResourceName converts into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled holder can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
