/*
 * Inflates the view_rossne_profile_parent_incoming layout, or wraps a view already inflated from
 * it, keeping references to a top background image, a button and a description text. Every inflate
 * path hands the root to bind. bind searches background_top, button and description in that order,
 * then either returns a holder with all three non-null or throws a NullPointerException naming the
 * first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileParentIncomingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView backgroundTop;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  private ViewRossneProfileParentIncomingBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView backgroundTop, @NonNull MaterialButton button,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.backgroundTop = backgroundTop;
    this.button = button;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileParentIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileParentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rossne_profile_parent_incoming, parent, false);
    // Attachment is explicit, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileParentIncomingBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.background_top;
      AppCompatImageView backgroundTop = ViewBindings.findChildViewById(rootView, R.id.background_top);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      // The root view is cast, not searched, so it must itself be a MaterialCardView or this
      // throws ClassCastException.
      return new ViewRossneProfileParentIncomingBinding((MaterialCardView) rootView, backgroundTop,
          button, description);
    }
    // Reached only after a break; a missing button, for example, gives a name ending in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
