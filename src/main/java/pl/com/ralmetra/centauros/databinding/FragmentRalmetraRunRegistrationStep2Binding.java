/*
 * Inflates fragment_ralmetra_run_registration_step_2 and binds its root and eight required
 * children. These are two RalmetraCheckBox views, two RalmetraRunInfoView views, two
 * MaterialButton views, a TextView and a nested ConstraintLayout. bind looks them up in a fixed
 * order and stops at the first missing id, which it reports through a NullPointerException. Only a
 * complete set reaches the private constructor, so every public field is non-null once the object
 * exists.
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
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Binding for fragment_ralmetra_run_registration_step_2. Besides the root it holds a second
 * ConstraintLayout, inEditView, which is a child view and differs from what getRoot returns.
 */
public final class FragmentRalmetraRunRegistrationStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraCheckBox annonymousCheckBox;

  @NonNull
  public final RalmetraRunInfoView annonymousInfo;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView formLabel;

  @NonNull
  public final RalmetraCheckBox handicapCheckBox;

  @NonNull
  public final RalmetraRunInfoView handicapInfo;

  @NonNull
  public final ConstraintLayout inEditView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Both checkboxes are RalmetraCheckBox and both info views are RalmetraRunInfoView. Argument
   * order here and in bind must stay aligned, or the anonymous and handicap views swap without a
   * compile error.
   */
  private FragmentRalmetraRunRegistrationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraCheckBox annonymousCheckBox, @NonNull RalmetraRunInfoView annonymousInfo,
      @NonNull MaterialButton cancelButton, @NonNull TextView formLabel,
      @NonNull RalmetraCheckBox handicapCheckBox, @NonNull RalmetraRunInfoView handicapInfo,
      @NonNull ConstraintLayout inEditView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.annonymousCheckBox = annonymousCheckBox;
    this.annonymousInfo = annonymousInfo;
    this.cancelButton = cancelButton;
    this.formLabel = formLabel;
    this.handicapCheckBox = handicapCheckBox;
    this.handicapInfo = handicapInfo;
    this.inEditView = inEditView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes from the XML get no LayoutParams until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent. The parent, if any,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_step_2, parent, false);
    // Calling with attachToParent true and a null parent fails on addView, so both must be
    // supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationStep2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // The order is annonymousCheckBox first and nextButton last. For example, if only inEditView
    // is missing, six lookups succeed and the seventh breaks, so the message names inEditView.
    missingId: {
      id = R.id.annonymousCheckBox;
      RalmetraCheckBox annonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (annonymousCheckBox == null) {
        break missingId;
      }

      id = R.id.annonymousInfo;
      RalmetraRunInfoView annonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (annonymousInfo == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.inEditView;
      // The lookup result is cast to ConstraintLayout on assignment. A view of another type with
      // this id throws ClassCastException instead of being reported as missing.
      ConstraintLayout inEditView = ViewBindings.findChildViewById(rootView, id);
      if (inEditView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root itself is cast to
      // ConstraintLayout unchecked and throws ClassCastException if the layout's root has another
      // type.
      return new FragmentRalmetraRunRegistrationStep2Binding((ConstraintLayout) rootView,
          annonymousCheckBox, annonymousInfo, cancelButton, formLabel, handicapCheckBox,
          handicapInfo, inEditView, nextButton);
    }
    // getResourceName gives the package:id/entry form, so a missing handicapInfo produces a
    // message ending in :id/handicapInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
