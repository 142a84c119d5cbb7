/*
 * Inflates or wraps view_holder_city and exposes its name TextView. Each inflate call ends in
 * bind. bind requires that TextView under the root and throws with its resource name when it is
 * absent.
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

/**
 * Binding for view_holder_city with a LinearLayout root. name is found once in bind and is non-null on any
 * instance.
 */
public final class ViewHolderCityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the View it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Private; bind calls it only after name was found.
   */
  private ViewHolderCityBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and no container applies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the optional attach follows as a
    // separate step.
    View root = inflater.inflate(R.layout.view_holder_city, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        // Taken only when no view with R.id.name exists under rootView.
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewHolderCityBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with a resource name such as package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
