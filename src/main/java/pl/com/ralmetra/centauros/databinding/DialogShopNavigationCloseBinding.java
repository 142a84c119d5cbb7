/*
 * Holds typed references to four required views of dialog_shop_navigation_close, rooted in a
 * ConstraintLayout: two MaterialButtons, an AppCompatTextView and a CardView. inflate builds the
 * tree and always calls bind. bind finds each view by id under the root, in order, and either
 * returns a complete binding or throws NullPointerException naming the first missing id.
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

public final class DialogShopNavigationCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CardView topLine;

  private DialogShopNavigationCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull AppCompatTextView message,
      @NonNull MaterialButton secondaryButton, @NonNull CardView topLine) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.message = message;
    this.secondaryButton = secondaryButton;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopNavigationCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopNavigationCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_shop_navigation_close, parent, false);
    // A true flag with a null parent is not allowed, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopNavigationCloseBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // firstButton, message, secondary_button and top_line are the same R.id constants the
    // check-in-shop dialog binding uses, but lookups are limited to this root, so the two layouts
    // do not interfere. If message and top_line are both missing, message is reported.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.top_line;
      CardView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new DialogShopNavigationCloseBinding((ConstraintLayout) rootView, firstButton, message,
          secondaryButton, topLine);
    }
    // Converts the failed int id into a readable name such as one ending in id/top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
