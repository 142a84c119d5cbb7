/*
 * Holds typed references to the views of the dialog_shopping_mission_agreement layout, so callers
 * can read and change them without further lookups. inflate builds the layout, optionally adds it
 * to a parent, and always finishes in bind. bind checks ids in a fixed order and either returns an
 * instance with every field set or throws NullPointerException naming the first id it could not
 * find. The binding keeps no state beyond these fields, which refer to the views inside the
 * inflated tree.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.BulletTextView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Binds dialog_shopping_mission_agreement, whose root is a ConstraintLayout, to ten required
 * views. These include a nested ConstraintLayout, agreement, and the custom BulletTextView and
 * RalmetraProgressBar. Changing the class of any of these in the layout without changing it here
 * breaks bind with ClassCastException.
 */
public final class DialogShoppingMissionAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and the looked-up id both use the name agreemenTitle, so the layout must declare
   * exactly that id.
   */
  @NonNull
  public final TextView agreemenTitle;

  /**
   * The other agreement views may sit inside this nested layout, because each lookup searches
   * every level below the root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout agreement;

  @NonNull
  public final BulletTextView agreementBody;

  /**
   * The view under agreementCheck must be an AppCompatCheckBox or a subclass; a plain CheckBox
   * would fail the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final MaterialButton agreementConfirmButton;

  @NonNull
  public final TextView agreementError;

  @NonNull
  public final TextView agreementInfoTitle;

  @NonNull
  public final TextView agreementText;

  /**
   * RalmetraProgressBar is an app class, and the layout must declare it, or a subclass, under id
   * progressBar.
   */
  @NonNull
  public final RalmetraProgressBar progressBar;

  @NonNull
  public final CardView topLine;

  private DialogShoppingMissionAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreemenTitle, @NonNull ConstraintLayout agreement,
      @NonNull BulletTextView agreementBody, @NonNull AppCompatCheckBox agreementCheck,
      @NonNull MaterialButton agreementConfirmButton, @NonNull TextView agreementError,
      @NonNull TextView agreementInfoTitle, @NonNull TextView agreementText,
      @NonNull RalmetraProgressBar progressBar, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.agreemenTitle = agreemenTitle;
    this.agreement = agreement;
    this.agreementBody = agreementBody;
    this.agreementCheck = agreementCheck;
    this.agreementConfirmButton = agreementConfirmButton;
    this.agreementError = agreementError;
    this.agreementInfoTitle = agreementInfoTitle;
    this.agreementText = agreementText;
    this.progressBar = progressBar;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingMissionAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingMissionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens in the next step, not in the
    // inflater.
    View root = inflater.inflate(R.layout.dialog_shopping_mission_agreement, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingMissionAgreementBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Order decides which id is reported. For example, if agreementCheck (fourth) and progressBar
    // (ninth) are both missing, the exception names agreementCheck and the later lookups never
    // run.
    missingId: {
      id = R.id.agreemenTitle;
      TextView agreemenTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreemenTitle == null) {
        break missingId;
      }

      id = R.id.agreement;
      ConstraintLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementBody;
      BulletTextView agreementBody = ViewBindings.findChildViewById(rootView, id);
      if (agreementBody == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      AppCompatCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreementConfirmButton;
      MaterialButton agreementConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementConfirmButton == null) {
        break missingId;
      }

      id = R.id.agreementError;
      TextView agreementError = ViewBindings.findChildViewById(rootView, id);
      if (agreementError == null) {
        break missingId;
      }

      id = R.id.agreementInfoTitle;
      TextView agreementInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementInfoTitle == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The outer root must itself be a ConstraintLayout; this cast is separate from the nested
      // agreement layout found above.
      return new DialogShoppingMissionAgreementBinding((ConstraintLayout) rootView, agreemenTitle,
          agreement, agreementBody, agreementCheck, agreementConfirmButton, agreementError,
          agreementInfoTitle, agreementText, progressBar, topLine);
    }
    // The message ends with the failed id's resource name, e.g. one ending in id/agreementError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
