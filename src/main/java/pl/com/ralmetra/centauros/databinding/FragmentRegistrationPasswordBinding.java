/*
 * Wraps fragment_registration_password, whose tree holds the password field and its layout, a
 * confirm button, and three pairs of a TextView label and an ImageView dot for capital letter,
 * digit and length. inflate builds the tree from the layout and hands it to bind. bind resolves
 * all nine views in order and builds the binding only when every one is found. Callers then work
 * with the fields directly; the binding holds no state beyond these final references and the root.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for fragment_registration_password with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRegistrationPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each label field has a matching ImageView Dot field. The two are separate views looked up by
   * separate ids, so both members of a pair must exist.
   */
  @NonNull
  public final TextView capitalLetterLabel;

  @NonNull
  public final ImageView capitalLetterLabelDot;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView digitLabel;

  @NonNull
  public final ImageView digitLabelDot;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final ImageView lengthLabelDot;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  private FragmentRegistrationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView capitalLetterLabel, @NonNull ImageView capitalLetterLabelDot,
      @NonNull Button confirmButton, @NonNull TextView digitLabel,
      @NonNull ImageView digitLabelDot, @NonNull TextView lengthLabel,
      @NonNull ImageView lengthLabelDot, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.capitalLetterLabel = capitalLetterLabel;
    this.capitalLetterLabelDot = capitalLetterLabelDot;
    this.confirmButton = confirmButton;
    this.digitLabel = digitLabel;
    this.digitLabelDot = digitLabelDot;
    this.lengthLabel = lengthLabel;
    this.lengthLabelDot = lengthLabelDot;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes do not yield LayoutParams and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException after the
      // tree was already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.capital_letter_label;
      // Lookups follow the order of the field list, not the layout. For example, if
      // capital_letter_label_dot and password_input are both absent, the error names
      // capital_letter_label_dot and later ids are not searched.
      TextView capitalLetterLabel = ViewBindings.findChildViewById(rootView, id);
      if (capitalLetterLabel == null) {
        break missingId;
      }

      id = R.id.capital_letter_label_dot;
      ImageView capitalLetterLabelDot = ViewBindings.findChildViewById(rootView, id);
      if (capitalLetterLabelDot == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.digit_label;
      TextView digitLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitLabel == null) {
        break missingId;
      }

      id = R.id.digit_label_dot;
      ImageView digitLabelDot = ViewBindings.findChildViewById(rootView, id);
      if (digitLabelDot == null) {
        break missingId;
      }

      id = R.id.length_label;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.length_label_dot;
      ImageView lengthLabelDot = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabelDot == null) {
        break missingId;
      }

      id = R.id.password_input;
      // The found view is cast to TextInputEditText on assignment, so a view of another type under
      // password_input throws ClassCastException.
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups, so a root of another
      // type fails last.
      return new FragmentRegistrationPasswordBinding((LinearLayout) rootView,
          capitalLetterLabel, capitalLetterLabelDot, confirmButton, digitLabel, digitLabelDot,
          lengthLabel, lengthLabelDot, passwordInput, passwordInputLayout);
    }
    // The message is built from the resource name of id, so it points to the layout entry rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
