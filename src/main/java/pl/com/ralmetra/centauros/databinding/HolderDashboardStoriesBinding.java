/*
 * Turns the stories holder layout into typed fields. Either inflate method builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by ID and
 * builds the binding, or throws an exception that names the first ID it could not find. The root
 * must be a FrameLayout, and the binding keeps that single root object under two names.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.storyly.views.DashboardStoriesView;

public final class HolderDashboardStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout lotteryContentView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DashboardStoriesView storylyView;

  @NonNull
  public final TextView textView59;

  private HolderDashboardStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout lotteryContentView, @NonNull FrameLayout rootLayout,
      @NonNull DashboardStoriesView storylyView, @NonNull TextView textView59) {
    this.rootView = rootView;
    this.lotteryContentView = lotteryContentView;
    this.rootLayout = rootLayout;
    this.storylyView = storylyView;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater take layout parameters from
    // parent. The view is added only in the branch below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dashboard_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardStoriesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.lotteryContentView;
      ConstraintLayout lotteryContentView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContentView == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A layout without lotteryContentView therefore throws
      // the NullPointerException below before a non-FrameLayout root could throw
      // ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.storyly_view;
      DashboardStoriesView storylyView = ViewBindings.findChildViewById(rootView, id);
      if (storylyView == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      return new HolderDashboardStoriesBinding((FrameLayout) rootView, lotteryContentView,
          rootLayout, storylyView, textView59);
    }
    // getResourceName returns the full package:type/entry name, so a missing storyly_view gives a
    // message ending in ":id/storyly_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
