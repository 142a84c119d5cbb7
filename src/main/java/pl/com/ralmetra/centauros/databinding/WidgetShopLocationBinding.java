/*
 * Binds the widget_shop_location layout, a MaterialCardView holding two TextViews and an
 * AppCompatImageView. inflate inflates the layout and passes the root to bind. bind looks up city,
 * point and street in that order and throws a NullPointerException with the resource name of the
 * first missing id. Otherwise it builds a holder with all three views as non-null fields.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.com.ralmetra.centauros.R;

/**
 * A view binding class for the layout file "widget_shop_location.xml"
 */
public final class WidgetShopLocationBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot; bind casts the root to MaterialCardView, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final AppCompatImageView point;

  @NonNull
  public final TextView street;

  private WidgetShopLocationBinding(@NonNull MaterialCardView rootView, @NonNull TextView city,
      @NonNull AppCompatImageView point, @NonNull TextView street) {
    this.rootView = rootView;
    this.city = city;
    this.point = point;
    this.street = street;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for the root's layout parameters; attachment happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_shop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShopLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If point is missing, the break leaves id equal to R.id.point and street is never looked up.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.street;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      return new WidgetShopLocationBinding((MaterialCardView) rootView, city, point, street);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
