/*
 * Turns the fragment_rossne_expected_child layout into typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the birth date view and the confirm button and then
 * calls the private constructor. That constructor is the only way an instance is made, so an
 * object exists only after every lookup has succeeded. A caller that already holds an inflated
 * root can skip inflate and call bind directly.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.rossne.views.BirthdateView;

/**
 * Binding for fragment_rossne_expected_child with a LinearLayout root. Each view is found once in bind and is
 * non-null on any instance.
 */
public final class FragmentRossneExpectedChildBinding implements ViewBinding {
  /**
   * The exact view given to bind, stored by reference. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BirthdateView birthdayView;

  @NonNull
  public final Button confirmButton;

  private FragmentRossneExpectedChildBinding(@NonNull LinearLayout rootView,
      @NonNull BirthdateView birthdayView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.birthdayView = birthdayView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRossneExpectedChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root element are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRossneExpectedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rossne_expected_child, parent, false);
    // When a parent is given but attachToParent is false, the inflater still uses the parent to
    // build the root's layout params, so it sizes correctly once added later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRossneExpectedChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. If both views are missing, the exception names
      // birthday_view rather than confirm_button.
      id = R.id.birthday_view;
      // findChildViewById searches the root's children and their subtrees, so an id set only on
      // the root element itself is not found.
      BirthdateView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout, for
      // example a child view instead of the layout root.
      return new FragmentRossneExpectedChildBinding((LinearLayout) rootView,
          birthdayView, confirmButton);
    }
    // getResourceName yields a name of the form package:id/confirm_button, so the message points
    // at the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
