/*
 * Holds typed references to the views of the item_agreement_rgo layout, so callers reach the
 * checkbox, error label and text without repeated lookups. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. The root ConstraintLayout appears twice: through getRoot
 * and as the public agreementContainer1. agreementContainer is a different view that bind finds by
 * id below the root.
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

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

/**
 * Instances are created only by bind, so every public field is non-null once a binding exists.
 */
public final class ItemAgreementRgoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementContainer;

  @NonNull
  public final ConstraintLayout agreementContainer1;

  @NonNull
  public final RalmetraCheckBox checkbox;

  @NonNull
  public final TextView errorMessageLabel;

  @NonNull
  public final TextView rodoText;

  private ItemAgreementRgoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementContainer, @NonNull ConstraintLayout agreementContainer1,
      @NonNull RalmetraCheckBox checkbox, @NonNull TextView errorMessageLabel,
      @NonNull TextView rodoText) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.agreementContainer1 = agreementContainer1;
    this.checkbox = checkbox;
    this.errorMessageLabel = errorMessageLabel;
    this.rodoText = rodoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementRgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementRgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params. inflate with attach true would return the parent, not the item root
    // that bind expects, so attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_agreement_rgo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementRgoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreement_container;
      ConstraintLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      // No lookup here, because this field is the root itself. The cast cannot miss, but it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout agreementContainer1 = (ConstraintLayout) rootView;

      id = R.id.checkbox;
      RalmetraCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded.
      return new ItemAgreementRgoBinding((ConstraintLayout) rootView, agreementContainer,
          agreementContainer1, checkbox, errorMessageLabel, rodoText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. For example, a
    // layout with no rodo_text passes the first three checks and reports the rodo_text resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
