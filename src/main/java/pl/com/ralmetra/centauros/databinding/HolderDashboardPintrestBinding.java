/*
 * Wraps a holder_dashboard_pintrest view tree and gives typed, non-null access to its guideline
 * and five DashboardPintrestView children. Both inflate overloads end in bind. bind resolves each
 * id under the root in a fixed order and hands the results to the private constructor. Because
 * bind is the only caller of that constructor, an instance exists only once every field has been
 * found.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.dashboard.presentation.home.views.DashboardPintrestView;

public final class HolderDashboardPintrestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DashboardPintrestView pintestView1;

  @NonNull
  public final DashboardPintrestView pintestView2;

  @NonNull
  public final DashboardPintrestView pintestView3;

  @NonNull
  public final DashboardPintrestView pintestView4;

  @NonNull
  public final DashboardPintrestView pintestView5;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument arrives null.
   */
  private HolderDashboardPintrestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull DashboardPintrestView pintestView1,
      @NonNull DashboardPintrestView pintestView2, @NonNull DashboardPintrestView pintestView3,
      @NonNull DashboardPintrestView pintestView4, @NonNull DashboardPintrestView pintestView5) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pintestView1 = pintestView1;
    this.pintestView2 = pintestView2;
    this.pintestView3 = pintestView3;
    this.pintestView4 = pintestView4;
    this.pintestView5 = pintestView5;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDashboardPintrestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDashboardPintrestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent. A non-null
    // parent still supplies matching layout params, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.holder_dashboard_pintrest, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDashboardPintrestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // Lookups run in field order and stop at the first miss. If guideline and pintestView1 exist
    // but pintestView2 does not, id still holds pintestView2's id when the block exits.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pintestView1;
      DashboardPintrestView pintestView1 = ViewBindings.findChildViewById(rootView, id);
      if (pintestView1 == null) {
        break missingId;
      }

      id = R.id.pintestView2;
      DashboardPintrestView pintestView2 = ViewBindings.findChildViewById(rootView, id);
      if (pintestView2 == null) {
        break missingId;
      }

      id = R.id.pintestView3;
      DashboardPintrestView pintestView3 = ViewBindings.findChildViewById(rootView, id);
      if (pintestView3 == null) {
        break missingId;
      }

      id = R.id.pintestView4;
      DashboardPintrestView pintestView4 = ViewBindings.findChildViewById(rootView, id);
      if (pintestView4 == null) {
        break missingId;
      }

      id = R.id.pintestView5;
      DashboardPintrestView pintestView5 = ViewBindings.findChildViewById(rootView, id);
      if (pintestView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new HolderDashboardPintrestBinding((ConstraintLayout) rootView, guideline,
          pintestView1, pintestView2, pintestView3, pintestView4, pintestView5);
    }
    // Turns the numeric id into its package:id/name form, so the message ends in, for example,
    // id/pintestView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
