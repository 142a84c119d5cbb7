/*
 * Binds the dashboard_new_slider_with_image layout, whose root is a MaterialCardView, to typed
 * fields for eight child views. inflate inflates the layout and passes the root to bind. bind
 * casts the root and looks up each child by id in a fixed order, then builds the instance only
 * when none is missing. All children are stored directly as found, and the cardView field is the
 * root itself.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.DashboardMediaView;

public final class DashboardNewSliderWithImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AnyViewIndicator circleIndicator;

  /**
   * A Constraints view from ConstraintLayout, looked up by the id constraints like any other
   * child.
   */
  @NonNull
  public final Constraints constraints;

  @NonNull
  public final TextView description;

  @NonNull
  public final DashboardMediaView image;

  @NonNull
  public final ConstraintLayout listCard;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final MaterialButton moreText;

  @NonNull
  public final RecyclerView productsCarousel;

  private DashboardNewSliderWithImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AnyViewIndicator circleIndicator,
      @NonNull Constraints constraints, @NonNull TextView description,
      @NonNull DashboardMediaView image, @NonNull ConstraintLayout listCard,
      @NonNull TextView listItemTitle, @NonNull MaterialButton moreText,
      @NonNull RecyclerView productsCarousel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circleIndicator = circleIndicator;
    this.constraints = constraints;
    this.description = description;
    this.image = image;
    this.listCard = listCard;
    this.listItemTitle = listItemTitle;
    this.moreText = moreText;
    this.productsCarousel = productsCarousel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNewSliderWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNewSliderWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout parameters. addView
    // below attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_new_slider_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNewSliderWithImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException first,
      // whatever children are present.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookups run from circleIndicator to productsCarousel, and id always holds the id of the
      // most recent attempt. If description and image are both missing, the message names
      // description.
      id = R.id.circleIndicator;
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.constraints;
      Constraints constraints = ViewBindings.findChildViewById(rootView, id);
      if (constraints == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      DashboardMediaView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listCard;
      ConstraintLayout listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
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

      // Reached only when all eight lookups succeeded. The root is cast again here, which is the
      // same object already held as cardView.
      return new DashboardNewSliderWithImageBinding((MaterialCardView) rootView, cardView,
          circleIndicator, constraints, description, image, listCard, listItemTitle, moreText,
          productsCarousel);
    }
    // Turns the stored id into its package:id/entry resource name, for example ending in id/image
    // when the image view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
