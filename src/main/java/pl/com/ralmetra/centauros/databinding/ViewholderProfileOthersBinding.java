/*
 * Binds the viewholder_profile_others layout, a ConstraintLayout root containing one
 * CategoriesView kept in othersView. Both inflate overloads end in bind. bind either returns a
 * binding holding that view or throws NullPointerException naming the missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.profile.views.CategoriesView;

public final class ViewholderProfileOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoriesView othersView;

  private ViewholderProfileOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoriesView othersView) {
    this.rootView = rootView;
    this.othersView = othersView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_profile_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileOthersBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sits in a labeled block, so a miss falls through to the shared error path
    // after it. There, getResourceName turns the numeric ID into a readable name for the message.
    missingId: {
      id = R.id.others_view;
      CategoriesView othersView = ViewBindings.findChildViewById(rootView, id);
      if (othersView == null) {
        break missingId;
      }

      return new ViewholderProfileOthersBinding((ConstraintLayout) rootView, othersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
