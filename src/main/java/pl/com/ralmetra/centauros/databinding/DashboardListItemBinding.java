/*
 * Binds the dashboard_list_item layout: a card root with a title, a subtitle, an arrow image, two
 * guidelines and three DashboardProductView slots. Both inflate overloads hand the new tree to
 * bind, which is the only caller of the private constructor. bind looks up eight child ids and
 * takes the card from the root. It returns a binding only when all of them are found and otherwise
 * throws with the name of the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView;

public final class DashboardListItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * firstProductContainer, secondProductContainer and thirdProductContainer are each required; a
   * layout lacking any one of them makes bind throw rather than leave a slot null.
   */
  @NonNull
  public final DashboardProductView firstProductContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Same object as getRoot returns; bind assigns it from the root cast, not from a child search.
   */
  @NonNull
  public final MaterialCardView listCard;

  @NonNull
  public final ImageView listItemArrow;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final DashboardProductView secondProductContainer;

  @NonNull
  public final DashboardProductView thirdProductContainer;

  private DashboardListItemBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull DashboardProductView firstProductContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialCardView listCard,
      @NonNull ImageView listItemArrow, @NonNull TextView listItemSubtitle,
      @NonNull TextView listItemTitle, @NonNull DashboardProductView secondProductContainer,
      @NonNull DashboardProductView thirdProductContainer) {
    this.rootView = rootView;
    this.firstProductContainer = firstProductContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listCard = listCard;
    this.listItemArrow = listItemArrow;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
    this.secondProductContainer = secondProductContainer;
    this.thirdProductContainer = thirdProductContainer;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout params are not produced from a
   * container.
   */
  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching to the addView below, so the inflater returns the card itself
    // rather than parent.
    View root = inflater.inflate(R.layout.dashboard_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with firstProductContainer and
      // thirdProductContainer both absent, bind stops here and names firstProductContainer.
      id = R.id.firstProductContainer;
      DashboardProductView firstProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstProductContainer == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Root cast placed between lookups; a root that is not a MaterialCardView throws
      // ClassCastException once both guidelines have been found, before listItemArrow is searched.
      MaterialCardView listCard = (MaterialCardView) rootView;

      id = R.id.listItemArrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
        break missingId;
      }

      id = R.id.listItemSubtitle;
      TextView listItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSubtitle == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.secondProductContainer;
      DashboardProductView secondProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondProductContainer == null) {
        break missingId;
      }

      id = R.id.thirdProductContainer;
      DashboardProductView thirdProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdProductContainer == null) {
        break missingId;
      }

      return new DashboardListItemBinding((MaterialCardView) rootView, firstProductContainer,
          guidelineEnd, guidelineStart, listCard, listItemArrow, listItemSubtitle, listItemTitle,
          secondProductContainer, thirdProductContainer);
    }
    // Reached only by a break; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
