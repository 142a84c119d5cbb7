/*
 * Inflates or wraps view_holder_category_badge and exposes its MaterialCardView card and its name
 * TextView. bind checks card first, then name, and builds the binding only when both are present.
 * Otherwise it throws with the resource name of the first one missing. Both inflate overloads end
 * in this same bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_category_badge with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderCategoryBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView name;

  /**
   * Private; each argument comes from bind after its null check.
   */
  private ViewHolderCategoryBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView name) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCategoryBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent resolves the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCategoryBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, which bind casts; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.view_holder_category_badge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCategoryBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        // Order decides the message: if both card and name are missing, the block is left here and
        // the error names card.
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only with both views found; a non-LinearLayout root fails this cast with
      // ClassCastException.
      return new ViewHolderCategoryBadgeBinding((LinearLayout) rootView, card, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has card but no name throws a NullPointerException whose message
    // ends in id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
