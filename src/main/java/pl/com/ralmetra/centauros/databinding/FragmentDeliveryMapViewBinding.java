/*
 * Wraps the root of the fragment_delivery_map_view layout with no typed child fields, so the
 * binding only gives access to that root as a plain View. inflate builds it, and bind stores
 * whatever view it is given, checking only for null and making no cast.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.com.ralmetra.centauros.R;

public final class FragmentDeliveryMapViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentDeliveryMapViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root of any View type, since the root is stored as View.
   */
  @NonNull
  public static FragmentDeliveryMapViewBinding bind(@NonNull View rootView) {
    // The only failure path: a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDeliveryMapViewBinding(rootView);
  }
}
