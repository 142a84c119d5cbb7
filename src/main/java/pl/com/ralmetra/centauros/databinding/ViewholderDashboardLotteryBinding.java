/*
 * Binds viewholder_dashboard_lottery, a ConstraintLayout root with an animation background, three
 * texts, a guideline, a card and a start button. inflate inflates the layout and hands the root to
 * bind. bind resolves each child by id in declaration order and builds the instance only when all
 * seven lookups succeed. Otherwise it throws a NullPointerException naming the first missing id.
 * rootLayout is not a child but the root itself.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backgroundImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout helper view that is still treated as required, so bind throws if the layout
   * lacks it.
   */
  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final TextView pointsText;

  /**
   * The root view itself, not a descendant, so it is the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView singleImageCard;

  @NonNull
  public final MaterialButton startGameButton;

  private ViewholderDashboardLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backgroundImage, @NonNull TextView dateText,
      @NonNull TextView description, @NonNull Guideline guideline29, @NonNull TextView pointsText,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView singleImageCard,
      @NonNull MaterialButton startGameButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dateText = dateText;
    this.description = description;
    this.guideline29 = guideline29;
    this.pointsText = pointsText;
    this.rootLayout = rootLayout;
    this.singleImageCard = singleImageCard;
    this.startGameButton = startGameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's LayoutParams while returning the layout's root. Attaching
    // is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_dashboard_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block with id holding the id it failed on. Only a
    // full pass reaches the return inside.
    missingId: {
      id = R.id.backgroundImage;
      LottieAnimationView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline29;
      // The lookup is typed as Guideline, so a view with this id but of another class fails the
      // assignment cast.
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be the missing id. This cast, and
      // the one in the constructor call, require a ConstraintLayout root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.singleImageCard;
      MaterialCardView singleImageCard = ViewBindings.findChildViewById(rootView, id);
      if (singleImageCard == null) {
        break missingId;
      }

      id = R.id.startGameButton;
      MaterialButton startGameButton = ViewBindings.findChildViewById(rootView, id);
      if (startGameButton == null) {
        break missingId;
      }

      // Reached only when none of the seven child lookups returned null.
      return new ViewholderDashboardLotteryBinding((ConstraintLayout) rootView, backgroundImage,
          dateText, description, guideline29, pointsText, rootLayout, singleImageCard,
          startGameButton);
    }
    // For example, if every view up to pointsText is found but singleImageCard is not, id was last
    // set to R.id.singleImageCard, and the message ends in id/singleImageCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
