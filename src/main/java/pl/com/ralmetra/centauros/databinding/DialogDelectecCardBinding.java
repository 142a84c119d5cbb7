/*
 * Binds the dialog_delectec_card layout, rooted in a ConstraintLayout, to five required children:
 * an ImageView, two MaterialButtons and two TextViews. Callers reach it through inflate, which
 * delegates to bind, or they call bind directly on a root that is already inflated. Both routes
 * end in the same all-or-nothing lookup.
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

public final class DialogDelectecCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delecteCardCancel;

  @NonNull
  public final MaterialButton delecteCardNoButton;

  @NonNull
  public final MaterialButton delecteCardYesButton;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView7;

  private DialogDelectecCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delecteCardCancel, @NonNull MaterialButton delecteCardNoButton,
      @NonNull MaterialButton delecteCardYesButton, @NonNull TextView textView19,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.delecteCardCancel = delecteCardCancel;
    this.delecteCardNoButton = delecteCardNoButton;
    this.delecteCardYesButton = delecteCardYesButton;
    this.textView19 = textView19;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelectecCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelectecCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delectec_card, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException. When false,
    // parent is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root inflated elsewhere, but it must be the root of this layout, because
   * the cast to ConstraintLayout and each id lookup assume so.
   */
  @NonNull
  public static DialogDelectecCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If delecte_card_cancel is missing, no further lookup runs and the message names it, even
    // when the yes and no buttons are missing too.
    missingId: {
      id = R.id.delecte_card_cancel;
      ImageView delecteCardCancel = ViewBindings.findChildViewById(rootView, id);
      if (delecteCardCancel == null) {
        break missingId;
      }

      id = R.id.delecte_card_no_button;
      MaterialButton delecteCardNoButton = ViewBindings.findChildViewById(rootView, id);
      if (delecteCardNoButton == null) {
        break missingId;
      }

      id = R.id.delecte_card_yes_button;
      MaterialButton delecteCardYesButton = ViewBindings.findChildViewById(rootView, id);
      if (delecteCardYesButton == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new DialogDelectecCardBinding((ConstraintLayout) rootView, delecteCardCancel,
          delecteCardNoButton, delecteCardYesButton, textView19, textView7);
    }
    // At this point id holds the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified form, such as
    // "pl.com.ralmetra.centauros:id/textView7".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
