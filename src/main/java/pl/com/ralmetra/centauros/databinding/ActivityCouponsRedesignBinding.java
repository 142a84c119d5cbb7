/*
 * Holds the views of activity_coupons_redesign: toolbar, TabLayout, ViewPager2, a loading
 * ProgressBar, and an image plus two labels for an empty list. inflate creates the tree detached,
 * optionally adds it to a parent, then passes it to bind. bind resolves the seven ids in order and
 * builds the binding only if every one is found; otherwise it throws, naming the first missing id.
 * The fields are final, so the references stay fixed for the binding's lifetime.
 */
package pl.com.ralmetra.centauros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import pl.com.ralmetra.centauros.R;

/**
 * Binding for activity_coupons_redesign: the coupons screen's toolbar, tabs, pager, progress and
 * empty-list views.
 */
public final class ActivityCouponsRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListLabel;

  @NonNull
  public final TextView emptyListLabel2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the already-checked views in the order bind finds them; private so that bind is the only
   * factory.
   */
  private ActivityCouponsRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout,
      @NonNull ProgressBar loading,
      @NonNull ImageView emptyListImage,
      @NonNull TextView emptyListLabel,
      @NonNull TextView emptyListLabel2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.loading = loading;
    this.emptyListImage = emptyListImage;
    this.emptyListLabel = emptyListLabel;
    this.emptyListLabel2 = emptyListLabel2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here and the inflater never attaches the
    // tree. The addView below is the sole attach step, so it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupons_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsRedesignBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that at the break it names the view that failed, not
    // the last one found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so a view that has the id but a different class fails the
      // implicit cast here with ClassCastException instead of returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_label;
      TextView emptyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel == null) {
        break missingId;
      }

      id = R.id.empty_list_label2;
      TextView emptyListLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLabel2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityCouponsRedesignBinding((LinearLayout) rootView, toolbar, tabLayout, loading, emptyListImage, emptyListLabel, emptyListLabel2, viewPager);
    }
    // Example: with tab_layout and view_pager both missing, the block breaks at tab_layout, so
    // only its resource name reaches the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
