/*
 * Binds the working-hours layout, a LinearLayout root holding an arrow image, a container and a
 * RecyclerView, to typed fields. inflate builds the layout and defers to bind, which searches for
 * three child IDs in turn and throws a NullPointerException naming the first one that is absent.
 * containerHours1 is the one field not found by ID: it receives the root view itself, so it and
 * getRoot() return the same object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowHours;

  @NonNull
  public final LinearLayout containerHours;

  /**
   * Holds the same LinearLayout instance as rootView; bind sets it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout containerHours1;

  @NonNull
  public final RecyclerView recyclerViewHours;

  private ViewWorkingHoursBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowHours,
      @NonNull LinearLayout containerHours, @NonNull LinearLayout containerHours1,
      @NonNull RecyclerView recyclerViewHours) {
    this.rootView = rootView;
    this.arrowHours = arrowHours;
    this.containerHours = containerHours;
    this.containerHours1 = containerHours1;
    this.recyclerViewHours = recyclerViewHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only on request; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkingHoursBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_hours;
      ImageView arrowHours = ViewBindings.findChildViewById(rootView, id);
      if (arrowHours == null) {
        break missingId;
      }

      id = R.id.container_hours;
      LinearLayout containerHours = ViewBindings.findChildViewById(rootView, id);
      if (containerHours == null) {
        break missingId;
      }

      // Taken straight from rootView, so this step cannot break out of the block. A root that is
      // not a LinearLayout throws ClassCastException here, before recycler_view_hours is searched.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.recycler_view_hours;
      RecyclerView recyclerViewHours = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHours == null) {
        break missingId;
      }

      // containerRoot and the cast rootView are one object, so the first and fourth constructor
      // arguments are identical.
      return new ViewWorkingHoursBinding((LinearLayout) rootView, arrowHours, containerHours,
          containerRoot, recyclerViewHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
