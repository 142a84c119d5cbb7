/*
 * Binds the basket_bottom_sheet_old layout, keeping its LinearLayout root, two TextViews for
 * adding to favourites and for removing, and a separator held as a plain View. inflate always
 * defers to bind. bind resolves the three ids in turn and either returns a fully populated
 * instance or throws for the first absent id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class BasketBottomSheetOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basketBottomSheetAddToFavourite;

  @NonNull
  public final TextView basketBottomSheetRemove;

  /**
   * Typed as View, so whatever widget carries the separator id is accepted without a cast failure.
   */
  @NonNull
  public final View separator;

  private BasketBottomSheetOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basketBottomSheetAddToFavourite,
      @NonNull TextView basketBottomSheetRemove, @NonNull View separator) {
    this.rootView = rootView;
    this.basketBottomSheetAddToFavourite = basketBottomSheetAddToFavourite;
    this.basketBottomSheetRemove = basketBottomSheetRemove;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketBottomSheetOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params from any container, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketBottomSheetOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basket_bottom_sheet_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketBottomSheetOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.basket_bottom_sheet_add_to_favourite;
      TextView basketBottomSheetAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (basketBottomSheetAddToFavourite == null) {
        break missingId;
      }

      id = R.id.basket_bottom_sheet_remove;
      TextView basketBottomSheetRemove = ViewBindings.findChildViewById(rootView, id);
      if (basketBottomSheetRemove == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new BasketBottomSheetOldBinding((LinearLayout) rootView,
          basketBottomSheetAddToFavourite, basketBottomSheetRemove, separator);
    }
    // Uses whichever id was assigned last before the break, so the message names the lookup that
    // failed, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
