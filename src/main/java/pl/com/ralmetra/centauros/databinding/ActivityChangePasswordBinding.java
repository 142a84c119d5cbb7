/*
 * Holds the views of activity_change_password: a toolbar, three RalmetraInput password fields, two
 * MaterialButtons and a ProgressBar. inflate builds the layout and hands its root to bind, while
 * bind can also be called directly on a tree the caller already has. bind looks up the seven ids
 * in a fixed order and builds the binding only after every lookup succeeds, so all public fields
 * come from the same tree. getRoot returns the LinearLayout to pass to setContentView or add to a
 * parent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

/**
 * Binding for activity_change_password: the toolbar, the three password inputs, the two buttons and the progress bar the screen binds.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, as the ViewBinding interface requires; the public fields
   * expose its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RalmetraInput changePasswordOldPassword;

  @NonNull
  public final RalmetraInput changePasswordNewPassword;

  @NonNull
  public final RalmetraInput changePasswordNewRepeatPassword;

  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RalmetraInput changePasswordOldPassword, @NonNull RalmetraInput changePasswordNewPassword, @NonNull RalmetraInput changePasswordNewRepeatPassword, @NonNull MaterialButton changePasswordButton, @NonNull MaterialButton cancel, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.changePasswordOldPassword = changePasswordOldPassword;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordNewRepeatPassword = changePasswordNewRepeatPassword;
    this.changePasswordButton = changePasswordButton;
    this.cancel = cancel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not generated from any
    // parent and the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent but leaves
    // the tree detached. The next line does the attaching, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.change_password_old_password;
      RalmetraInput changePasswordOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOldPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      RalmetraInput changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_repeat_password;
      RalmetraInput changePasswordNewRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewRepeatPassword == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, toolbar, changePasswordOldPassword, changePasswordNewPassword, changePasswordNewRepeatPassword, changePasswordButton, cancel, progress);
    }
    // Example: if change_password_new_password is absent, id holds that value at the break, so the
    // message names it even when later views such as cancel are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
