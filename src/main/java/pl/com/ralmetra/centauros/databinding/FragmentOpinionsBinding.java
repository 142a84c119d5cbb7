/*
 * Holds typed references to the two children of R.layout.fragment_opinions, a progress bar and a
 * recycler view, under a ConstraintLayout root. Both inflate methods inflate that layout and pass
 * the root to bind. bind resolves each child by id and only then calls the private constructor; a
 * caller that already has an inflated view calls bind directly. Every public field is final and
 * non-null, because bind throws before construction when any lookup fails.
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

public final class FragmentOpinionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalmetraProgressBar loadMoreProgressBar;

  @NonNull
  public final RecyclerView opinionsRecyclerView;

  private FragmentOpinionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalmetraProgressBar loadMoreProgressBar,
      @NonNull RecyclerView opinionsRecyclerView) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.opinionsRecyclerView = opinionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters.
   * Attaching is done by addView afterwards, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentOpinionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_opinions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so if both views are absent only
   * load_more_progress_bar is reported. A root that is not a ConstraintLayout fails later, at the
   * cast.
   */
  @NonNull
  public static FragmentOpinionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.load_more_progress_bar;
      RalmetraProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.opinions_recycler_view;
      RecyclerView opinionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opinionsRecyclerView == null) {
        break missingId;
      }

      return new FragmentOpinionsBinding((ConstraintLayout) rootView, loadMoreProgressBar,
          opinionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
