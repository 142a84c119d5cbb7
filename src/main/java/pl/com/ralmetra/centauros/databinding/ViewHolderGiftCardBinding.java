/*
 * Inflates or wraps view_holder_gift_card and exposes a MaterialCardView named container and an
 * ImageView, imgCard. bind looks up container, then img_card, and builds the binding only if both
 * exist. If one is absent, the first one missing is named in the thrown exception. Both inflate
 * overloads end in bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_gift_card with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imgCard;

  /**
   * Private; called by bind only after both lookups succeed.
   */
  private ViewHolderGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imgCard) {
    this.rootView = rootView;
    this.container = container;
    this.imgCard = imgCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no container applies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.view_holder_gift_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, and the add happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        // For example, a layout with neither view reports container. One with container but no
        // img_card goes on and reports img_card at the next break.
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // Both views exist here; a root that is not a LinearLayout throws ClassCastException from
      // the cast.
      return new ViewHolderGiftCardBinding((LinearLayout) rootView, container, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that was current at the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
