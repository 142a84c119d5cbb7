/*
 * Binds the views of the view_products_availability layout under a LinearLayout root so callers
 * get typed references to ten child views, including a RecyclerView and three LinearLayout groups.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order. bind stops
 * at the first ID that finds nothing and throws a NullPointerException naming it. A binding exists
 * only when every view was found and the root casts to LinearLayout.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

/**
 * The root is kept private and exposed only through getRoot, while the ten child views are public
 * final fields that callers use directly.
 */
public final class ViewProductsAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView availabilityProducts;

  @NonNull
  public final LinearLayout buttonExpand;

  @NonNull
  public final LinearLayout containerAvailabilityProducts;

  @NonNull
  public final LinearLayout containerNotAvailabilityProducts;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView notAvailabilityProducts;

  @NonNull
  public final TextView notAvailabilityProductsRedText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind is the only shown caller, and it supplies each view already checked for null.
   */
  private ViewProductsAvailabilityBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView availabilityProducts, @NonNull LinearLayout buttonExpand,
      @NonNull LinearLayout containerAvailabilityProducts,
      @NonNull LinearLayout containerNotAvailabilityProducts, @NonNull TextView expandText,
      @NonNull TextView notAvailabilityProducts, @NonNull TextView notAvailabilityProductsRedText,
      @NonNull RecyclerView recyclerView, @NonNull TextView time) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availabilityProducts = availabilityProducts;
    this.buttonExpand = buttonExpand;
    this.containerAvailabilityProducts = containerAvailabilityProducts;
    this.containerNotAvailabilityProducts = containerNotAvailabilityProducts;
    this.expandText = expandText;
    this.notAvailabilityProducts = notAvailabilityProducts;
    this.notAvailabilityProductsRedText = notAvailabilityProductsRedText;
    this.recyclerView = recyclerView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent, because bind casts that root to LinearLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_products_availability, parent, false);
    // When attachToParent is true, a null parent fails here on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Views are checked from arrow to time in the listed order, and the first missing one decides
    // the reported ID; views after it are never looked up. For example, if recycler_view is
    // missing, id holds R.id.recycler_view when the break fires, and time is not checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.availability_products;
      TextView availabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (availabilityProducts == null) {
        break missingId;
      }

      id = R.id.button_expand;
      LinearLayout buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.container_availability_products;
      LinearLayout containerAvailabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailabilityProducts == null) {
        break missingId;
      }

      id = R.id.container_not_availability_products;
      LinearLayout containerNotAvailabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (containerNotAvailabilityProducts == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.not_availability_products;
      TextView notAvailabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (notAvailabilityProducts == null) {
        break missingId;
      }

      id = R.id.not_availability_products_red_text;
      TextView notAvailabilityProductsRedText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailabilityProductsRedText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when every child
      // lookup succeeded.
      return new ViewProductsAvailabilityBinding((LinearLayout) rootView, arrow,
          availabilityProducts, buttonExpand, containerAvailabilityProducts,
          containerNotAvailabilityProducts, expandText, notAvailabilityProducts,
          notAvailabilityProductsRedText, recyclerView, time);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
