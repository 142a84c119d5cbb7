/*
 * Inflates fragment_settings_edit_personal_data and binds fourteen of its children: four custom
 * input fields, three custom radio buttons with a RadioGroup, a scroll container, save and cancel
 * buttons, a progress indicator and two text views. Both inflate overloads inflate unattached and
 * end in bind. bind looks each child up beneath the root in a fixed order and builds the instance
 * through the private constructor only when all are found. A missing child stops the search with a
 * NullPointerException naming that id. The binding only holds references; it neither links the
 * radio buttons to the group nor reads any input.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.redesign23.RalmetraRadioButton;

public final class FragmentSettingsEditPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraInput birthday;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RalmetraRadioButton female;

  @NonNull
  public final RalmetraRadioButton male;

  @NonNull
  public final RalmetraInput name;

  @NonNull
  public final RalmetraInput nickname;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final TextView required;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView sex;

  /**
   * Held separately from female, male and undefined; this class relates the group and the buttons
   * in no way.
   */
  @NonNull
  public final RadioGroup sexRadioGroup;

  @NonNull
  public final RalmetraInput surname;

  @NonNull
  public final RalmetraRadioButton undefined;

  /**
   * Fifteen parameters, in the order bind passes them. The constructor is private, so no instance
   * exists with a null field.
   */
  private FragmentSettingsEditPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraInput birthday, @NonNull MaterialButton cancel,
      @NonNull NestedScrollView content, @NonNull RalmetraRadioButton female,
      @NonNull RalmetraRadioButton male, @NonNull RalmetraInput name,
      @NonNull RalmetraInput nickname, @NonNull RalmetraProgressBar progress,
      @NonNull TextView required, @NonNull MaterialButton save, @NonNull TextView sex,
      @NonNull RadioGroup sexRadioGroup, @NonNull RalmetraInput surname,
      @NonNull RalmetraRadioButton undefined) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.cancel = cancel;
    this.content = content;
    this.female = female;
    this.male = male;
    this.name = name;
    this.nickname = nickname;
    this.progress = progress;
    this.required = required;
    this.save = save;
    this.sex = sex;
    this.sexRadioGroup = sexRadioGroup;
    this.surname = surname;
    this.undefined = undefined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEditPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEditPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the return value is the inflated root that bind expects; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_settings_edit_personal_data, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditPersonalDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // Lookups follow field order, birthday first and undefined last, and only the first missing
      // id is reported.
      id = R.id.birthday;
      RalmetraInput birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic lookup casts at this assignment, so a content view that is not a
      // NestedScrollView throws ClassCastException rather than reaching the missing-view message.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.female;
      RalmetraRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RalmetraRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name;
      RalmetraInput name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      RalmetraInput nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress, cancel and save are ids shared with other settings layouts. The search stays
      // beneath this rootView, so each lookup finds this layout's own view.
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_radio_group;
      RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexRadioGroup == null) {
        break missingId;
      }

      id = R.id.surname;
      RalmetraInput surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.undefined;
      RalmetraRadioButton undefined = ViewBindings.findChildViewById(rootView, id);
      if (undefined == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen children are found, so a root of another type
      // fails with ClassCastException only when every child exists.
      return new FragmentSettingsEditPersonalDataBinding((ConstraintLayout) rootView, birthday,
          cancel, content, female, male, name, nickname, progress, required, save, sex,
          sexRadioGroup, surname, undefined);
    }
    // Example: if sex_radio_group and surname are both missing, the first eleven checks pass. The
    // twelfth breaks out with id set to R.id.sex_radio_group, so the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
