/*
 * Binds dialog_xmass_agreement to a typed holder whose root is a FrameLayout. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves the ten children in a fixed
 * order and throws a NullPointerException naming the first one absent, so a returned binding
 * always has every field set.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.BulletTextView;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Typed references for dialog_xmass_agreement under a FrameLayout root. All ten children are
 * required: the title and text views, agreementBody, the agreementCheck checkbox, the confirm
 * button, the error text, a RalmetraProgressBar, and the two ConstraintLayouts agreement and
 * viewContainer.
 */
public final class DialogXmassAgreementBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name follows the resource id R.id.agreemenTitle exactly, so both carry the same
   * spelling.
   */
  @NonNull
  public final TextView agreemenTitle;

  /**
   * A ConstraintLayout child found by id like the others, separate from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout agreement;

  @NonNull
  public final BulletTextView agreementBody;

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
   * Typed as the app's RalmetraProgressBar, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RalmetraProgressBar progressBar;

  @NonNull
  public final ConstraintLayout viewContainer;

  private DialogXmassAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreemenTitle, @NonNull ConstraintLayout agreement,
      @NonNull BulletTextView agreementBody, @NonNull AppCompatCheckBox agreementCheck,
      @NonNull MaterialButton agreementConfirmButton, @NonNull TextView agreementError,
      @NonNull TextView agreementInfoTitle, @NonNull TextView agreementText,
      @NonNull RalmetraProgressBar progressBar, @NonNull ConstraintLayout viewContainer) {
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
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXmassAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXmassAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xmass_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXmassAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing resource for the throw after this block; a run that
    // finds everything returns from inside.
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
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // BulletTextView throws ClassCastException rather than the missing-view error.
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

      // R.id.progressBar is one app-wide constant also used by other layouts; the lookup searches
      // only under this rootView, so those do not interfere.
      id = R.id.progressBar;
      RalmetraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new DialogXmassAgreementBinding((FrameLayout) rootView, agreemenTitle, agreement,
          agreementBody, agreementCheck, agreementConfirmButton, agreementError, agreementInfoTitle,
          agreementText, progressBar, viewContainer);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
