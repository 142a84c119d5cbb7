/*
 * Inflates the view_rossne_profile_old_discount_animation layout, or wraps a view already inflated
 * from it, holding a CircleProgressView, three text views and a Material button. bind is the
 * single path to an instance. It looks up circleProgressView, discount, discountLabel,
 * nextDiscount and rossneProducts in that order and builds the holder only when all five are
 * found. On the first absent one it throws a NullPointerException with that id's resource name.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.moos.library.CircleProgressView;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileOldDiscountAnimationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView nextDiscount;

  @NonNull
  public final MaterialButton rossneProducts;

  private ViewRossneProfileOldDiscountAnimationBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleProgressView circleProgressView, @NonNull TextView discount,
      @NonNull TextView discountLabel, @NonNull TextView nextDiscount,
      @NonNull MaterialButton rossneProducts) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.nextDiscount = nextDiscount;
    this.rossneProducts = rossneProducts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileOldDiscountAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; layout_ attributes of the root stay unapplied until a container
    // adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileOldDiscountAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; because attachToRoot is false the call returns the
    // layout root, which bind then requires.
    View root = inflater.inflate(R.layout.view_rossne_profile_old_discount_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneProfileOldDiscountAnimationBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Five lookups share one label: if both discountLabel and nextDiscount are absent, only
    // discountLabel is reported.
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, R.id.circleProgressView);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, R.id.discount);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, R.id.discountLabel);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.nextDiscount;
      TextView nextDiscount = ViewBindings.findChildViewById(rootView, R.id.nextDiscount);
      if (nextDiscount == null) {
        break missingId;
      }

      id = R.id.rossneProducts;
      MaterialButton rossneProducts = ViewBindings.findChildViewById(rootView, R.id.rossneProducts);
      if (rossneProducts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root fails with
      // ClassCastException.
      return new ViewRossneProfileOldDiscountAnimationBinding((MaterialCardView) rootView,
          circleProgressView, discount, discountLabel, nextDiscount, rossneProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every lookup failure uses the same message form, and only the resolved name differs, for
    // example one ending in id/rossneProducts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
