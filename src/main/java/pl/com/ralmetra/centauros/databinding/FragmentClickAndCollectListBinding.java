/*
 * Holds typed references to the five children of the fragment_click_and_collect_list layout, whose
 * root is a ConstraintLayout. The children are an empty-state container, two title texts, a
 * RecyclerView and a title container. inflate creates the layout and calls bind, which finds each
 * child by id. bind throws a NullPointerException naming the first id not found, and it never
 * returns a partly filled object.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class FragmentClickAndCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is looked up like any other child, so the layout must include it even when the
   * list has items. It is required whether or not it is shown.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView nearbyTitle;

  @NonNull
  public final TextView recentTitle;

  /**
   * The binding only finds this list. Its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleContainer;

  private FragmentClickAndCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView nearbyTitle,
      @NonNull TextView recentTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.nearbyTitle = nearbyTitle;
    this.recentTitle = recentTitle;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickAndCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickAndCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The view is added only below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_click_and_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickAndCollectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the most recently attempted id. After a break it is the missing view's id,
    // which is used below.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nearby_title;
      TextView nearbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTitle == null) {
        break missingId;
      }

      id = R.id.recent_title;
      TextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done only here, after all five lookups. A root of another
      // type throws a ClassCastException only when no child is missing.
      return new FragmentClickAndCollectListBinding((ConstraintLayout) rootView, emptyView,
          nearbyTitle, recentTitle, recyclerView, titleContainer);
    }
    // Converts the numeric id into its resource name so the exception message shows, for example,
    // id/recycler_view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
