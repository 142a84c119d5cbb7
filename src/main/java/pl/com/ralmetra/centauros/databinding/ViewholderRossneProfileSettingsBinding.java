/*
 * Binds the viewholder_rossne_profile_settings layout, a ConstraintLayout root holding one
 * RossneProfileSettingsView with id view. Both inflate overloads inflate that layout and pass the
 * root to bind, which resolves the child and throws a NullPointerException naming the id if it is
 * missing.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileSettingsView;

public final class ViewholderRossneProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; a holder stays tied to the view tree it was bound from.
   */
  @NonNull
  public final RossneProfileSettingsView view;

  private ViewholderRossneProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileSettingsView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches manually only on request, so bind always receives
    // the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileSettingsView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ViewholderRossneProfileSettingsBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
