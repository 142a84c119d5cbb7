/*
 * Binds the viewholder_rossne_profile_good_habits layout to its ConstraintLayout root and the one
 * RossneProfileGoodHabitsView under id view. Both inflate overloads hand the inflated root to
 * bind, which resolves that child and throws a NullPointerException naming the id when it is
 * absent.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileGoodHabitsView;

public final class ViewholderRossneProfileGoodHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching below the root, so the layout must contain a child with id view of this
   * type.
   */
  @NonNull
  public final RossneProfileGoodHabitsView view;

  private ViewholderRossneProfileGoodHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileGoodHabitsView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRossneProfileGoodHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileGoodHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false and attaches afterwards only on request, keeping parent's layout params
    // for the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_good_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileGoodHabitsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view;
      RossneProfileGoodHabitsView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout.
      return new ViewholderRossneProfileGoodHabitsBinding((ConstraintLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
