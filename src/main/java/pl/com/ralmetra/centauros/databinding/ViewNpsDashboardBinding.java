/*
 * Binds the view_nps_dashboard layout: a ConstraintLayout root holding the npsTitle text and
 * npsButton. inflate creates the layout, optionally attaches it, and calls bind. bind finds both
 * children by ID and throws naming whichever is missing first.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class ViewNpsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton npsButton;

  @NonNull
  public final TextView npsTitle;

  /**
   * Private; bind is the only caller and passes only views it has found, so neither field is null.
   */
  private ViewNpsDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton npsButton, @NonNull TextView npsTitle) {
    this.rootView = rootView;
    this.npsButton = npsButton;
    this.npsTitle = npsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNpsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNpsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false is passed to the inflater, so the returned View is the layout root, not parent.
    // Attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_nps_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNpsDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // npsButton is checked before npsTitle, so if both are absent the error names nps_button.
      id = R.id.nps_button;
      MaterialButton npsButton = ViewBindings.findChildViewById(rootView, id);
      if (npsButton == null) {
        break missingId;
      }

      id = R.id.nps_title;
      TextView npsTitle = ViewBindings.findChildViewById(rootView, id);
      if (npsTitle == null) {
        break missingId;
      }

      return new ViewNpsDashboardBinding((ConstraintLayout) rootView, npsButton, npsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
