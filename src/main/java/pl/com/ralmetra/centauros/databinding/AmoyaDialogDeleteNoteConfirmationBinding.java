/*
 * Binds the amoya_dialog_delete_note_confirmation layout: a MaterialCardView holding cancel and
 * confirm buttons, a close icon, a handle view and a title. inflate creates the layout and
 * delegates to bind. bind looks up each child by id and either builds the binding or throws,
 * naming the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class AmoyaDialogDeleteNoteConfirmationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View handle;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView tvTitle;

  private AmoyaDialogDeleteNoteConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView close, @NonNull View handle, @NonNull MaterialCardView root,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.handle = handle;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoyaDialogDeleteNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoyaDialogDeleteNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attachToRoot false keeps the returned view the
    // card itself. The addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.amoya_dialog_delete_note_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoyaDialogDeleteNoteConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // Taken from the root itself, so it can never be reported missing. The line is reached only
      // after the four earlier lookups succeed. If the root is not a MaterialCardView, the cast
      // throws ClassCastException before tvTitle is looked up.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AmoyaDialogDeleteNoteConfirmationBinding((MaterialCardView) rootView, btnCancel,
          btnConfirm, close, handle, root, tvTitle);
    }
    // With handle missing, for instance, id still holds R.id.handle at the break, and the message
    // reads "Missing required view with ID: pl.com.ralmetra.centauros:id/handle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
