/*
 * Holds typed references to the six required views of dialog_shopping_mission_congratulation, a
 * layout rooted in a ConstraintLayout. Its views are a MaterialButton, two TextViews, an
 * ImageView, a Guideline and a plain View. inflate creates the tree and calls bind. bind resolves
 * each id beneath the root and builds a binding whose fields are all final, or throws
 * NullPointerException for the first id it cannot resolve.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogShoppingMissionCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the upper-case first letter of its id, R.id.ConfirmButton, so the layout must
   * use that exact id.
   */
  @NonNull
  public final MaterialButton ConfirmButton;

  @NonNull
  public final TextView congratulationText;

  /**
   * A Guideline is a ConstraintLayout helper view used only for positioning, but it is still
   * required here, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageView39;

  /**
   * Typed as TextView, so the view under id imageView40 must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView imageView40;

  /**
   * Typed as plain View, so any view class under id view8 is accepted.
   */
  @NonNull
  public final View view8;

  private DialogShoppingMissionCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ConfirmButton, @NonNull TextView congratulationText,
      @NonNull Guideline guideline12, @NonNull ImageView imageView39, @NonNull TextView imageView40,
      @NonNull View view8) {
    this.rootView = rootView;
    this.ConfirmButton = ConfirmButton;
    this.congratulationText = congratulationText;
    this.guideline12 = guideline12;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingMissionCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingMissionCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; the inflater never attaches it.
    View root = inflater.inflate(R.layout.dialog_shopping_mission_congratulation, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingMissionCongratulationBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below. If guideline12 and view8 are both missing, guideline12 is
    // checked third and is the one reported.
    missingId: {
      id = R.id.ConfirmButton;
      MaterialButton ConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmButton == null) {
        break missingId;
      }

      id = R.id.congratulationText;
      TextView congratulationText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationText == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      TextView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, the type getRoot returns.
      return new DialogShoppingMissionCongratulationBinding((ConstraintLayout) rootView,
          ConfirmButton, congratulationText, guideline12, imageView39, imageView40, view8);
    }
    // Gives a name of the form package:id/entry for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
