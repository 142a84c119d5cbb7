/*
 * Binds the single-mission card layout: a FrameLayout root and fourteen typed child views,
 * including two MaterialButtons, a Barrier and the app's DashboardMediaView and DotProgressView.
 * The inflate overloads inflate the layout and route the root into bind, which can also be called
 * on its own for an existing tree. bind resolves the children one by one in a fixed order and
 * constructs the binding only once every lookup has returned a view. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;
import pl.com.ralmetra.centauros.shoppingMissions.DotProgressView;

public final class HolderShoppingOneMissionBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, but bind treats it like any other
   * child, so it must stay in the layout under this id.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final MaterialButton continueButtonNormal;

  @NonNull
  public final MaterialButton continueButtonText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeIcon;

  @NonNull
  public final MaterialCardView heroCard;

  /**
   * Typed as DashboardMediaView; a view of another class under this id makes bind throw
   * ClassCastException when it stores the lookup result.
   */
  @NonNull
  public final DashboardMediaView productImage;

  /**
   * The progressBar id must hold a DotProgressView, because bind stores the lookup result as that
   * class.
   */
  @NonNull
  public final DotProgressView progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView title;

  private HolderShoppingOneMissionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout cardBackground, @NonNull MaterialButton continueButtonNormal,
      @NonNull MaterialButton continueButtonText, @NonNull TextView description,
      @NonNull TextView endTime, @NonNull ImageView endTimeIcon,
      @NonNull MaterialCardView heroCard, @NonNull DashboardMediaView productImage,
      @NonNull DotProgressView progressBar, @NonNull TextView progressText,
      @NonNull TextView progressTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.barrier2 = barrier2;
    this.cardBackground = cardBackground;
    this.continueButtonNormal = continueButtonNormal;
    this.continueButtonText = continueButtonText;
    this.description = description;
    this.endTime = endTime;
    this.endTimeIcon = endTimeIcon;
    this.heroCard = heroCard;
    this.productImage = productImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShoppingOneMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShoppingOneMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. parent only supplies layout params, and the inflater
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.holder_shopping_one_mission, parent, false);
    // With attachToParent true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShoppingOneMissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves this block before the constructor call and lands on the error path after
    // it.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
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

      id = R.id.continueButtonText;
      MaterialButton continueButtonText = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeIcon;
      ImageView endTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIcon == null) {
        break missingId;
      }

      id = R.id.heroCard;
      MaterialCardView heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.productImage;
      DashboardMediaView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      DotProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must itself be a FrameLayout
      // for this cast.
      return new HolderShoppingOneMissionBinding((FrameLayout) rootView, backgroundImage, barrier2,
          cardBackground, continueButtonNormal, continueButtonText, description, endTime,
          endTimeIcon, heroCard, productImage, progressBar, progressText, progressTitle, title);
    }
    // Only the first missing id is reported. If endTimeIcon and title are both absent, seven
    // lookups pass and the eighth breaks with id set to R.id.endTimeIcon. The missing title
    // surfaces only after that view is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
