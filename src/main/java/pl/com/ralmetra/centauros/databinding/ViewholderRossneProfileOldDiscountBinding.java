/*
 * Binds the viewholder_rossne_profile_old_discount layout, a ConstraintLayout root holding one
 * RossneProfileDiscountAnimationView under id rossne_old_discount_animation_view. Both inflate
 * overloads pass the inflated root to bind, which can also wrap a root inflated elsewhere. bind
 * resolves that single child and throws a NullPointerException naming the id when it is missing.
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
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileDiscountAnimationView;

public final class ViewholderRossneProfileOldDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RossneProfileDiscountAnimationView rossneOldDiscountAnimationView;

  private ViewholderRossneProfileOldDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RossneProfileDiscountAnimationView rossneOldDiscountAnimationView) {
    this.rootView = rootView;
    this.rossneOldDiscountAnimationView = rossneOldDiscountAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is created without parent layout params and is left
   * detached.
   */
  @NonNull
  public static ViewholderRossneProfileOldDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRossneProfileOldDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout root; parent, when given, only shapes its
    // layout params, and attachToParent true needs parent non-null.
    View root = inflater.inflate(R.layout.viewholder_rossne_profile_old_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRossneProfileOldDiscountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rossne_old_discount_animation_view;
      RossneProfileDiscountAnimationView rossneOldDiscountAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rossneOldDiscountAnimationView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewholderRossneProfileOldDiscountBinding((ConstraintLayout) rootView,
          rossneOldDiscountAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
