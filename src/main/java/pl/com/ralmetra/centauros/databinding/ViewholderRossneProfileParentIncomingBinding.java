/*
 * Binds the viewholder_rossne_profile_parent_incoming layout, a ConstraintLayout root holding one
 * RossneProfileParentIncomingView with id view, to typed fields. Inflation through either overload
 * ends in bind, and bind alone wraps a root inflated elsewhere, throwing a NullPointerException
 * naming the id if the child is missing.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileParentIncomingView;

public final class ViewholderRossneProfileParentIncomingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up below the root by id view, so it is never the root itself.
   */
  @NonNull
  public final RossneProfileParentIncomingView view;

  private ViewholderRossneProfileParentIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileParentIncomingView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneProfileParentIncomingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileParentIncomingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added manually below so this method can return it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_parent_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileParentIncomingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileParentIncomingView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ViewholderRossneProfileParentIncomingBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
