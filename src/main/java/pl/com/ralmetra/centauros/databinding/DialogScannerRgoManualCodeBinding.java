/*
 * Binds the five required views of the dialog_scanner_rgo_manual_code layout under a
 * ConstraintLayout root: a confirm button, a close icon, a title, a top line and a RalmetraInput
 * for the code. The inflate overloads build the view tree and call bind. bind resolves the
 * children by id and fails with a NullPointerException naming the first one it cannot find.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraInput;

public final class DialogScannerRgoManualCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so a view of any class with the top_line id is accepted.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final RalmetraInput txtCode;

  private DialogScannerRgoManualCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView title, @NonNull View topLine, @NonNull RalmetraInput txtCode) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.close = close;
    this.title = title;
    this.topLine = topLine;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScannerRgoManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScannerRgoManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind casts.
    // Attachment, if asked for, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scanner_rgo_manual_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScannerRgoManualCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in the order below and stop at the first null, leaving id set to that view's id
    // for the message after the block.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txt_code;
      // Unlike top_line, this cast throws ClassCastException if the view is not a RalmetraInput.
      RalmetraInput txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView must itself be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new DialogScannerRgoManualCodeBinding((ConstraintLayout) rootView, buttonConfirm,
          close, title, topLine, txtCode);
    }
    // For example, a missing txt_code yields a message ending with the resource name of
    // R.id.txt_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
