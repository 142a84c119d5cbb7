/*
 * Exposes the view_availability_products_info layout through typed fields: a LinearLayout root
 * with an arrow image, text views for available and unavailable products with their accompanying
 * texts, two containers for those groups, a RecyclerView, a show button and update views. inflate
 * builds the tree and passes it to bind, which resolves eleven children by id in field order. bind
 * either returns a binding with all of them or throws naming the first absent one. Callers read
 * the public fields and getRoot after construction, and nothing is looked up again later.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

/**
 * The root and all eleven child references are final and non-null once built.
 */
public final class ViewAvailabilityProductsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final TextView availabilityProducts;

  @NonNull
  public final TextView availabilityProductsGreenText;

  /**
   * containerAvailabilityProducts and containerNotAvailabilityProducts are both typed
   * LinearLayout, so a view with either id but a different class would fail the typed assignment
   * in bind.
   */
  @NonNull
  public final LinearLayout containerAvailabilityProducts;

  @NonNull
  public final LinearLayout containerNotAvailabilityProducts;

  @NonNull
  public final TextView notAvailabilityProducts;

  @NonNull
  public final TextView notAvailabilityProductsRedText;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton showButton;

  @NonNull
  public final TextView updateData;

  @NonNull
  public final LinearLayout updateInfo;

  /**
   * Receives views that bind has already verified; it stores them and performs no checks.
   */
  private ViewAvailabilityProductsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowButton, @NonNull TextView availabilityProducts,
      @NonNull TextView availabilityProductsGreenText,
      @NonNull LinearLayout containerAvailabilityProducts,
      @NonNull LinearLayout containerNotAvailabilityProducts,
      @NonNull TextView notAvailabilityProducts,
      @NonNull TextView notAvailabilityProductsRedText, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton showButton, @NonNull TextView updateData,
      @NonNull LinearLayout updateInfo) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.availabilityProducts = availabilityProducts;
    this.availabilityProductsGreenText = availabilityProductsGreenText;
    this.containerAvailabilityProducts = containerAvailabilityProducts;
    this.containerNotAvailabilityProducts = containerNotAvailabilityProducts;
    this.notAvailabilityProducts = notAvailabilityProducts;
    this.notAvailabilityProductsRedText = notAvailabilityProductsRedText;
    this.recyclerView = recyclerView;
    this.showButton = showButton;
    this.updateData = updateData;
    this.updateInfo = updateInfo;
  }

  /**
   * Returns the LinearLayout root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are dropped.
   */
  @NonNull
  public static ViewAvailabilityProductsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build matching layout parameters. Attachment happens only through
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewAvailabilityProductsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_availability_products_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With eleven lookups, the error reports the earliest missing id in this sequence. For example,
   * a layout lacking recycler_view and update_info reports recycler_view, and the checks after it
   * do not run.
   */
  @NonNull
  public static ViewAvailabilityProductsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_button;
      ImageView arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.availability_products;
      TextView availabilityProducts = ViewBindings.findChildViewById(rootView, id);
      if (availabilityProducts == null) {
        break missingId;
      }

      id = R.id.availability_products_green_text;
      TextView availabilityProductsGreenText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityProductsGreenText == null) {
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

      id = R.id.show_button;
      MaterialButton showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.update_data;
      TextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      id = R.id.update_info;
      LinearLayout updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws after all the lookups have
      // succeeded.
      return new ViewAvailabilityProductsInfoBinding((LinearLayout) rootView, arrowButton,
          availabilityProducts, availabilityProductsGreenText, containerAvailabilityProducts,
          containerNotAvailabilityProducts, notAvailabilityProducts, notAvailabilityProductsRedText,
          recyclerView, showButton, updateData, updateInfo);
    }
    // getResourceName on the root's resources makes the message show a name rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
