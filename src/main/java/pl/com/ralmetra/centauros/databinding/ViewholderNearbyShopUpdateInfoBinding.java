/*
 * Wraps the nearby shop update info layout: a LinearLayout root containing an emptyView
 * LinearLayout and an updateData TextView. The inflate overloads inflate
 * R.layout.viewholder_nearby_shop_update_info and delegate to bind. bind resolves empty_view and
 * then update_data, and builds the holder only if both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class ViewholderNearbyShopUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView updateData;

  private ViewholderNearbyShopUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView updateData) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.updateData = updateData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNearbyShopUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNearbyShopUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its root. The optional addView then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_nearby_shop_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNearbyShopUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block happens at the first null lookup and carries that ID out in id.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.update_data;
      TextView updateData = ViewBindings.findChildViewById(rootView, id);
      if (updateData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new ViewholderNearbyShopUpdateInfoBinding((LinearLayout) rootView, emptyView,
          updateData);
    }
    // getResourceName turns the failed ID into a readable name, so the error tells whether
    // empty_view or update_data is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
