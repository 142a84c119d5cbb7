/*
 * Binds viewholder_ralmetra_go_shop_info, whose one required child, bt_shop_location, is exposed
 * through a nested WidgetShopLocationBinding rather than as a raw view. bind finds that child and
 * hands it to WidgetShopLocationBinding.bind. It then builds this binding around the
 * ConstraintLayout root. Both inflate overloads inflate detached and end in bind.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderRalmetraGoShopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetShopLocationBinding btShopLocation;

  private ViewholderRalmetraGoShopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetShopLocationBinding btShopLocation) {
    this.rootView = rootView;
    this.btShopLocation = btShopLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRalmetraGoShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRalmetraGoShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; attaching needs
    // a non-null parent and is done by addView below.
    View root = inflater.inflate(R.layout.viewholder_ralmetra_go_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRalmetraGoShopInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_shop_location;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View btShopLocation = ViewBindings.findChildViewById(rootView, R.id.bt_shop_location);
      if (btShopLocation == null) {
        break missingId;
      }
      // Any exception thrown by WidgetShopLocationBinding.bind propagates from here unchanged. The
      // missingId path below covers only a missing bt_shop_location.
      WidgetShopLocationBinding binding_btShopLocation = WidgetShopLocationBinding.bind(btShopLocation);

      return new ViewholderRalmetraGoShopInfoBinding((ConstraintLayout) rootView,
          binding_btShopLocation);
    }
    // Reached only when bt_shop_location is absent, so the message always ends in
    // ":id/bt_shop_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
