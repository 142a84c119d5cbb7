/*
 * Binds the CRM-unlink confirmation dialog layout, with a ConstraintLayout root, to typed fields
 * for its six child views. inflate builds R.layout.dialog_crm_unlink_confirmation and passes it to
 * bind. bind looks the views up in order and either returns a fully populated binding or throws
 * naming the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraAnimatedIcon;

public final class DialogCrmUnlinkConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as the project's RalmetraAnimatedIcon. The view found under R.id.icon must be that class
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RalmetraAnimatedIcon icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final CardView topLine;

  private DialogCrmUnlinkConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton delete,
      @NonNull AppCompatTextView description, @NonNull RalmetraAnimatedIcon icon,
      @NonNull AppCompatTextView message, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.description = description;
    this.icon = icon;
    this.message = message;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmUnlinkConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller receives a detached root to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmUnlinkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. attachToRoot stays false, so inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_crm_unlink_confirmation, parent, false);
    if (attachToParent) {
      // Only safe to reach with a non-null parent, since addView is called on it unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmUnlinkConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id. Breaking out therefore carries the failing id to the
    // exception and skips the lookups after it.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      RalmetraAnimatedIcon icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // All six views were found by this point. The root must be a ConstraintLayout for the cast
      // to hold.
      return new DialogCrmUnlinkConfirmationBinding((ConstraintLayout) rootView, cancel, delete,
          description, icon, message, topLine);
    }
    // Example: if delete is missing, only the cancel lookup succeeded, id is R.id.delete, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
