/*
 * Binds the dashboard_running_out layout to typed fields. That layout holds three
 * DashboardProductView containers, a title, subtitle and arrow, an empty-state image, its
 * container and a label, and two guidelines. inflate inflates the layout and passes the root to
 * bind. bind looks up eleven children in a fixed order and takes the MaterialCardView root itself
 * as listCard partway through. An instance is built only when every lookup succeeded, so all
 * fields are non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.views.DashboardProductView;

public final class DashboardRunningOutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FrameLayout emptyImageContainer;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final DashboardProductView firstProductContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Not a child: bind assigns the cast root here, so listCard and getRoot() return the same
   * MaterialCardView.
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

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private DashboardRunningOutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView emptyImage, @NonNull FrameLayout emptyImageContainer,
      @NonNull TextView emptyLabel, @NonNull DashboardProductView firstProductContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView listCard, @NonNull ImageView listItemArrow,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle,
      @NonNull DashboardProductView secondProductContainer,
      @NonNull DashboardProductView thirdProductContainer) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.emptyLabel = emptyLabel;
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRunningOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRunningOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters. addView attaches
    // afterwards, and with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dashboard_running_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRunningOutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from emptyImage to thirdProductContainer, and id is updated before each one so
      // a null result reports the right view. If firstProductContainer and secondProductContainer
      // are both absent, only firstProductContainer is named.
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyImageContainer;
      FrameLayout emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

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

      // The root cast sits between guidelineStart and listItemArrow. A non-MaterialCardView root
      // throws ClassCastException only after the first six lookups succeed. If one of those six is
      // missing, the missing-view exception is thrown instead.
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

      // Reached only when all eleven children were found. The root is cast again for rootView,
      // which is the same object as listCard.
      return new DashboardRunningOutBinding((MaterialCardView) rootView, emptyImage,
          emptyImageContainer, emptyLabel, firstProductContainer, guidelineEnd, guidelineStart,
          listCard, listItemArrow, listItemSubtitle, listItemTitle, secondProductContainer,
          thirdProductContainer);
    }
    // Converts the failed id into its package:id/entry name. For example, a missing emptyLabel
    // gives a name ending in id/emptyLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException with that name, never a binding holding null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
