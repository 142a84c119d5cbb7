/*
 * Inflates or wraps the fragment_profile_redesign layout and holds its two required descendants, a
 * progress bar and a RecyclerView, as final fields under a ConstraintLayout root. bind finds them
 * in that order and throws naming the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentProfileRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraProgressBar loading;

  @NonNull
  public final RecyclerView profileRv;

  /**
   * Private; bind is the only caller and passes views it has already found, so no null checks are
   * done here.
   */
  private FragmentProfileRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraProgressBar loading, @NonNull RecyclerView profileRv) {
    this.rootView = rootView;
    this.loading = loading;
    this.profileRv = profileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, happens by addView after inflation, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_profile_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRedesignBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // R.id.loading is used by other layouts with other view types. Here it must be a
      // RalmetraProgressBar.
      id = R.id.loading;
      RalmetraProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only after the progress bar was found; if both are missing, only loading is
      // reported.
      id = R.id.profile_rv;
      RecyclerView profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentProfileRedesignBinding((ConstraintLayout) rootView, loading, profileRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
