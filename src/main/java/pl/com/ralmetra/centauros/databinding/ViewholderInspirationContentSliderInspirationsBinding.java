/*
 * Binds the inspirations slider layout: a LinearLayout root holding a title TextView, a
 * RecyclerView and an AnyViewIndicator from the kingfisher easyviewindicator library. inflate
 * creates the tree and hands it to bind, which looks up the three children by ID in a fixed order.
 * A binding is returned only if all three are present, and each reference stays fixed after that.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentSliderInspirationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AnyViewIndicator, so the view found at R.id.circleIndicator must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnyViewIndicator circleIndicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ViewholderInspirationContentSliderInspirationsBinding(@NonNull LinearLayout rootView,
      @NonNull AnyViewIndicator circleIndicator, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentSliderInspirationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentSliderInspirationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params sized for that
    // parent without being attached yet.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_slider_inspirations, parent, false);
    if (attachToParent) {
      // parent is @Nullable in the signature but is dereferenced here, so callers passing
      // attachToParent true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentSliderInspirationsBinding bind(@NonNull View rootView) {
    int id;
    // Order is circleIndicator, list, title; when several are missing, only the first in this
    // order appears in the exception.
    missingId: {
      id = R.id.circleIndicator;
      AnyViewIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups succeed, so a layout whose root has another
      // type fails here with ClassCastException.
      return new ViewholderInspirationContentSliderInspirationsBinding((LinearLayout) rootView,
          circleIndicator, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
