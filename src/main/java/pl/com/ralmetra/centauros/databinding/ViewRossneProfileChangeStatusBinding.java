/*
 * Inflates the view_rossne_profile_change_status layout, or wraps a view already inflated from it,
 * and keeps typed references to its arrow image and two text views. Both inflate overloads
 * delegate to bind. bind checks arrow, description and title in that order, then either returns a
 * fully populated holder or throws a NullPointerException naming the first missing id. The root is
 * cast to androidx CardView.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class ViewRossneProfileChangeStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ViewRossneProfileChangeStatusBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRossneProfileChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRossneProfileChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, not parent; with
    // attachToRoot true, inflate would return parent.
    View root = inflater.inflate(R.layout.view_rossne_profile_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all three ids and whose root is a CardView; it does not
   * inflate anything.
   */
  @NonNull
  public static ViewRossneProfileChangeStatusBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Fields are assigned only after all three lookups succeed, so no holder exists with a null
      // child.
      return new ViewRossneProfileChangeStatusBinding((CardView) rootView, arrow, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
