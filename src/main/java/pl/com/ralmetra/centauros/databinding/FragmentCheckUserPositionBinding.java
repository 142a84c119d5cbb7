/*
 * Binds the fragment_check_user_position layout to its GpsBaseView child under a ConstraintLayout
 * root. inflate produces the tree and bind locates the gps_view id. bind then returns a binding
 * with both the root and that view, or throws a NullPointerException that names gps_view.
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
import pl.com.ralmetra.centauros.shopNavigation.gps.view.GpsBaseView;

public final class FragmentCheckUserPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its own GpsBaseView type, so the lookup in bind returns it already typed. A view of
   * an incompatible class under gps_view throws a ClassCastException at that assignment.
   */
  @NonNull
  public final GpsBaseView gpsView;

  private FragmentCheckUserPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GpsBaseView gpsView) {
    this.rootView = rootView;
    this.gpsView = gpsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckUserPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckUserPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_user_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckUserPositionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.gps_view;
      GpsBaseView gpsView = ViewBindings.findChildViewById(rootView, id);
      if (gpsView == null) {
        break missingId;
      }

      return new FragmentCheckUserPositionBinding((ConstraintLayout) rootView, gpsView);
    }
    // Only the gps_view lookup can lead here, so id always holds that resource when the name is
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
