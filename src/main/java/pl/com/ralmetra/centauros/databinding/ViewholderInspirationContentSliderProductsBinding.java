/*
 * Binds the product slider layout, whose ConstraintLayout root holds a RecyclerView, a Material
 * TabLayout and a title TextView. inflate creates the view tree and passes it to bind. bind
 * resolves the three children by ID and either returns the binding or throws NullPointerException
 * naming the first missing ID. Unlike the LinearLayout-rooted bindings beside it, getRoot here
 * returns a ConstraintLayout, so code that treats the root as a specific layout type must match
 * this.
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

import com.google.android.material.tabs.TabLayout;

import pl.com.ralmetra.centauros.R;

public final class ViewholderInspirationContentSliderProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the camel-case ID R.id.productSliderRecyclerView, while the tab layout uses the
   * underscored R.id.slider_tab_layout; the field names follow whichever ID is used.
   */
  @NonNull
  public final RecyclerView productSliderRecyclerView;

  @NonNull
  public final TabLayout sliderTabLayout;

  @NonNull
  public final TextView title;

  private ViewholderInspirationContentSliderProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productSliderRecyclerView, @NonNull TabLayout sliderTabLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.productSliderRecyclerView = productSliderRecyclerView;
    this.sliderTabLayout = sliderTabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInspirationContentSliderProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInspirationContentSliderProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachment happens through addView below, when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.viewholder_inspiration_content_slider_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInspirationContentSliderProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so its absence hides any later missing tab layout or
      // title from the message.
      id = R.id.productSliderRecyclerView;
      RecyclerView productSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productSliderRecyclerView == null) {
        break missingId;
      }

      id = R.id.slider_tab_layout;
      TabLayout sliderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other top element throws
      // ClassCastException.
      return new ViewholderInspirationContentSliderProductsBinding((ConstraintLayout) rootView,
          productSliderRecyclerView, sliderTabLayout, title);
    }
    // getResourceName resolves the last assigned id, which is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
