/*
 * Binds the views of the activity_product_list_details layout to typed fields, so callers reach
 * them without repeated id lookups. Callers either call inflate, which builds the layout and hands
 * its root to bind, or call bind directly on a root that is already inflated. bind looks up eleven
 * child views in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. A binding that is returned therefore has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityProductListDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is typed as ConstraintLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityProductListDetailsList;

  @NonNull
  public final MaterialButton addToListPlus;

  /**
   * Declared as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View addToListPlusBackground;

  @NonNull
  public final TextView error;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RalmetraProgressBar loader;

  @NonNull
  public final ImageView productListClose;

  @NonNull
  public final MaterialButton retryAction;

  @NonNull
  public final ImageView runningOutEmptyImage;

  @NonNull
  public final TextView runningOutEmptyText;

  @NonNull
  public final TextView titleHeader;

  /**
   * Private, so instances come only from bind, which has already confirmed that each view argument
   * was found.
   */
  private ActivityProductListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityProductListDetailsList, @NonNull MaterialButton addToListPlus,
      @NonNull View addToListPlusBackground, @NonNull TextView error,
      @NonNull LinearLayout errorContainer, @NonNull RalmetraProgressBar loader,
      @NonNull ImageView productListClose, @NonNull MaterialButton retryAction,
      @NonNull ImageView runningOutEmptyImage, @NonNull TextView runningOutEmptyText,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.activityProductListDetailsList = activityProductListDetailsList;
    this.addToListPlus = addToListPlus;
    this.addToListPlusBackground = addToListPlusBackground;
    this.error = error;
    this.errorContainer = errorContainer;
    this.loader = loader;
    this.productListClose = productListClose;
    this.retryAction = retryAction;
    this.runningOutEmptyImage = runningOutEmptyImage;
    this.runningOutEmptyText = runningOutEmptyText;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; it is the view to pass to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityProductListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no container to build LayoutParams
    // from. Use the three-argument form when the view will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. The parent is still
    // passed so that its type supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_product_list_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductListDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that came
    // back null. The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.activity_product_list_details_list;
      // findChildViewById is generic, so the assignment casts its result. A view with this id but
      // of another class throws ClassCastException instead of taking the missing-view path.
      RecyclerView activityProductListDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (activityProductListDetailsList == null) {
        break missingId;
      }

      id = R.id.addToListPlus;
      MaterialButton addToListPlus = ViewBindings.findChildViewById(rootView, id);
      if (addToListPlus == null) {
        break missingId;
      }

      id = R.id.addToListPlusBackground;
      View addToListPlusBackground = ViewBindings.findChildViewById(rootView, id);
      if (addToListPlusBackground == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      RalmetraProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.productListClose;
      ImageView productListClose = ViewBindings.findChildViewById(rootView, id);
      if (productListClose == null) {
        break missingId;
      }

      id = R.id.retryAction;
      MaterialButton retryAction = ViewBindings.findChildViewById(rootView, id);
      if (retryAction == null) {
        break missingId;
      }

      id = R.id.running_out_empty_image;
      ImageView runningOutEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (runningOutEmptyImage == null) {
        break missingId;
      }

      id = R.id.running_out_empty_text;
      TextView runningOutEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (runningOutEmptyText == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new ActivityProductListDetailsBinding((ConstraintLayout) rootView,
          activityProductListDetailsList, addToListPlus, addToListPlusBackground, error,
          errorContainer, loader, productListClose, retryAction, runningOutEmptyImage,
          runningOutEmptyText, titleHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so if addToListPlus is the first missing view, the message ends with id/addToListPlus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
