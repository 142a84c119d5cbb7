/*
 * Binds the login form layout: a ScrollView root holding thirteen views with ids, namely email and
 * password fields with their wrapping layouts and headers, two buttons, four other labels, a logo
 * and a progress bar. Creation follows the same path as the invoice form binding. inflate builds
 * the view without attaching it, adds it to the parent if asked, and then bind checks each id in
 * turn. bind either builds the instance or throws, naming the first id it could not find. The
 * constructor is private and called only after every lookup returned non-null, so no field of a
 * returned binding is null.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentLoginFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activeAccountLabel;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The editable text field itself. emailInputLayout is its Material wrapper, which handles the
   * hint and error display.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView errorMessageLabel;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final ImageView logo;

  /**
   * Paired with passwordInputLayout the same way emailInput is paired with emailInputLayout. Both
   * pairs must keep these exact Material classes for bind to succeed.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView passwordInputHeader;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userNameInputHeader;

  private FragmentLoginFormBinding(@NonNull ScrollView rootView,
      @NonNull TextView activeAccountLabel, @NonNull MaterialButton confirmButton,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView errorMessageLabel, @NonNull MaterialButton forgotPasswordButton,
      @NonNull RalmetraProgressBar loading, @NonNull ImageView logo,
      @NonNull TextInputEditText passwordInput, @NonNull TextView passwordInputHeader,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextView title,
      @NonNull TextView userNameInputHeader) {
    this.rootView = rootView;
    this.activeAccountLabel = activeAccountLabel;
    this.confirmButton = confirmButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.errorMessageLabel = errorMessageLabel;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loading = loading;
    this.logo = logo;
    this.passwordInput = passwordInput;
    this.passwordInputHeader = passwordInputHeader;
    this.passwordInputLayout = passwordInputLayout;
    this.title = title;
    this.userNameInputHeader = userNameInputHeader;
  }

  /**
   * The return type is narrowed to ScrollView, and it is the same view that bind was given.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not applied; pass the container to the
   * three-argument form to keep them.
   */
  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_login_form, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFormBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // A break from this block carries the failed id down to the throw; finishing every lookup ends
    // in the return instead.
    missingId: {
      id = R.id.active_account_label;
      TextView activeAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeAccountLabel == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase because each R.id constant follows the name in
      // the layout. Renaming a layout id therefore changes the constant used here, while the field
      // name stays camelCase.
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageLabel;
      TextView errorMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLabel == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      // Declared as RalmetraProgressBar, so the layout must use that class for this id or the
      // assignment throws ClassCastException instead of taking the break.
      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputHeader;
      TextView passwordInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputHeader == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, all thirteen views have been found.
      id = R.id.userNameInputHeader;
      TextView userNameInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (userNameInputHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView. The argument order must
      // match the constructor's parameters.
      return new FragmentLoginFormBinding((ScrollView) rootView, activeAccountLabel, confirmButton,
          emailInput, emailInputLayout, errorMessageLabel, forgotPasswordButton, loading, logo,
          passwordInput, passwordInputHeader, passwordInputLayout, title, userNameInputHeader);
    }
    // For example, if passwordInput is the first view not found, the message ends with
    // id/passwordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
