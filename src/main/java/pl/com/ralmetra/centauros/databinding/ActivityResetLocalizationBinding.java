/*
 * Binds the activity_reset_localization layout: two buttons, an image, a title and a description
 * text under a ConstraintLayout root. inflate builds the layout and hands the root to bind. bind
 * looks up the five views in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned binding has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ActivityResetLocalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishRgoProcessBtn;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final MaterialButton resetLocalizationBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDescription;

  /**
   * Private; reached only from bind, after all five lookups have returned views.
   */
  private ActivityResetLocalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishRgoProcessBtn, @NonNull ImageView imageScan,
      @NonNull MaterialButton resetLocalizationBtn, @NonNull TextView title,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.finishRgoProcessBtn = finishRgoProcessBtn;
    this.imageScan = imageScan;
    this.resetLocalizationBtn = resetLocalizationBtn;
    this.title = title;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes create no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_reset_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetLocalizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported. If image_scan and title are both missing, the
    // exception names image_scan, the earlier lookup.
    missingId: {
      id = R.id.finish_rgo_process_btn;
      MaterialButton finishRgoProcessBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishRgoProcessBtn == null) {
        break missingId;
      }

      id = R.id.image_scan;
      ImageView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.reset_localization_btn;
      MaterialButton resetLocalizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetLocalizationBtn == null) {
        break missingId;
      }

      // findChildViewById searches only under this root, so a view with the title id elsewhere in
      // the window does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_description;
      // The assignment casts the generic result to TextView, so a view of another class under
      // txt_description throws ClassCastException.
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ActivityResetLocalizationBinding((ConstraintLayout) rootView, finishRgoProcessBtn,
          imageScan, resetLocalizationBtn, title, txtDescription);
    }
    // For example, if reset_localization_btn is the first missing view, the message ends with
    // id/reset_localization_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
