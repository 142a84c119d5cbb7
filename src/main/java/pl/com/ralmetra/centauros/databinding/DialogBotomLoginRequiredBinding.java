/*
 * Binds the login-required bottom dialog layout to typed fields: a close icon, an animated icon,
 * login and register buttons, a message and a top line. Callers use either inflate method or pass
 * an already inflated view to bind. bind finds the six children in order under the root and builds
 * the binding only when each is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.droidsonroids.gif.GifImageView;

public final class DialogBotomLoginRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Held as a GifImageView from the imported gif library, so the layout must declare that exact
   * view type under this id for the assignment in bind to hold.
   */
  @NonNull
  public final GifImageView icon;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final View topLine;

  private DialogBotomLoginRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull GifImageView icon,
      @NonNull MaterialButton login, @NonNull AppCompatTextView message,
      @NonNull MaterialButton register, @NonNull View topLine) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.login = login;
    this.message = message;
    this.register = register;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotomLoginRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not resolved against a container
    // and it stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotomLoginRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_botom_login_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotomLoginRequiredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      GifImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Assigned as a plain View, so any widget type with the top_line id passes this last check.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. It throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new DialogBotomLoginRequiredBinding((ConstraintLayout) rootView, close, icon, login,
          message, register, topLine);
    }
    // Example: if login and register are both absent, close and icon pass, id is R.id.login at the
    // break, and only login is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
