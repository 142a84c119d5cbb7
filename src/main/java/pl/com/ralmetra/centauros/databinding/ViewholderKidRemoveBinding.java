/*
 * Wraps the kid removal row layout, whose ConstraintLayout root holds an AppCompatCheckBox and a
 * kidDescription TextView. The inflate overloads inflate R.layout.viewholder_kid_remove and
 * delegate to bind. bind checks both children in turn and builds the holder only when both are
 * found; otherwise it throws a NullPointerException naming the missing ID.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewholderKidRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView kidDescription;

  private ViewholderKidRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull TextView kidDescription) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.kidDescription = kidDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderKidRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderKidRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself for bind. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_kid_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderKidRemoveBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before kid_description, so when both are absent the error names
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.kid_description;
      TextView kidDescription = ViewBindings.findChildViewById(rootView, id);
      if (kidDescription == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
      // is thrown instead of the missing-ID error.
      return new ViewholderKidRemoveBinding((ConstraintLayout) rootView, checkbox, kidDescription);
    }
    // The numeric ID left in id is turned into its resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
