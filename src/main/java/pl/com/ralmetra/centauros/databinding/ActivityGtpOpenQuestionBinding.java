/*
 * Gives typed, final access to the views of the activity_gtp_open_question layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, stops at the first one that is absent, and otherwise
 * passes every view to the private constructor. getRoot then returns the top CoordinatorLayout for
 * use as the screen's content.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;

public final class ActivityGtpOpenQuestionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind gets it by casting the view it was given, not
   * by an id lookup.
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
   * Holds the same CoordinatorLayout object as root, because bind casts one view twice; this field
   * is public while root stays private.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGtpOpenQuestionBinding(@NonNull CoordinatorLayout root,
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
  public static ActivityGtpOpenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGtpOpenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent without adding it. The addView that follows does the attaching, and a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_gtp_open_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGtpOpenQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Leaving this block skips the return and reaches the throw. For example, if basketAppBar is
    // found but fragment_container is not, id still holds R.id.fragment_container, so the message
    // names that entry.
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

      // A root that is not a CoordinatorLayout throws ClassCastException here, before the toolbar
      // lookup runs.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGtpOpenQuestionBinding((CoordinatorLayout) rootView, basketAppBar,
          fragmentContainer, prograss, rootView_, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
