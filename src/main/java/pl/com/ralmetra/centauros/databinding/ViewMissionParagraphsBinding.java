/*
 * Wraps the view_mission_paragraphs layout, whose ConstraintLayout root holds one RecyclerView
 * exposed as paragraphRecyclerView. inflate creates the layout, optionally adds it to a parent,
 * and calls bind. bind throws, naming the ID, if that RecyclerView is not found under the root.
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

public final class ViewMissionParagraphsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind and never null afterwards; this binding sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView paragraphRecyclerView;

  private ViewMissionParagraphsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paragraphRecyclerView) {
    this.rootView = rootView;
    this.paragraphRecyclerView = paragraphRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissionParagraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissionParagraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the returned View is this
    // layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_mission_paragraphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissionParagraphsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paragraph_recycler_view;
      RecyclerView paragraphRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so binding a view whose root is
      // another type throws ClassCastException.
      return new ViewMissionParagraphsBinding((ConstraintLayout) rootView, paragraphRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
