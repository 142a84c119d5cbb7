/*
 * Binds layout dialog_bottom_login_required to typed references: login and register buttons plus a
 * title and description text under a ConstraintLayout root. The inflate overloads produce the root
 * and pass it to bind, which checks the four children in order and builds the instance only when
 * each is present; otherwise it throws a NullPointerException naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class DialogBottomLoginRequiredBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, as is register; bind's assignment fails with ClassCastException if
   * the layout holds another view type under either id.
   */
  public final MaterialButton login;

  public final TextView loginDialogDescription;

  public final TextView loginDialogTitle;

  public final MaterialButton register;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private DialogBottomLoginRequiredBinding(ConstraintLayout rootView, MaterialButton login,
      TextView loginDialogDescription, TextView loginDialogTitle, MaterialButton register) {
    this.rootView = rootView;
    this.login = login;
    this.loginDialogDescription = loginDialogDescription;
    this.loginDialogTitle = loginDialogTitle;
    this.register = register;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomLoginRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomLoginRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; addView below attaches it
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomLoginRequiredBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_dialog_description;
      TextView loginDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogDescription == null) {
        break missingId;
      }

      id = R.id.login_dialog_title;
      TextView loginDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogTitle == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // Reaching this return means no break fired; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogBottomLoginRequiredBinding((ConstraintLayout) rootView, login,
          loginDialogDescription, loginDialogTitle, register);
    }
    // Example: if login_dialog_title is missing, id was last set to R.id.login_dialog_title and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
