/*
 * Binds the SplashFragment views by id, wires the close button to onClickClose, and undoes all of
 * it on unbind. The constructor fails on any missing or wrongly typed view, and it keeps the close
 * view so unbind can remove its listener. Unbind nulls the fragment's fields and throws if called
 * a second time.
 */
package pl.com.ralmetra.centauros.splash.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.banners.BannerView;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  private View closeClickView;

  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_image_view, "field 'closeImageView' and method 'onClickClose'");
    target.closeImageView = Utils.castView(view, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    closeClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.banner_image_view, "field 'bannerImageView'", BannerView.class);
    target.bannerProgressBar = Utils.findRequiredViewAsType(source, R.id.banner_progress_bar, "field 'bannerProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageView = null;
    target.bannerImageView = null;
    target.bannerProgressBar = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
