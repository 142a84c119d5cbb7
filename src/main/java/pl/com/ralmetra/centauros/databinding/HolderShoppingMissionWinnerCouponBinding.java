/*
 * Gives callers typed access to the eight child views of the winner-coupon card layout, plus its
 * FrameLayout root. Either inflate overload inflates the layout and hands the root to bind, and
 * bind can also be called on a view tree built elsewhere. bind looks up every child by id before
 * it builds the object, so an instance exists only when all eight were found. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.coupons.InitCouponView;

public final class HolderShoppingMissionWinnerCouponBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final MaterialButton continueButtonNormal;

  /**
   * Declared as InitCouponView, so if the view under this id is of another class, bind throws
   * ClassCastException when it stores the lookup result.
   */
  @NonNull
  public final InitCouponView coupon;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView title;

  private HolderShoppingMissionWinnerCouponBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout cardBackground,
      @NonNull MaterialButton continueButtonNormal, @NonNull InitCouponView coupon,
      @NonNull TextView description, @NonNull MaterialCardView heroCard,
      @NonNull ImageView productImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardBackground = cardBackground;
    this.continueButtonNormal = continueButtonNormal;
    this.coupon = coupon;
    this.description = description;
    this.heroCard = heroCard;
    this.productImage = productImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShoppingMissionWinnerCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not attached
    // anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingMissionWinnerCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. The flag is
    // false here so the call returns the inflated view rather than the parent, and attaching is
    // left to the next lines.
    View root = inflater.inflate(R.layout.holder_shopping_mission_winner_coupon, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingMissionWinnerCouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      ConstraintLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.continueButtonNormal;
      MaterialButton continueButtonNormal = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonNormal == null) {
        break missingId;
      }

      id = R.id.coupon;
      InitCouponView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heroCard;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the cast requires the root itself to be
      // a FrameLayout.
      return new HolderShoppingMissionWinnerCouponBinding((FrameLayout) rootView, backgroundImage,
          cardBackground, continueButtonNormal, coupon, description, heroCard, productImage, title);
    }
    // Maps the numeric id to its resource name for the message. For example, if only title is
    // absent, the first seven checks pass, id holds R.id.title, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
