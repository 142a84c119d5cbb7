/*
 * Custom view that shows one MobileBanner: a background image, optional title, subtitle and
 * button, and a YouTube thumbnail for video banners. setMobileBanner fills the layout from the
 * banner and stores it. Clicks on the view or its button resolve a target Intent through
 * BannerHelper. Clicks on the video area build a YouTube intent instead. Either intent is handed
 * to the registered OnBannerClickListener rather than started here, so a banner must be set, and a
 * listener registered, before clicks do anything.
 */
package pl.com.ralmetra.centauros.banners;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.banners.model.Content;
import pl.com.ralmetra.centauros.banners.model.MobileBanner;
import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.databinding.ViewMobileBannerBinding;
import pl.com.ralmetra.centauros.youtube.YoutubeActivity;

public class BannerView extends Hilt_BannerView implements View.OnClickListener {


    MobileBanner
            mobileBanner;
    ViewMobileBannerBinding binding;
    OnBannerClickListener onBannerClickListener;


    /**
     * Filled by the Hilt-generated injector; being Lazy, the DAO is only obtained when something
     * calls get() on it.
     */
    @Inject
    Lazy<ProductDaoV5> productDaoV5;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public void init() {
        // Inflating with this as the root attaches the layout directly to the view, so the binding
        // is bound to this rather than to a separate inflated root.
        inflate(getContext(), R.layout.view_mobile_banner, this);
        binding = ViewMobileBannerBinding.bind(this);
        binding.viewBannerButton.setOnClickListener(this);
        binding.viewBannerVideoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClick();
            }
        });
        // The whole view and the button share the same handler, so both open the banner target;
        // only the video container has its own handler.
        setOnClickListener(this);

        if (mobileBanner != null && mobileBanner.getBackgroundPhotoUrl() != null) {
            if (mobileBanner.getBackgroundPhotoUrl().endsWith(".gif")) {
                Glide.with(getContext())
                        .load(mobileBanner.getBackgroundPhotoUrl())
                        .into(binding.viewBannerImage);
            } else {
                Picasso.get().load(mobileBanner.getBackgroundPhotoUrl()).into(binding.viewBannerImage);
            }
        }
    }


    public MobileBanner getMobileBanner() {
        return mobileBanner;
    }

    public void setMobileBanner(MobileBanner mobileBanner) {
        // A null banner or one without a photo URL leaves the current image in place.
        if (mobileBanner != null && mobileBanner.getBackgroundPhotoUrl() != null) {
            // Pending loads in both libraries are cancelled first, so a request for a previously
            // shown banner cannot finish later and overwrite this image.
            Glide.with(getContext()).clear(binding.viewBannerImage);
            Picasso.get().cancelRequest(binding.viewBannerImage);
            // The check is case-sensitive: ".../a.gif" goes to Glide, while ".../a.GIF" or
            // ".../a.jpg" go to Picasso.
            if (mobileBanner.getBackgroundPhotoUrl().endsWith(".gif")) {
                RequestOptions options = new RequestOptions();
                Glide.with(getContext())
                        .load(mobileBanner.getBackgroundPhotoUrl())
                        .apply(options)
                        .into(binding.viewBannerImage);
            } else {
                Picasso.get().load(mobileBanner.getBackgroundPhotoUrl()).into(binding.viewBannerImage);
            }
        }
        // The field is set even to null; in that case the texts, visibilities and image keep their
        // previous values.
        this.mobileBanner = mobileBanner;
        if (mobileBanner != null) {
            Content content = mobileBanner.getContent();
            // Title, subtitle and button are shown or hidden together, depending only on whether
            // the banner has Content.
            if (content != null) {
                binding.viewBannerTitle.setText(content.getTitle());
                // The subtitle is parsed as HTML, so markup in it is rendered rather than shown as
                // text.
                binding.viewBannerDesc.setText(Html.fromHtml(content.getSubTitle()));
                binding.viewBannerButton.setVisibility(VISIBLE);
                binding.viewBannerTitle.setVisibility(VISIBLE);
                binding.viewBannerDesc.setVisibility(VISIBLE);
            } else {
                binding.viewBannerButton.setVisibility(GONE);
                binding.viewBannerTitle.setVisibility(GONE);
                binding.viewBannerDesc.setVisibility(GONE);
            }
            // Type 2 marks a YouTube video banner. Its productId holds the video URL, and the
            // thumbnail is fetched from img.youtube.com using the extracted video id.
            if (mobileBanner.getBannerTypeId() == 2) {
                binding.viewBannerVideoContainer.setVisibility(VISIBLE);
                String id = YoutubeActivity.getYoutubeIdFromUrl(mobileBanner.getProductId());
                Picasso.get().load("https://img.youtube.com/vi/" + id + "/mqdefault.jpg").fit().centerInside().into(binding.viewBannerVideo);
            } else {
                binding.viewBannerVideoContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * Without a listener, clicks only log and build intents; nothing is opened.
     */
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }


    public interface OnBannerClickListener {
        void onBannerClick(MobileBanner banner, Intent intent);
    }

    /**
     * Requires mobileBanner to be set. The intent is forwarded only if it names a component or
     * carries a data URI, so an intent with no target is dropped.
     */
    public void onVideoClick() {
        Intent intent = YoutubeActivity.prepareIntent(getContext(), mobileBanner.getProductId(), "", "", "");
        if (onBannerClickListener != null && (intent.getComponent() != null || intent.getData() != null))
            onBannerClickListener.onBannerClick(mobileBanner, intent);

    }

    @Override
    public void onClick(View v) {
        // mobileBanner.toString() is called unconditionally, so clicking before setMobileBanner
        // has stored a non-null banner throws.
        Log.e("BannerView", mobileBanner.toString());
        // The DAO is passed still wrapped in Lazy, so it is only created if the helper calls
        // get().
        Intent intent = BannerHelper.Companion.getTargetIntent(mobileBanner, getContext(), productDaoV5);

        // The helper may return null. Like the video path, the intent is forwarded only when it
        // has an explicit component or a data URI.
        if (onBannerClickListener != null && intent != null && (intent.getComponent() != null || intent.getData() != null))
            onBannerClickListener.onBannerClick(mobileBanner, intent);
    }
}
