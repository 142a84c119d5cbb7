/*
 * Binds the view_rossne_children layout: a ConstraintLayout root holding a RecyclerView exposed as
 * children, and a status text view. Both inflate overloads feed into bind. bind finds the two
 * children in order and throws for the first one missing, or else casts the root and builds the
 * binding.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference; this class sets no adapter or other configuration on it.
   */
  @NonNull
  public final RecyclerView children;

  @NonNull
  public final TextView rossneStatusLabel;

  private ViewRossneChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView children, @NonNull TextView rossneStatusLabel) {
    this.rootView = rootView;
    this.children = children;
    this.rossneStatusLabel = rossneStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of parent while still using
    // parent for layout params; the view is attached only by addView below.
    View root = inflater.inflate(R.layout.view_rossne_children, parent, false);
    // A true attachToParent with a null parent fails here, so attaching requires a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRossneChildrenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.children;
      RecyclerView children = ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }

      id = R.id.rossneStatusLabel;
      TextView rossneStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (rossneStatusLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after both children were found.
      return new ViewRossneChildrenBinding((ConstraintLayout) rootView, children,
          rossneStatusLabel);
    }
    // If children is present but rossneStatusLabel is not, id was last set to
    // R.id.rossneStatusLabel, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
