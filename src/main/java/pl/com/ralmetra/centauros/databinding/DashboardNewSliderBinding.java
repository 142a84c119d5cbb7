/*
 * Binds the dashboard_new_slider layout, whose root is a MaterialCardView, to typed fields for its
 * child views. inflate inflates the layout and hands the root to bind. bind casts the root, looks
 * up six children by id in order, and wraps a seventh child in a nested
 * HolderProductDashboardV2Binding before building the instance. The cardView field and the private
 * root refer to the same view object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class DashboardNewSliderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AnyViewIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout listCard;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final MaterialButton moreText;

  @NonNull
  public final RecyclerView productsCarousel;

  @NonNull
  public final HolderProductDashboardV2Binding productsForHeight;

  private DashboardNewSliderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AnyViewIndicator circleIndicator,
      @NonNull ConstraintLayout listCard, @NonNull TextView listItemSubtitle,
      @NonNull TextView listItemTitle, @NonNull MaterialButton moreText,
      @NonNull RecyclerView productsCarousel,
      @NonNull HolderProductDashboardV2Binding productsForHeight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleIndicator = circleIndicator;
    this.listCard = listCard;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
    this.moreText = moreText;
    this.productsCarousel = productsCarousel;
    this.productsForHeight = productsForHeight;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNewSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by addView.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dashboard_new_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNewSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any id is checked. The root is the object being bound, so it
      // needs no null check.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.circleIndicator;
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.listCard;
      ConstraintLayout listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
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

      id = R.id.moreText;
      MaterialButton moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.productsCarousel;
      RecyclerView productsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productsCarousel == null) {
        break missingId;
      }

      id = R.id.productsForHeight;
      // Fetched as a plain View, because it is passed to a nested bind and not stored directly.
      View productsForHeight = ViewBindings.findChildViewById(rootView, id);
      if (productsForHeight == null) {
        break missingId;
      }
      // Hands the nested layout's root to HolderProductDashboardV2Binding.bind. That call runs
      // only after the root was found, so it never receives null from this method.
      HolderProductDashboardV2Binding binding_productsForHeight = HolderProductDashboardV2Binding.bind(productsForHeight);

      return new DashboardNewSliderBinding((MaterialCardView) rootView, cardView, circleIndicator,
          listCard, listItemSubtitle, listItemTitle, moreText, productsCarousel,
          binding_productsForHeight);
    }
    // Converts the id of the first failed lookup into its resource name for the message. For
    // example, if moreText is missing, the name ends in id/moreText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
