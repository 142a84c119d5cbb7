/*
 * Holds the gift-card winner card layout's FrameLayout root and typed references to its eleven
 * child views, among them a Guideline. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and pass the root to bind, or from bind on an existing tree. bind runs
 * one lookup per child in a fixed order and constructs the object only after all eleven succeed.
 * The first view it fails to find is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class HolderShoppingMissionWinnerGiftcardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; kept private so the binding exposes it only through the ViewBinding
   * interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final TextView cardTargetEmail;

  @NonNull
  public final TextView cardTargetTop;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView giftCardValue;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet bind still requires it.
   * Dropping it from the layout makes bind throw even though every visible view is present.
   */
  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView title;

  private HolderShoppingMissionWinnerGiftcardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionTitle, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout cardBackground, @NonNull TextView cardTargetEmail,
      @NonNull TextView cardTargetTop, @NonNull TextView description,
      @NonNull TextView giftCardValue, @NonNull Guideline guideline34,
      @NonNull MaterialCardView heroCard, @NonNull ImageView productImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.backgroundImage = backgroundImage;
    this.cardBackground = cardBackground;
    this.cardTargetEmail = cardTargetEmail;
    this.cardTargetTop = cardTargetTop;
    this.description = description;
    this.giftCardValue = giftCardValue;
    this.guideline34 = guideline34;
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
  public static HolderShoppingMissionWinnerGiftcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for a root that is not attached to any parent; the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingMissionWinnerGiftcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always gets false and uses parent only for
    // layout params, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.holder_shopping_mission_winner_giftcard, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingMissionWinnerGiftcardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block whose only normal exit is the return below; any break drops to the error path
    // after it.
    missingId: {
      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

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

      id = R.id.cardTargetEmail;
      TextView cardTargetEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetEmail == null) {
        break missingId;
      }

      id = R.id.cardTargetTop;
      TextView cardTargetTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetTop == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftCardValue;
      TextView giftCardValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardValue == null) {
        break missingId;
      }

      id = R.id.guideline34;
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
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

      // All eleven views were found; the cast throws ClassCastException if the passed root is not
      // a FrameLayout.
      return new HolderShoppingMissionWinnerGiftcardBinding((FrameLayout) rootView, actionTitle,
          backgroundImage, cardBackground, cardTargetEmail, cardTargetTop, description,
          giftCardValue, guideline34, heroCard, productImage, title);
    }
    // Example: a layout lacking cardTargetEmail passes the first three checks and breaks on the
    // fourth, so the message carries that id's resource name; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
