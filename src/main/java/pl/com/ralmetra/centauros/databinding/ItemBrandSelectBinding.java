/*
 * Binds the item_brand_select layout. Both inflate overloads delegate to bind, which finds the
 * check box and the title among the root's descendants and stores them with the root. Lookups run
 * in a fixed order, and the first one that fails decides which id the exception names.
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
import pl.com.ralmetra.centauros.redesign23.RalmetraCheckBox;

/**
 * Views of item_brand_select: a LinearLayout root holding a RalmetraCheckBox and a title.
 */
public final class ItemBrandSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RalmetraCheckBox check;

  @NonNull
  public final TextView title;

  private ItemBrandSelectBinding(@NonNull LinearLayout rootView, @NonNull RalmetraCheckBox check,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching layout
    // params. bind still receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_brand_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSelectBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The check box is looked up first, so if both views are absent the error names check.
      id = R.id.check;
      RalmetraCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ItemBrandSelectBinding((LinearLayout) rootView, check, title);
    }
    // Only a break reaches this line, so id is always one of the two ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
