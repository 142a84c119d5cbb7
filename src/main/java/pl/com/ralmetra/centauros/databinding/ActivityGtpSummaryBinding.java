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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

/**
 * Exposes the views of the activity_gtp_summary layout: an app bar, toolbar, fragment container
 * and progress view. inflate creates the tree and calls bind, which checks four ids in turn and
 * throws on the first one absent. getRoot returns the top CoordinatorLayout.
 */
public final class ActivityGtpSummaryBinding implements ViewBinding {
  /**
   * Private top view returned by getRoot; it is the same object that the public rootView field
   * refers to.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout basketAppBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RalmetraProgressBar prograss;

  /**
   * Set from a second cast of the view given to bind, so it is identical to root and is not looked
   * up by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGtpSummaryBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout basketAppBar, @NonNull FrameLayout fragmentContainer,
      @NonNull RalmetraProgressBar prograss, @NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.basketAppBar = basketAppBar;
    this.fragmentContainer = fragmentContainer;
    this.prograss = prograss;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGtpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching waits for addView,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_gtp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGtpSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Every lookup writes id first, so a break leaves the id of the view that was not found. For
    // example, a missing toolbar with the other three present makes the message name toolbar.
    missingId: {
      id = R.id.basketAppBar;
      AppBarLayout basketAppBar = ViewBindings.findChildViewById(rootView, id);
      if (basketAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.prograss;
      RalmetraProgressBar prograss = ViewBindings.findChildViewById(rootView, id);
      if (prograss == null) {
        break missingId;
      }

      // Casting here means a root of the wrong type throws ClassCastException before the toolbar
      // is ever checked.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGtpSummaryBinding((CoordinatorLayout) rootView, basketAppBar,
          fragmentContainer, prograss, rootView_, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
