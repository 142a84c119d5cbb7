/*
 * Binds the viewholder_rossne_profile_inspirations layout, a ConstraintLayout root wrapping one
 * RossneProfileInspirationsView under id view. Callers get a holder either by inflating through
 * one of the overloads, both of which end in bind, or by calling bind on an existing root; a
 * missing child ends in a NullPointerException naming its id.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileInspirationsView;

public final class ViewholderRossneProfileInspirationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RossneProfileInspirationsView view;

  private ViewholderRossneProfileInspirationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileInspirationsView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ViewholderRossneProfileInspirationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileInspirationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so this call returns the layout root; attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileInspirationsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileInspirationsView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewholderRossneProfileInspirationsBinding((ConstraintLayout) rootView, view);
    }
    // Only reached by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
