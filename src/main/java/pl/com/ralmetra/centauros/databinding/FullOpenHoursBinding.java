/*
 * Wraps the full_open_hours layout, a LinearLayout holding an expand ImageButton and a GridLayout,
 * so callers get typed references instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind, which finds both children and throws if either is absent. bind
 * can also be called directly on a view inflated elsewhere.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FullOpenHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandOpenHoursButton;

  @NonNull
  public final GridLayout fullOpenHoursGrid;

  private FullOpenHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandOpenHoursButton, @NonNull GridLayout fullOpenHoursGrid) {
    this.rootView = rootView;
    this.expandOpenHoursButton = expandOpenHoursButton;
    this.fullOpenHoursGrid = fullOpenHoursGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullOpenHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullOpenHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it, and
    // attaching is left to the next step, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.full_open_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullOpenHoursBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.expandOpenHoursButton;
      ImageButton expandOpenHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (expandOpenHoursButton == null) {
        break missingId;
      }

      id = R.id.fullOpenHoursGrid;
      GridLayout fullOpenHoursGrid = ViewBindings.findChildViewById(rootView, id);
      if (fullOpenHoursGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FullOpenHoursBinding((LinearLayout) rootView, expandOpenHoursButton,
          fullOpenHoursGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
