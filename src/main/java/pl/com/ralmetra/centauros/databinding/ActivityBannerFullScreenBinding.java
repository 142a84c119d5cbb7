/*
 * inflate builds the activity_banner_full_screen tree and passes its root to bind. bind finds the
 * indicator, progress bar and ViewPager2 by id, in that order, and keeps them as final fields. The
 * first id that is missing makes bind throw a NullPointerException that names it.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_banner_full_screen: the banners' pager, its dot indicator and the progress.
 */
public final class ActivityBannerFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyViewIndicator indicator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityBannerFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AnyViewIndicator indicator, @NonNull ProgressBar progress,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_banner_full_screen, parent, false);
    if (attachToParent) {
      // The parent given to the inflater above lets it build matching layout params, even though
      // the view is added to the parent only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the block below leaves this holding
    // the id of the first view that was missing.
    int id;
    missingId: {
      id = R.id.indicator;
      AnyViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Example: if indicator and progress are found but viewPager2 is not, id stays
      // R.id.viewPager2 and the message ends in id/viewPager2.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityBannerFullScreenBinding((LinearLayout) rootView, indicator, progress,
          viewPager2);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
