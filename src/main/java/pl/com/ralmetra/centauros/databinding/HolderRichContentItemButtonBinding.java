/*
 * Gives typed access to the holder_rich_content_item_button layout: a ConstraintLayout root that
 * must contain a MaterialButton with id rich_content_button. inflate creates the view and
 * delegates to bind. bind exposes the root as container, looks up the button, and throws a
 * NullPointerException naming the button id if it is absent.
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

import com.google.android.material.button.MaterialButton;

import pl.com.ralmetra.centauros.R;

public final class HolderRichContentItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton richContentButton;

  private HolderRichContentItemButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialButton richContentButton) {
    this.rootView = rootView;
    this.container = container;
    this.richContentButton = richContentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRichContentItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRichContentItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.holder_rich_content_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRichContentItemButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the lookup, this cast runs first. A root that is not a ConstraintLayout throws
      // ClassCastException before rich_content_button is searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is assigned before the only break, so it is definitely set whenever the throw below is
      // reached.
      id = R.id.rich_content_button;
      MaterialButton richContentButton = ViewBindings.findChildViewById(rootView, id);
      if (richContentButton == null) {
        break missingId;
      }

      return new HolderRichContentItemButtonBinding((ConstraintLayout) rootView, container,
          richContentButton);
    }
    // getResourceName yields the full resource name of the button id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
