/*
 * Butter Knife view binding for a review news row holder. The constructor finds the thumbnail
 * ImageView and the play control in the row view, stores the thumbnail on the holder and routes
 * clicks on the play control to the holder's onVideoPlay. unbind later reverses both steps.
 */
package pl.com.ralmetra.centauros.premiereProgram.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;

public class ReviewNewsAdapter$ReviewNewsViewHolder_ViewBinding implements Unbinder {
    private ReviewNewsAdapter.ReviewNewsViewHolder target;

    private View videoPlayView;

    public ReviewNewsAdapter$ReviewNewsViewHolder_ViewBinding(final ReviewNewsAdapter.ReviewNewsViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the row or the view is not an
        // ImageView; the quoted text names the field in that error.
        target.youtubeThumbNail = Utils.findRequiredViewAsType(source, R.id.premiere_youtube_video_thumbnail, "field 'youtubeThumbNail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.premiere_youtube_video_play, "method 'onVideoPlay'");
        videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoPlay();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewNewsAdapter.ReviewNewsViewHolder target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youtubeThumbNail = null;

        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
    }
}
