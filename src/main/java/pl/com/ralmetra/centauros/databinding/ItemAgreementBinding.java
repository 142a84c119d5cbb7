/*
 * Gives typed access to an agreement row under a ConstraintLayout root: a checkbox, an error
 * label, a title, a further text view and an inner container. inflate builds item_agreement and
 * passes it to bind. bind finds the required children in order and builds the binding, or throws
 * with the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import pl.com.ralmetra.centauros.R;

public final class ItemAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementContainer;

  /**
   * Holds the same object as the root, so changes made through it and through getRoot() affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout agreementContainer1;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView errorMessageLabel;

  @NonNull
  public final TextView rodoText;

  @NonNull
  public final TextView title;

  private ItemAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementContainer,
      @NonNull ConstraintLayout agreementContainer1, @NonNull MaterialCheckBox checkbox,
      @NonNull TextView errorMessageLabel, @NonNull TextView rodoText, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.agreementContainer1 = agreementContainer1;
    this.checkbox = checkbox;
    this.errorMessageLabel = errorMessageLabel;
    this.rodoText = rodoText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is attached by parent.addView
   * after inflating with attach false.
   */
  @NonNull
  public static ItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // findChildViewById searches only beneath the root, so agreement_container must be a
    // descendant of it; the root itself is taken by the cast below without any id check.
    missingId: {
      id = R.id.agreement_container;
      ConstraintLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      // No lookup is made here, so this step can never be the one reported missing; id still holds
      // agreement_container's value, which was found.
      ConstraintLayout agreementContainer1 = (ConstraintLayout) rootView;

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Order fixes the report: with checkbox present and errorMessageLabel missing, the message
      // names errorMessageLabel, and rodo_text and title are never checked.
      id = R.id.errorMessageLabel;
      TextView errorMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLabel == null) {
        break missingId;
      }

      id = R.id.rodo_text;
      TextView rodoText = ViewBindings.findChildViewById(rootView, id);
      if (rodoText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAgreementBinding((ConstraintLayout) rootView, agreementContainer,
          agreementContainer1, checkbox, errorMessageLabel, rodoText, title);
    }
    // Maps the id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
