/*
 * Binds the viewholder_rossne_profile_change_status layout, a ConstraintLayout root holding one
 * RossneProfileChangeStatusView with id view, to typed fields. Inflating through either overload
 * ends in bind; bind alone wraps a root that was inflated elsewhere and throws naming the id when
 * the child is missing.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileChangeStatusView;

public final class ViewholderRossneProfileChangeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RossneProfileChangeStatusView view;

  private ViewholderRossneProfileChangeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileChangeStatusView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment; the caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewholderRossneProfileChangeStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root: it is added manually below so the method can still
    // return the layout root, and that addView requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileChangeStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileChangeStatusView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewholderRossneProfileChangeStatusBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
