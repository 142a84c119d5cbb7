/*
 * Binds the views of layout dialog_bottom_crm_required to typed references: a close icon, a GIF
 * image view, a message text, a register button and a top line view under a ConstraintLayout root.
 * Inflating and binding an existing root both end in bind, which finds all five children in order
 * and only then builds the instance; a missing child makes bind throw a NullPointerException
 * naming it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.droidsonroids.gif.GifImageView;

public final class DialogBottomCrmRequiredBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView close;

  /**
   * Typed as the GIF library's image view, so bind fails with ClassCastException if the layout
   * holds a different view class under this id.
   */
  public final GifImageView icon;

  public final AppCompatTextView message;

  public final MaterialButton register;

  public final View topLine;

  private DialogBottomCrmRequiredBinding(ConstraintLayout rootView, AppCompatImageView close,
      GifImageView icon, AppCompatTextView message, MaterialButton register, View topLine) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.message = message;
    this.register = register;
    this.topLine = topLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomCrmRequiredBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomCrmRequiredBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout's root is returned; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_crm_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomCrmRequiredBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labelled block lets every failed lookup share the single error path after it.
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
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Built only after all five views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogBottomCrmRequiredBinding((ConstraintLayout) rootView, close, icon, message,
          register, topLine);
    }
    // Example: a layout lacking register breaks out with id equal to R.id.register, so the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
