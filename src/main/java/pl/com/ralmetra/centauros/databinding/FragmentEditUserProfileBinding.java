/*
 * Turns the edit-user-profile layout into typed view references. inflate builds the tree from
 * R.layout.fragment_edit_user_profile and passes its root to bind. bind looks up every required
 * child by id and hands them all to the private constructor, which only stores them. The root is
 * kept twice, as the private rootView_ returned by getRoot and as the public rootView field, and
 * both hold the same LinearLayout. If any lookup fails, no binding is made and the exception names
 * the first id that was missing.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * The class holds no state beyond the final view references. Callers read the public fields
 * directly, and nothing re-checks them after construction.
 */
public final class FragmentEditUserProfileBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it and the public rootView field from the same inflated
   * root, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextInputLayout birthDateContainer;

  @NonNull
  public final MaskedEditText birthDateInput;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout lastNameContainer;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText prefixInput;

  @NonNull
  public final TextInputLayout prefixInputLayout;

  @NonNull
  public final RadioGroup profileEditSexRadiogroup;

  /**
   * This is the public alias of the root. bind passes rootView2, a second cast of the same object,
   * so it is identical to rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton saveUserProfileButton;

  @NonNull
  public final AppCompatRadioButton sexOptionFemale;

  @NonNull
  public final AppCompatRadioButton sexOptionMale;

  @NonNull
  public final TextInputLayout userNameContainer;

  @NonNull
  public final TextInputEditText userNameInput;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Many parameters share a type, such as the seven TextInputLayout ones, so
   * swapping two arguments in bind's call would still compile and silently wire fields to the
   * wrong views. Keep the two orders matched.
   */
  private FragmentEditUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout birthDateContainer, @NonNull MaskedEditText birthDateInput,
      @NonNull MaterialButton cancel, @NonNull NestedScrollView content,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameInput,
      @NonNull RalmetraProgressBar loading, @NonNull TextInputLayout nameContainer,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout phoneContainer,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText prefixInput,
      @NonNull TextInputLayout prefixInputLayout,
      @NonNull RadioGroup profileEditSexRadiogroup, @NonNull LinearLayout rootView2,
      @NonNull MaterialButton saveUserProfileButton,
      @NonNull AppCompatRadioButton sexOptionFemale, @NonNull AppCompatRadioButton sexOptionMale,
      @NonNull TextInputLayout userNameContainer, @NonNull TextInputEditText userNameInput) {
    this.rootView_ = rootView;
    this.birthDateContainer = birthDateContainer;
    this.birthDateInput = birthDateInput;
    this.cancel = cancel;
    this.content = content;
    this.emailContainer = emailContainer;
    this.emailInput = emailInput;
    this.lastNameContainer = lastNameContainer;
    this.lastNameInput = lastNameInput;
    this.loading = loading;
    this.nameContainer = nameContainer;
    this.nameInput = nameInput;
    this.phoneContainer = phoneContainer;
    this.phoneInput = phoneInput;
    this.prefixInput = prefixInput;
    this.prefixInputLayout = prefixInputLayout;
    this.profileEditSexRadiogroup = profileEditSexRadiogroup;
    // rootView2 is the same object as the first parameter, so this field and rootView_ stay
    // identical.
    this.rootView = rootView2;
    this.saveUserProfileButton = saveUserProfileButton;
    this.sexOptionFemale = sexOptionFemale;
    this.sexOptionMale = sexOptionMale;
    this.userNameContainer = userNameContainer;
    this.userNameInput = userNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the LinearLayout at the top of the layout, which is the view that inflate adds
    // to the parent when asked.
    return rootView_;
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater so that the parent only supplies layout params.
    // With true, LayoutInflater would return the parent instead of the inflated root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup. When a break leaves the labeled block, id still
    // holds the id that was just not found. On success the block returns from inside, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.birthDateContainer;
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself, and returns null when nothing matches instead of throwing. A match of another
      // class throws ClassCastException at this assignment.
      TextInputLayout birthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDateContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first failure stops them. For example, if both
      // cancel and loading are absent, cancel is checked first, so the message names cancel and
      // loading is never looked up.
      id = R.id.birthDateInput;
      MaskedEditText birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      TextInputLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.prefix_input;
      TextInputEditText prefixInput = ViewBindings.findChildViewById(rootView, id);
      if (prefixInput == null) {
        break missingId;
      }

      id = R.id.prefix_input_layout;
      TextInputLayout prefixInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_sex_radiogroup;
      RadioGroup profileEditSexRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSexRadiogroup == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and not at the end. A root that is not a
      // LinearLayout throws ClassCastException at this point, before the later ids are checked.
      // This step is not a lookup, so id is left as it was.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.saveUserProfileButton;
      MaterialButton saveUserProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUserProfileButton == null) {
        break missingId;
      }

      id = R.id.sexOptionFemale;
      AppCompatRadioButton sexOptionFemale = ViewBindings.findChildViewById(rootView, id);
      if (sexOptionFemale == null) {
        break missingId;
      }

      id = R.id.sexOptionMale;
      AppCompatRadioButton sexOptionMale = ViewBindings.findChildViewById(rootView, id);
      if (sexOptionMale == null) {
        break missingId;
      }

      id = R.id.userNameContainer;
      TextInputLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      TextInputEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      // All twenty-one child lookups succeeded. The root is cast once more for the first argument,
      // giving the same object as rootView2.
      return new FragmentEditUserProfileBinding((LinearLayout) rootView, birthDateContainer,
          birthDateInput, cancel, content, emailContainer, emailInput, lastNameContainer,
          lastNameInput, loading, nameContainer, nameInput, phoneContainer, phoneInput,
          prefixInput, prefixInputLayout, profileEditSexRadiogroup, rootView2,
          saveUserProfileButton, sexOptionFemale, sexOptionMale, userNameContainer, userNameInput);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound instance. The message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
