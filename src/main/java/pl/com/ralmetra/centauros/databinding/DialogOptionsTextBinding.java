/*
 * Binds the dialog_options_text layout, an icon and a text under a ConstraintLayout root, into one
 * object with final fields. inflate creates the tree, and bind resolves both ids, throwing a
 * NullPointerException that names the first one not found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

@SuppressWarnings("NullableProblems")
public final class DialogOptionsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, while DialogOptionsShareRemoveAllBinding expects a
   * CircleImageView under the same R.id.dialog_options_icon; each binding checks only the layout
   * it is given.
   */
  @NonNull
  public final ImageView dialogOptionsIcon;

  @NonNull
  public final TextView dialogOptionsText;

  private DialogOptionsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogOptionsIcon, @NonNull TextView dialogOptionsText) {
    this.rootView = rootView;
    this.dialogOptionsIcon = dialogOptionsIcon;
    this.dialogOptionsText = dialogOptionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_options_icon;
      ImageView dialogOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsIcon == null) {
        break missingId;
      }

      id = R.id.dialog_options_text;
      TextView dialogOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionsText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new DialogOptionsTextBinding((ConstraintLayout) rootView, dialogOptionsIcon,
          dialogOptionsText);
    }
    // If dialog_options_icon is absent, the text lookup never runs and the message names
    // dialog_options_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
