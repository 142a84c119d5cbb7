/*
 * Binds the view_useful_in_shop_button layout, whose root is a MotionLayout holding an image, a
 * MaterialCardView and a header text. bind finds the three children by id, then casts the root and
 * stores it twice: as the private root and as the public motionLayout field. Both inflate methods
 * create the tree and pass it to bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewUsefulInShopButtonBinding implements ViewBinding {
  /**
   * Holds the same object as motionLayout, and getRoot returns this one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialCardView cardView5;

  @NonNull
  public final TextView headerText;

  /**
   * Set from the same cast root as rootView, so the two fields are always identical.
   */
  @NonNull
  public final MotionLayout motionLayout;

  private ViewUsefulInShopButtonBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialCardView cardView5,
      @NonNull TextView headerText, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.cardView5 = cardView5;
    this.headerText = headerText;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsefulInShopButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the MotionLayout detached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsefulInShopButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_useful_in_shop_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsefulInShopButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      // The views are checked as image, card, then header text. If the image and the header are
      // both missing, only appCompatImageView is named.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardView5;
      // A card under this id that is not a MaterialCardView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      MaterialCardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a non-MotionLayout root.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ViewUsefulInShopButtonBinding((MotionLayout) rootView, appCompatImageView,
          cardView5, headerText, motionLayout);
    }
    // Only the first absent id is named, e.g. "pl.com.ralmetra.centauros:id/header_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
