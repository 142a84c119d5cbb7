/*
 * Inflates fragment_ralmetra_run_registration_not_available and binds its root plus one required
 * RalmetraRunInfoView. The class keeps no state beyond these two references, which the private
 * constructor sets once.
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
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Binding for fragment_ralmetra_run_registration_not_available. topInfoView is searched for
 * starting from the given root, so the same id used in other layouts does not affect this lookup.
 */
public final class FragmentRalmetraRunRegistrationNotAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraRunInfoView topInfoView;

  private FragmentRalmetraRunRegistrationNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraRunInfoView topInfoView) {
    this.rootView = rootView;
    this.topInfoView = topInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the XML root get no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that inflate returns the inflated root itself. The parent, when given,
    // only supplies layout parameters, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_ralmetra_run_registration_not_available, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalmetraRunRegistrationNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topInfoView;
      // The result is cast to RalmetraRunInfoView on assignment. A view with this id of another
      // type throws ClassCastException here instead of reaching the null check.
      RalmetraRunInfoView topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentRalmetraRunRegistrationNotAvailableBinding((ConstraintLayout) rootView,
          topInfoView);
    }
    // Only reached via the break, with id still set to R.id.topInfoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
