/*
 * Binds the views of one inflated layout to typed fields, so callers reach them without their own
 * findViewById calls. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up fifteen child ids in a fixed order and throws at the first one
 * that is absent. When all are found, it passes every view by position to the private constructor.
 * The object keeps references to the live views, so anything done through a field changes the
 * shown hierarchy.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Holds the views of R.layout.holder_ralmetra_run_registration_form. bind fills every field or
 * throws, so none is null on a built instance.
 */
public final class HolderRalmetraRunRegistrationFormBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given root to ConstraintLayout only
   * after all child lookups pass, so a layout whose root element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each lookup assigns the found view to its declared type, so the layout must use
   * RalmetraCheckBox for this id and for handicapCheckBox. Any other class throws
   * ClassCastException in bind instead of the missing-view message.
   */
  @NonNull
  public final RalmetraCheckBox annonymousCheckBox;

  @NonNull
  public final RalmetraRunInfoView annonymousInfo;

  /**
   * button6, divider, filledContainer, imageView5, inEditView, nameLabel, nameText, surnameLabel,
   * surnameText and textView23 are also looked up by HolderRalmetraRunRegistrationPersonalBinding.
   */
  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView filledContainer;

  @NonNull
  public final TextView formLabel;

  @NonNull
  public final RalmetraCheckBox handicapCheckBox;

  @NonNull
  public final RalmetraRunInfoView handicapInfo;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout inEditView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView surnameText;

  @NonNull
  public final TextView textView23;

  /**
   * The root plus fifteen views are passed by position, and several share a type. Two swapped
   * TextView or RalmetraCheckBox arguments compile but bind the wrong views.
   */
  private HolderRalmetraRunRegistrationFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraCheckBox annonymousCheckBox, @NonNull RalmetraRunInfoView annonymousInfo,
      @NonNull MaterialButton button6, @NonNull View divider,
      @NonNull MaterialCardView filledContainer, @NonNull TextView formLabel,
      @NonNull RalmetraCheckBox handicapCheckBox, @NonNull RalmetraRunInfoView handicapInfo,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout inEditView,
      @NonNull TextView nameLabel, @NonNull TextView nameText, @NonNull TextView surnameLabel,
      @NonNull TextView surnameText, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.annonymousCheckBox = annonymousCheckBox;
    this.annonymousInfo = annonymousInfo;
    this.button6 = button6;
    this.divider = divider;
    this.filledContainer = filledContainer;
    this.formLabel = formLabel;
    this.handicapCheckBox = handicapCheckBox;
    this.handicapInfo = handicapInfo;
    this.imageView5 = imageView5;
    this.inEditView = inEditView;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.surnameLabel = surnameLabel;
    this.surnameText = surnameText;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, so this is what a caller adds to a container after
    // the no-parent inflate.
    return rootView;
  }

  @NonNull
  public static HolderRalmetraRunRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRalmetraRunRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies LayoutParams and the inflater returns the
    // layout root rather than parent. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.holder_ralmetra_run_registration_form, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static HolderRalmetraRunRegistrationFormBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id holding the lookup that failed and skips the return. Example: with
    // formLabel absent, the first five lookups pass, id is R.id.formLabel, and control falls
    // through to the throw.
    missingId: {
      id = R.id.annonymousCheckBox;
      // Searches the root's descendants and yields null when none of them has this id. If ids are
      // duplicated, only one view is returned per id.
      RalmetraCheckBox annonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (annonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.annonymousInfo;
      RalmetraRunInfoView annonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (annonymousInfo == null) {
        break missingId;
      }

      id = R.id.button6;
      MaterialButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      MaterialCardView filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.formLabel;
      TextView formLabel = ViewBindings.findChildViewById(rootView, id);
      if (formLabel == null) {
        break missingId;
      }

      id = R.id.handicapCheckBox;
      RalmetraCheckBox handicapCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (handicapCheckBox == null) {
        break missingId;
      }

      id = R.id.handicapInfo;
      RalmetraRunInfoView handicapInfo = ViewBindings.findChildViewById(rootView, id);
      if (handicapInfo == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.inEditView;
      ConstraintLayout inEditView = ViewBindings.findChildViewById(rootView, id);
      if (inEditView == null) {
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

      // Reached only when all fifteen lookups found a view. The arguments follow the constructor's
      // parameter order one for one.
      return new HolderRalmetraRunRegistrationFormBinding((ConstraintLayout) rootView,
          annonymousCheckBox, annonymousInfo, button6, divider, filledContainer, formLabel,
          handicapCheckBox, handicapInfo, imageView5, inEditView, nameLabel, nameText, surnameLabel,
          surnameText, textView23);
    }
    // getResourceName turns the int id into its package:type/name form, so an absent nameText
    // yields a message ending in id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as NullPointerException, so a caller that guards against a
    // layout without one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
