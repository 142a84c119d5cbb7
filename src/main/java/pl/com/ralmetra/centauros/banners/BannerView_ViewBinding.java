/*
 * Wires a BannerView's child views and click handlers from a source view hierarchy, and later
 * undoes that wiring. The constructor looks up each required view by id and stores it in the
 * target's fields. For the video container and the more button, it also keeps the view locally and
 * attaches a debounced click listener that forwards to the target. unbind may run once: it clears
 * the target's fields and detaches both listeners, so the views stop calling into the target.
 */
package pl.com.ralmetra.centauros.banners;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View videoContainerView;

  private View moreButtonView;

  public BannerView_ViewBinding(final BannerView target, View source) {
    this.target = target;

    View view;
    target.bannerImageView = Utils.findRequiredViewAsType(source, 2131364859, "field 'bannerImageView'", ImageView.class);
    // This one lookup serves both the field and the click handler, so the view is fetched once and
    // then cast to its field type.
    view = Utils.findRequiredView(source, 2131364862, "field 'bannerVideoContainer' and method 'onVideoClick'");
    target.bannerVideoContainer = Utils.castView(view, 2131364862, "field 'bannerVideoContainer'", FrameLayout.class);
    videoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoClick();
      }
    });
    target.viewBannerVideo = Utils.findRequiredViewAsType(source, 2131364861, "field 'viewBannerVideo'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, 2131364860, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, 2131364858, "field 'descriptionTextView'", TextView.class);
    // The clicked view is passed through to onClick, unlike the video handler, which takes no
    // argument.
    view = Utils.findRequiredView(source, 2131364857, "field 'moreButton' and method 'onClick'");
    target.moreButton = Utils.castView(view, 2131364857, "field 'moreButton'", Button.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BannerView target = this.target;
    // A second call throws here instead of reaching the listener views, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.bannerVideoContainer = null;
    target.viewBannerVideo = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.moreButton = null;

    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
