/*
 * Holds typed references to the views of the dialog_holiday_swipe_agreement layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind resolves every required child by id and stops at the first one that is
 * absent, and it also accepts a view inflated elsewhere. Only bind calls the private constructor,
 * so each instance has all eight references set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogHolidaySwipeAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreemenTitle;

  @NonNull
  public final ConstraintLayout agreement;

  @NonNull
  public final TextView agreementBody;

  @NonNull
  public final AppCompatCheckBox agreementCheck;

  @NonNull
  public final MaterialButton agreementConfirmButton;

  @NonNull
  public final TextView agreementInfoTitle;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView requiredText;

  private DialogHolidaySwipeAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreemenTitle, @NonNull ConstraintLayout agreement,
      @NonNull TextView agreementBody, @NonNull AppCompatCheckBox agreementCheck,
      @NonNull MaterialButton agreementConfirmButton, @NonNull TextView agreementInfoTitle,
      @NonNull TextView agreementText, @NonNull TextView requiredText) {
    this.rootView = rootView;
    this.agreemenTitle = agreemenTitle;
    this.agreement = agreement;
    this.agreementBody = agreementBody;
    this.agreementCheck = agreementCheck;
    this.agreementConfirmButton = agreementConfirmButton;
    this.agreementInfoTitle = agreementInfoTitle;
    this.agreementText = agreementText;
    this.requiredText = requiredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHolidaySwipeAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHolidaySwipeAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, because LayoutInflater returns the
    // parent instead of the layout root when it attaches, and bind needs the root. parent is still
    // passed so that layout parameters are built for it.
    View root = inflater.inflate(R.layout.dialog_holiday_swipe_agreement, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHolidaySwipeAgreementBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the return is
    // reached only when all eight lookups succeed.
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
      TextView agreementBody = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.requiredText;
      TextView requiredText = ViewBindings.findChildViewById(rootView, id);
      if (requiredText == null) {
        break missingId;
      }

      return new DialogHolidaySwipeAgreementBinding((ConstraintLayout) rootView, agreemenTitle,
          agreement, agreementBody, agreementCheck, agreementConfirmButton, agreementInfoTitle,
          agreementText, requiredText);
    }
    // Example: if agreemenTitle and agreement are found but agreementBody is not, id equals
    // R.id.agreementBody at the break, and the message ends with its resource name, of the form
    // package:id/agreementBody. Later lookups are skipped, so only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
