/*
 * Turns the activity_payment_add_new_card layout into a holder for its LinearLayout root and three
 * child views. Both inflate overloads end in bind, which looks up the right-hand image, the
 * toolbar and the title in that order and then either builds the holder or throws. A holder's
 * fields never change after construction, so callers read them directly.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_payment_add_new_card with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ActivityPaymentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIconRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityPaymentAddNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationIconRight, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.navigationIconRight = navigationIconRight;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout's own root layout params are not applied against
    // any parent, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_add_new_card, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a child view is missing, the root is already attached to
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentAddNewCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.navigation_icon_right;
      // findChildViewById searches the root's descendants by id, and null means the inflated
      // layout has no view with that id.
      ImageView navigationIconRight = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and any other root type throws
      // ClassCastException here after all three lookups have passed.
      return new ActivityPaymentAddNewCardBinding((LinearLayout) rootView,
          navigationIconRight, toolbar, toolbarTitle);
    }
    // id still holds the last id tried. For example, if the image is found but the toolbar is not,
    // the message names the toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
