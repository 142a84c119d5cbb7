/*
 * Exposes the delete and cancel buttons of the remove account dialog as typed fields. Both inflate
 * overloads inflate dialog_remove_account detached and hand the root to bind. bind finds the two
 * buttons in order and either returns a new instance or throws a NullPointerException naming the
 * first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for dialog_remove_account: the delete and cancel buttons the dialog binds.
 */
public final class DialogRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton cancel;

  /**
   * The constructor is private, so the non-null guarantee on delete and cancel rests on the checks
   * in bind.
   */
  private DialogRemoveAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton delete, @NonNull MaterialButton cancel) {
    this.rootView = rootView;
    this.delete = delete;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the root is added to parent only by the addView below, and only
    // when attachToParent is true; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // delete is checked before cancel, so a layout missing both buttons reports delete.
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogRemoveAccountBinding((LinearLayout) rootView, delete, cancel);
    }
    // id holds the button that failed its lookup; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
