/*
 * Holds the views of dashboard_capsules: a ConstraintLayout root with a RecyclerView and a
 * MovableFloatingActionButtonHelper view, both required. The inflate overloads inflate detached,
 * attach on request and call bind, which searches the root's descendants for the two ids in turn
 * and constructs the binding or throws naming the missing one.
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
import pl.com.ralmetra.centauros.basic.MovableFloatingActionButtonHelper;

public final class DashboardCapsulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView capsuleRv;

  /**
   * Typed as the app's own MovableFloatingActionButtonHelper, so the view with this id must be
   * that class or a subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final MovableFloatingActionButtonHelper movableRalmetraGoHelper;

  private DashboardCapsulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView capsuleRv,
      @NonNull MovableFloatingActionButtonHelper movableRalmetraGoHelper) {
    this.rootView = rootView;
    this.capsuleRv = capsuleRv;
    this.movableRalmetraGoHelper = movableRalmetraGoHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCapsulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCapsulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attaching happens only in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_capsules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCapsulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.capsule_rv;
      RecyclerView capsuleRv = ViewBindings.findChildViewById(rootView, id);
      if (capsuleRv == null) {
        break missingId;
      }

      // Reached only when capsule_rv was found, so a failure here reports
      // movable_ralmetra_go_helper.
      id = R.id.movable_ralmetra_go_helper;
      MovableFloatingActionButtonHelper movableRalmetraGoHelper = ViewBindings.findChildViewById(rootView, id);
      if (movableRalmetraGoHelper == null) {
        break missingId;
      }

      return new DashboardCapsulesBinding((ConstraintLayout) rootView, capsuleRv,
          movableRalmetraGoHelper);
    }
    // Resolves the id recorded before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
