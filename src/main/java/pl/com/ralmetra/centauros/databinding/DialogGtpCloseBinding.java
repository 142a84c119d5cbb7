/*
 * Binds the dialog_gtp_close layout, whose root must be a ConstraintLayout holding an ImageView,
 * two MaterialButtons and two TextViews under the ids bind checks. inflate builds the tree and
 * delegates to bind, which either returns a binding with all five children set or throws, naming
 * the first id it could not find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * The private constructor limits creation to bind. The public fields are final and non-null once
 * bind returns.
 */
public final class DialogGtpCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView25;

  private DialogGtpCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView21, @NonNull MaterialButton skip, @NonNull MaterialButton start,
      @NonNull TextView textView15, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.skip = skip;
    this.start = start;
    this.textView15 = textView15;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGtpCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGtpCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than parent. The explicit
    // addView below then attaches it, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_gtp_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGtpCloseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written and the first absent id ends the search. With both
    // textView15 and textView25 missing, only textView15 is named in the exception.
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // All five children were found. rootView must be a ConstraintLayout here, or this cast
      // throws ClassCastException.
      return new DialogGtpCloseBinding((ConstraintLayout) rootView, imageView21, skip, start,
          textView15, textView25);
    }
    // Converts the int id of the failed lookup back into its package:id/entry name so the message
    // can show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
