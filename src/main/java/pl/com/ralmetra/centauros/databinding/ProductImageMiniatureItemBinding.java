/*
 * Binds the miniature image item layout, whose root is a MaterialCardView, to its image and inner
 * card, and exposes the root again as outerCard. inflate builds the layout and passes it to bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

public final class ProductImageMiniatureItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView innerCard;

  /**
   * Not found by id: bind sets it to the root card, so it is the same instance getRoot returns.
   */
  @NonNull
  public final MaterialCardView outerCard;

  private ProductImageMiniatureItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView image, @NonNull MaterialCardView innerCard,
      @NonNull MaterialCardView outerCard) {
    this.rootView = rootView;
    this.image = image;
    this.innerCard = innerCard;
    this.outerCard = outerCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageMiniatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageMiniatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that afterwards so bind gets the item
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.product_image_miniature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageMiniatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inner_card;
      MaterialCardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing image or inner_card is reported before a
      // root of the wrong type could raise ClassCastException.
      MaterialCardView outerCard = (MaterialCardView) rootView;

      return new ProductImageMiniatureItemBinding((MaterialCardView) rootView, image, innerCard,
          outerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
