/*
 * Binds the item_children layout, a LinearLayout root with birthday and name text views. bind,
 * called by both inflate overloads, looks up birthday and then name. Between those lookups it
 * takes mainLayout straight from the root, so only the two text views can be missing. The
 * exception names the first absent one.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ItemChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthday;

  /**
   * The root itself, also returned by getRoot, not a child found by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView name;

  private ItemChildrenBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull LinearLayout mainLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.mainLayout = mainLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root comes back. The caller-chosen addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.item_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildrenBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // No lookup: mainLayout is the root cast to LinearLayout, so it cannot trigger the
      // missing-id path but throws ClassCastException for another root type.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and mainLayout are cast from the same view, so both fields refer to one object.
      return new ItemChildrenBinding((LinearLayout) rootView, birthday, mainLayout, name);
    }
    // id can only be birthday or name here, because mainLayout needed no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
