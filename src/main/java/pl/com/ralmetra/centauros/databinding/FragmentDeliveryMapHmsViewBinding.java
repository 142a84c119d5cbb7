/*
 * Binds the fragment_delivery_map_hms_view layout, whose root is a Huawei Mobile Services MapView
 * with no child views to look up. getRoot and mapFragment both return that same MapView. bind
 * casts instead of searching, so it fails only on a null root or a root of another type.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.maps.MapView;

import pl.com.ralmetra.centauros.R;

public final class FragmentDeliveryMapHmsViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView mapFragment;

  /**
   * bind passes the same view for both parameters.
   */
  private FragmentDeliveryMapHmsViewBinding(@NonNull MapView rootView, @NonNull MapView mapFragment) {
    this.rootView = rootView;
    this.mapFragment = mapFragment;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMapHmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMapHmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_map_hms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryMapHmsViewBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because there is no id lookup that would otherwise fail. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a MapView.
    MapView mapFragment = (MapView) rootView;


    return new FragmentDeliveryMapHmsViewBinding((MapView) rootView, mapFragment);
  }
}
