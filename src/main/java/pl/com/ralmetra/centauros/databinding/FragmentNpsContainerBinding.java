/*
 * Binds the fragment_nps_container layout: an error message, a FragmentContainerView, a
 * RalmetraProgressBar and a Toolbar under a ConstraintLayout root. inflate delegates to bind. bind
 * checks the four IDs in that order and constructs the binding only when all are present,
 * otherwise it throws a NullPointerException naming the first absent one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class FragmentNpsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * The FragmentContainerView in this layout, held here so callers can reach it by field instead
   * of by ID lookup.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null.
   */
  private FragmentNpsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RalmetraProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout root and not parent. Attaching with
    // a null parent throws on the following line.
    View root = inflater.inflate(R.layout.fragment_nps_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsContainerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The break target for all four checks. id keeps the last ID tried, so the error names exactly
    // the view that was missing.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // RalmetraProgressBar is a custom view type. The lookup only checks that a view with this ID
      // exists. The generic cast then expects that type and fails at runtime if the layout
      // declares something else.
      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentNpsContainerBinding((ConstraintLayout) rootView, errorMessage,
          fragmentContainer, progress, toolbar);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
