/*
 * Binds viewholder_dashboard_hero_item, whose ConstraintLayout root holds a heroContainer child
 * exposed as a nested DashboardHeroItemWrapperBinding rather than as a plain view. inflate
 * inflates the layout and passes the root to bind. bind looks up the four required ids in turn and
 * stops at the first missing one, throwing a NullPointerException that carries its resource name.
 * Callers reach the nested layout's views through heroContainer.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class ViewholderDashboardHeroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object built from the heroContainer view, not the view itself.
   */
  @NonNull
  public final DashboardHeroItemWrapperBinding heroContainer;

  @NonNull
  public final FloatingActionButton heroDetailAction;

  @NonNull
  public final TextView heroItemPromotion;

  @NonNull
  public final MaterialCardView heroItemPromotionBox;

  private ViewholderDashboardHeroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardHeroItemWrapperBinding heroContainer,
      @NonNull FloatingActionButton heroDetailAction, @NonNull TextView heroItemPromotion,
      @NonNull MaterialCardView heroItemPromotionBox) {
    this.rootView = rootView;
    this.heroContainer = heroContainer;
    this.heroDetailAction = heroDetailAction;
    this.heroItemPromotion = heroItemPromotion;
    this.heroItemPromotionBox = heroItemPromotionBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDashboardHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDashboardHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached to during inflation, so the layout's
    // root comes back. Attaching then happens below only when requested, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewholder_dashboard_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDashboardHeroItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the most recent lookup, so breaking out leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.heroContainer;
      // Fetched as a plain View and wrapped only after the null check, so
      // DashboardHeroItemWrapperBinding.bind never receives null.
      View heroContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later id is
      // missing and the outer bind then throws.
      DashboardHeroItemWrapperBinding binding_heroContainer = DashboardHeroItemWrapperBinding.bind(heroContainer);

      id = R.id.heroDetailAction;
      FloatingActionButton heroDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (heroDetailAction == null) {
        break missingId;
      }

      id = R.id.heroItemPromotion;
      TextView heroItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (heroItemPromotion == null) {
        break missingId;
      }

      id = R.id.heroItemPromotionBox;
      MaterialCardView heroItemPromotionBox = ViewBindings.findChildViewById(rootView, id);
      if (heroItemPromotionBox == null) {
        break missingId;
      }

      return new ViewholderDashboardHeroItemBinding((ConstraintLayout) rootView,
          binding_heroContainer, heroDetailAction, heroItemPromotion, heroItemPromotionBox);
    }
    // For example, if only the promotion card is absent, id was last set to
    // R.id.heroItemPromotionBox, and the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
