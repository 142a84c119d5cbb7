/*
 * Gives typed, non-null access to the three child views of the activity_opinion layout: an
 * AppBarLayout, a toolbar and a FrameLayout container under a CoordinatorLayout root. inflate
 * inflates the layout and passes the root to bind. bind finds each id in order and throws at the
 * first one missing; otherwise it builds the instance through the private constructor.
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

/**
 * Instances come only from bind, so all three fields are non-null.
 */
public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppBarLayout opinionAppBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOpinionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarLayout opinionAppBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.opinionAppBar = opinionAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not parent; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is fragment_container, opinionAppBar, toolbar; with the first two both
   * absent, fragment_container is named in the error.
   */
  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.opinionAppBar;
      AppBarLayout opinionAppBar = ViewBindings.findChildViewById(rootView, id);
      if (opinionAppBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      return new ActivityOpinionBinding((CoordinatorLayout) rootView, fragmentContainer,
          opinionAppBar, toolbar);
    }
    // The int id becomes its full resource name, such as pl.com.ralmetra.centauros:id/toolbar, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
