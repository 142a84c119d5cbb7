/*
 * Binds the bottom dialog layout for starting a password reset to typed fields. The layout holds a
 * close icon, title, description, email label, a text input with its edit field, a progress
 * indicator, a reset button and a top line. Callers use either inflate method or pass an already
 * inflated view to bind. bind resolves all nine children in a fixed order beneath the
 * CoordinatorLayout root and returns a binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class DialogBotomInitResetPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final TextInputLayout input;

  /**
   * Looked up by its own id from the root, independently of input, so the binding itself does not
   * check that this field sits inside that input layout.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so any widget carrying the top_line id satisfies the lookup and no cast
   * constraint applies to it.
   */
  @NonNull
  public final View topLine;

  private DialogBotomInitResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView emailLabel, @NonNull TextInputLayout input,
      @NonNull TextInputEditText inputEditText, @NonNull RalmetraProgressBar progress,
      @NonNull MaterialButton resetButton, @NonNull AppCompatTextView title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.emailLabel = emailLabel;
    this.input = input;
    this.inputEditText = inputEditText;
    this.progress = progress;
    this.resetButton = resetButton;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotomInitResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach are passed, so a caller showing this as a dialog must add the root
    // to its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotomInitResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.dialog_botom_init_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotomInitResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The edit field is checked after its surrounding input, so a layout missing both reports
      // the input id first.
      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup. Its result is assigned as a View, so it never throws a cast error here even
      // if the widget type in the layout changes.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout; this happens only after all nine children were found.
      return new DialogBotomInitResetPasswordBinding((CoordinatorLayout) rootView, close,
          description, emailLabel, input, inputEditText, progress, resetButton, title, topLine);
    }
    // Example: if only the progress view is missing, the lookups from close through
    // input_edit_text pass, id holds R.id.progress, and its full package:id/progress name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
