/*
 * A splash fragment that holds a close button, a banner view and a progress bar, and hands control
 * to the dashboard of its SplashActivity host. Dependencies are injected in onCreate; views are
 * bound with ButterKnife in onCreateView and unbound in onDestroyView. Once the view exists, a 10
 * ms delayed check opens the dashboard unless the banner is visible, and tapping close opens it at
 * any time.
 */
package pl.com.ralmetra.centauros.splash.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.banners.BannerView;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.l.AnalyticsTracker;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao;
import pl.com.ralmetra.centauros.splash.SplashActivity;

public class SplashFragment extends Fragment {

    BannerDao bannerDao;
    AnalyticsTracker fragmentComponent;

    @BindView(R.id.close_image_view) ImageView closeImageView;
    @BindView(R.id.banner_image_view) BannerView bannerImageView;
    @BindView(R.id.banner_progress_bar) ProgressBar bannerProgressBar;

    private Unbinder unbinder;

    /**
     * The cast requires a SplashActivity host; any other host, or a fragment no longer attached,
     * throws here, outside any catch.
     */
    @OnClick(R.id.close_image_view)
    void onClickClose() {
        ((SplashActivity) getActivity()).openDashboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_splash, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeAfterDelay();
    }

    private void closeAfterDelay() {
        // Handler() binds to the main looper, since onViewCreated runs on the main thread. If the
        // view is destroyed before the 10 ms pass, bannerImageView is null and the resulting
        // exception is caught and printed instead of navigating.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bannerImageView.getVisibility() != View.VISIBLE)
                        ((SplashActivity) getActivity()).openDashboard();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 10);
    }
}
