/*
 * Gives typed access to a tag color row: a color swatch image, its name and a selector image
 * inside a LinearLayout. inflate builds the tree from holder_tag_color and passes it to bind. bind
 * finds the three children in order and constructs the binding, or throws naming the first one
 * that is absent.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.com.ralmetra.centauros.R;

public final class HolderTagColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagColor;

  @NonNull
  public final TextView tagColorName;

  @NonNull
  public final ImageView tagColorSelector;

  private HolderTagColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagColor,
      @NonNull TextView tagColorName, @NonNull ImageView tagColorSelector) {
    this.rootView = rootView;
    this.tagColor = tagColor;
    this.tagColorName = tagColorName;
    this.tagColorSelector = tagColorSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTagColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards only when asked; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static HolderTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_tag_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTagColorBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Since id is assigned just before each lookup, a missing tag_color_name with tag_color
    // present reports tag_color_name, and tag_color_selector is then never looked up.
    missingId: {
      id = R.id.tag_color;
      ImageView tagColor = ViewBindings.findChildViewById(rootView, id);
      if (tagColor == null) {
        break missingId;
      }

      id = R.id.tag_color_name;
      TextView tagColorName = ViewBindings.findChildViewById(rootView, id);
      if (tagColorName == null) {
        break missingId;
      }

      id = R.id.tag_color_selector;
      ImageView tagColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (tagColorSelector == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new HolderTagColorBinding((LinearLayout) rootView, tagColor, tagColorName,
          tagColorSelector);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
