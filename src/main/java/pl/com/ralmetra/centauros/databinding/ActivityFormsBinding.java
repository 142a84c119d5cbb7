/*
 * Holds typed references to the activity_forms layout: its CoordinatorLayout root, an
 * AppBarLayout, a FrameLayout fragment container and a Toolbar. inflate builds the layout and
 * passes the root to bind, which looks up the three children by id in order, throws
 * NullPointerException naming the first one missing, and otherwise constructs the binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import pl.com.ralmetra.centauros.R;

public final class ActivityFormsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout formsAppBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFormsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout formsAppBar, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formsAppBar = formsAppBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the CoordinatorLayout itself; attaching happens below,
    // and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout, else the cast in the return throws
   * ClassCastException after all three lookups succeed.
   */
  @NonNull
  public static ActivityFormsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.formsAppBar;
      AppBarLayout formsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (formsAppBar == null) {
        break missingId;
      }

      // The id is fragment_container while the field is fragmentContainer, so layout edits must
      // keep this exact id.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFormsBinding((CoordinatorLayout) rootView, formsAppBar, fragmentContainer,
          toolbar);
    }
    // Only the first absent id in the order formsAppBar, fragment_container, toolbar is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
