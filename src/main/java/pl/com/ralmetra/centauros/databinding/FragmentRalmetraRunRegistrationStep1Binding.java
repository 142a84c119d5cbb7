/*
 * Inflates fragment_ralmetra_run_registration_step_1 and gathers its root and child views into one
 * object whose fields are final and set once. inflate always goes through bind. bind tries the ids
 * in a fixed order, stops at the first it cannot find and throws. Otherwise it passes every view
 * to the private constructor. Several fields pair a label with a value text (birthDate, email,
 * name, sex and surname), and the two RalmetraRunInfoView fields are looked up by separate ids.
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
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Binding for fragment_ralmetra_run_registration_step_1, holding the root plus nineteen child
 * views. All of them are required, so removing any from the layout makes bind throw rather than
 * leave a field null.
 */
public final class FragmentRalmetraRunRegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthDateLabel;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton changePriofileButton;

  /**
   * Typed as plain View, so any view class with this id passes the lookup. Only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RalmetraRunInfoView errorInfoView;

  @NonNull
  public final MaterialCardView filledContainer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView sexLabel;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameText;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final RalmetraRunInfoView topInfoView;

  /**
   * Argument order must match the call in bind. Many neighbours share a type (TextView,
   * MaterialButton, RalmetraRunInfoView), so a swapped argument still compiles and silently binds
   * the wrong view.
   */
  private FragmentRalmetraRunRegistrationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthDateLabel, @NonNull TextView birthDateText,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton changePriofileButton,
      @NonNull View divider, @NonNull TextView emailLabel, @NonNull TextView emailText,
      @NonNull RalmetraRunInfoView errorInfoView, @NonNull MaterialCardView filledContainer,
      @NonNull ImageView imageView5, @NonNull TextView nameLabel, @NonNull TextView nameText,
      @NonNull MaterialButton nextButton, @NonNull TextView sexLabel, @NonNull TextView sexText,
      @NonNull TextView surnameLabel, @NonNull TextView surnameText, @NonNull TextView textView23,
      @NonNull RalmetraRunInfoView topInfoView) {
    this.rootView = rootView;
    this.birthDateLabel = birthDateLabel;
    this.birthDateText = birthDateText;
    this.cancelButton = cancelButton;
    this.changePriofileButton = changePriofileButton;
    this.divider = divider;
    this.emailLabel = emailLabel;
    this.emailText = emailText;
    this.errorInfoView = errorInfoView;
    this.filledContainer = filledContainer;
    this.imageView5 = imageView5;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.nextButton = nextButton;
    this.sexLabel = sexLabel;
    this.sexText = sexText;
    this.surnameLabel = surnameLabel;
    this.surnameText = surnameText;
    this.textView23 = textView23;
    this.topInfoView = topInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes get no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned and handed to bind. Returning
    // the parent would make bind search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_step_1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep1Binding bind(@NonNull View rootView) {
    // Tracks the id tried last, which is the one reported if the block is left by a break.
    int id;
    // Ids are tried in alphabetical order of the field names, and the first null ends the search.
    // For example, if both emailText and surnameText are removed, only emailText is reported,
    // since it is tried seventh and surnameText seventeenth.
    missingId: {
      id = R.id.birthDateLabel;
      TextView birthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.birthDateText;
      TextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changePriofileButton;
      MaterialButton changePriofileButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriofileButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigned to View, so no ClassCastException is possible here; a view of any class with this
      // id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.errorInfoView;
      // errorInfoView and topInfoView share a type. Swapping their ids here would bind each field
      // to the other's view without any error.
      RalmetraRunInfoView errorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoView == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      MaterialCardView filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      // Each typed lookup casts on assignment. A view found under an id but of a different class
      // throws ClassCastException rather than the missing-view NullPointerException.
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sexLabel;
      TextView sexLabel = ViewBindings.findChildViewById(rootView, id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.id.sexText;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameText;
      TextView surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.topInfoView;
      RalmetraRunInfoView topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentRalmetraRunRegistrationStep1Binding((ConstraintLayout) rootView,
          birthDateLabel, birthDateText, cancelButton, changePriofileButton, divider, emailLabel,
          emailText, errorInfoView, filledContainer, imageView5, nameLabel, nameText, nextButton,
          sexLabel, sexText, surnameLabel, surnameText, textView23, topInfoView);
    }
    // getResourceName yields package:id/entry, so a missing nextButton gives a message ending in
    // :id/nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
