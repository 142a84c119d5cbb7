/*
 * Binds the dialog_dashboard_welcome_smile_agreement layout, whose root is a ConstraintLayout, to
 * six required children: three TextViews, a RalmetraCheckBox, a MaterialButton and a
 * RalmetraProgressBar. inflate produces the tree and delegates to bind, which fills every field or
 * throws. Callers can therefore use each field without null checks.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class DialogDashboardWelcomeSmileAgreementBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementBody;

  @NonNull
  public final RalmetraCheckBox agreementCheck;

  @NonNull
  public final MaterialButton agreementConfirmButton;

  @NonNull
  public final TextView agreementInfoTitle;

  @NonNull
  public final TextView agreementInfoTitleBottom;

  @NonNull
  public final RalmetraProgressBar progressBar;

  private DialogDashboardWelcomeSmileAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementBody, @NonNull RalmetraCheckBox agreementCheck,
      @NonNull MaterialButton agreementConfirmButton, @NonNull TextView agreementInfoTitle,
      @NonNull TextView agreementInfoTitleBottom, @NonNull RalmetraProgressBar progressBar) {
    this.rootView = rootView;
    this.agreementBody = agreementBody;
    this.agreementCheck = agreementCheck;
    this.agreementConfirmButton = agreementConfirmButton;
    this.agreementInfoTitle = agreementInfoTitle;
    this.agreementInfoTitleBottom = agreementInfoTitleBottom;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardWelcomeSmileAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDashboardWelcomeSmileAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_dashboard_welcome_smile_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDashboardWelcomeSmileAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order. id is reassigned before each one, so when a break leaves the
    // block it holds the view that failed rather than the last one found.
    missingId: {
      id = R.id.agreementBody;
      TextView agreementBody = ViewBindings.findChildViewById(rootView, id);
      if (agreementBody == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      // findChildViewById is generic, so its result is cast to RalmetraCheckBox on assignment. A
      // view with this id but another class throws ClassCastException instead of taking the
      // missing-view path.
      RalmetraCheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.agreementInfoTitleBottom;
      TextView agreementInfoTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (agreementInfoTitleBottom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new DialogDashboardWelcomeSmileAgreementBinding((ConstraintLayout) rootView,
          agreementBody, agreementCheck, agreementConfirmButton, agreementInfoTitle,
          agreementInfoTitleBottom, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example: "Missing required view with ID: pl.com.ralmetra.centauros:id/progressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
