/*
 * Gives callers the view_holder_festival_coupon layout's LinearLayout root, a nested LinearLayout
 * background, a header ImageView and a voucher FrameLayout as typed fields. inflate creates the
 * hierarchy and delegates to bind, which is also the entry point for an existing root. bind
 * resolves the three children in declaration order and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first missing one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for view_holder_festival_coupon with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class ViewHolderFestivalCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same type as the root, but a separate child found by card_view_background, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout cardViewBackground;

  @NonNull
  public final ImageView headerImage;

  /**
   * Typed as FrameLayout, so callers can add or replace the voucher's child views through it.
   */
  @NonNull
  public final FrameLayout voucher;

  private ViewHolderFestivalCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewBackground, @NonNull ImageView headerImage,
      @NonNull FrameLayout voucher) {
    this.rootView = rootView;
    this.cardViewBackground = cardViewBackground;
    this.headerImage = headerImage;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFestivalCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot give the root layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFestivalCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_festival_coupon, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFestivalCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If several children are missing, only the first in the order card_view_background,
      // header_image, voucher is reported.
      id = R.id.card_view_background;
      LinearLayout cardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackground == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.voucher;
      FrameLayout voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even when all three children were found.
      return new ViewHolderFestivalCouponBinding((LinearLayout) rootView,
          cardViewBackground, headerImage, voucher);
    }
    // Example: a root lacking only voucher leaves id at R.id.voucher, giving a message ending in
    // ":id/voucher".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
