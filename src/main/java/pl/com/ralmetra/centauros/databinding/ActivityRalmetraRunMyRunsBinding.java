/*
 * Wraps activity_ralmetra_run_my_runs in typed references. Both inflate overloads build the tree
 * from the layout and route its root through bind. bind resolves six required views by id in a
 * fixed order under a ConstraintLayout root and hands them to the private constructor. The first
 * absent id stops binding and throws with that id's resource name. The class only holds references
 * and does no view setup of its own.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar;
import pl.com.ralmetra.centauros.ralmetraRun.views.RalmetraRunInfoView;

/**
 * Binds activity_ralmetra_run_my_runs. Once bind returns, all six fields and the root are
 * non-null.
 */
public final class ActivityRalmetraRunMyRunsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraRunInfoView emptyListInfo;

  @NonNull
  public final TextView header;

  /**
   * bind assigns whatever carries R.id.nestedScrollView to this LinearLayout type. A view of
   * another type under that id in this layout fails with ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final RalmetraProgressBar progress;

  @NonNull
  public final RecyclerView runsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRalmetraRunMyRunsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraRunInfoView emptyListInfo, @NonNull TextView header,
      @NonNull LinearLayout nestedScrollView, @NonNull RalmetraProgressBar progress,
      @NonNull RecyclerView runsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyListInfo = emptyListInfo;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.runsRecyclerView = runsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalmetraRunMyRunsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not applied and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalmetraRunMyRunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, and parent only contributes
    // layout parameters. Attachment is done explicitly below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ralmetra_run_my_runs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalmetraRunMyRunsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view. Example: with emptyListInfo
    // present but header absent, id is R.id.header at the break, and nestedScrollView, progress,
    // runsRecyclerView and toolbar are never searched.
    missingId: {
      id = R.id.emptyListInfo;
      RalmetraRunInfoView emptyListInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfo == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      LinearLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      RalmetraProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.runsRecyclerView;
      RecyclerView runsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (runsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast has no earlier check. A root that is not a ConstraintLayout throws
      // ClassCastException only after all six lookups have succeeded.
      return new ActivityRalmetraRunMyRunsBinding((ConstraintLayout) rootView, emptyListInfo,
          header, nestedScrollView, progress, runsRecyclerView, toolbar);
    }
    // Resolves the failed id to its package:type/entry name for the message. The exception is
    // thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
