/*
 * Binds a dashboard layout whose ConstraintLayout root holds a title, a subtitle, a description
 * text and a RecyclerView for extra items. bind finds each of the four children by id in field
 * order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the root detached and attach it only
 * on request before binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewDashboardWowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Bound as the view only. Nothing here sets an adapter, so the list shows no items until a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView extraList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewDashboardWowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView extraList, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.extraList = extraList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardWowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardWowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root; when requested, the
    // root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_wow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardWowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if extra_list is missing, description is found, the second lookup breaks out,
    // and id holds R.id.extra_list for the message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.extra_list;
      RecyclerView extraList = ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a non-ConstraintLayout root fails
      // with ClassCastException rather than the missing-view error.
      return new ViewDashboardWowBinding((ConstraintLayout) rootView, description, extraList,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
