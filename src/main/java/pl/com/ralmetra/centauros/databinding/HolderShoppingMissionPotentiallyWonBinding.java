/*
 * Binds the holder_shopping_mission_potentially_won layout to typed fields: a FrameLayout root, a
 * MaterialCardView, a ConstraintLayout, two ImageViews, two TextViews and a MaterialButton. Both
 * inflate overloads create the tree and pass it to bind, which requires all seven children before
 * it calls the private constructor. Consumers read the children from the public fields and the
 * root from getRoot.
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

public final class HolderShoppingMissionPotentiallyWonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final MaterialCardView heroCard;

  @NonNull
  public final ImageView imageView39;

  /**
   * Typed TextView. bind casts the view found under imageView40 to TextView, so a layout element
   * of another class under that ID throws ClassCastException.
   */
  @NonNull
  public final TextView imageView40;

  private HolderShoppingMissionPotentiallyWonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout cardBackground,
      @NonNull TextView description, @NonNull MaterialButton detailsButton,
      @NonNull MaterialCardView heroCard, @NonNull ImageView imageView39,
      @NonNull TextView imageView40) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardBackground = cardBackground;
    this.description = description;
    this.detailsButton = detailsButton;
    this.heroCard = heroCard;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShoppingMissionPotentiallyWonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingMissionPotentiallyWonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs layout parameters during inflation. Adding the root
    // by hand afterwards keeps root as the inflated view handed to bind. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_shopping_mission_potentially_won, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingMissionPotentiallyWonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order backgroundImage, cardBackground, description, detailsButton,
    // heroCard, imageView39, imageView40. The first null stops the search, so if heroCard and
    // imageView40 are both absent, only heroCard is reported.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.heroCard;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      TextView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type surfaces as ClassCastException only
      // after all seven children are found.
      return new HolderShoppingMissionPotentiallyWonBinding((FrameLayout) rootView, backgroundImage,
          cardBackground, description, detailsButton, heroCard, imageView39, imageView40);
    }
    // id still holds the ID whose lookup failed, because each break follows its own assignment;
    // the message therefore ends with that view's id/ entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
