/*
 * Holds typed references to the fragment_holiday_swipe_no_product layout. The layout is a
 * ConstraintLayout root with goToFavoriteButton, an icon FloatingActionButton and two
 * AppCompatTextView texts, message and subText. Both inflate overloads end in bind, which resolves
 * the four ids in field order. It returns an instance with all fields non-null, or throws naming
 * the first missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.com.ralmetra.centauros.R;

public final class FragmentHolidaySwipeNoProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToFavoriteButton;

  @NonNull
  public final FloatingActionButton icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView subText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentHolidaySwipeNoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goToFavoriteButton, @NonNull FloatingActionButton icon,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView subText) {
    this.rootView = rootView;
    this.goToFavoriteButton = goToFavoriteButton;
    this.icon = icon;
    this.message = message;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidaySwipeNoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidaySwipeNoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. The inflate call
    // itself never attaches, so bind gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_holiday_swipe_no_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidaySwipeNoProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup leaves id at that view and skips the return. For example, a layout
    // without subText fails only after the other three are found.
    missingId: {
      id = R.id.goToFavoriteButton;
      MaterialButton goToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.icon;
      FloatingActionButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      // message and subText must be AppCompatTextView or a subclass. A plain TextView under these
      // ids throws ClassCastException rather than the missing-view error.
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subText;
      AppCompatTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new FragmentHolidaySwipeNoProductBinding((ConstraintLayout) rootView,
          goToFavoriteButton, icon, message, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
