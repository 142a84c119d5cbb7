/*
 * Binds the view_card_canner_carousel layout: a RecyclerView named carousel and an
 * AnyViewIndicator, both under a LinearLayout root, so getRoot and the constructor use
 * LinearLayout rather than ConstraintLayout. inflate builds the tree and calls bind. bind checks
 * the two children in order and either wraps them with the root or throws, naming the missing id.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

public final class ViewCardCannerCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final AnyViewIndicator indicator;

  private ViewCardCannerCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView carousel, @NonNull AnyViewIndicator indicator) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but the inflater never attaches it. addView attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_canner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCannerCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.carousel;
      RecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Reached only after carousel was found, so if the exception names indicator, the
      // RecyclerView was present.
      id = R.id.indicator;
      AnyViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewCardCannerCarouselBinding((LinearLayout) rootView, carousel, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
