/*
 * RecyclerView adapter that shows the newest reviews as rows, each holding a YouTube thumbnail and
 * a play control. The row holder is an inner class, so it reads the adapter's context for Picasso
 * and the listener set through setListener. A play click passes the bound review's YouTube id to
 * that listener. bindReview must run before a click, because onVideoPlay reads the review it
 * stored.
 */
package pl.com.ralmetra.centauros.premiereProgram.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.premiereProgram.model.NewestReviews;

public class ReviewNewsAdapter extends RecyclerView.Adapter<ReviewNewsAdapter.ReviewNewsViewHolder> {
	NewestReviews.List reviews = new NewestReviews.List();
	Context context;

	LayoutInflater inflater;

	VideoPlayListener listener;

	public ReviewNewsAdapter(Context context, NewestReviews.List reviews) {
		this.context = context;
		this.reviews = reviews;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		// The constructor can store a null list, and that case reports zero rows.
		return reviews != null ? reviews.size() : 0;
	}

	@Override
	public void onBindViewHolder(ReviewNewsViewHolder holder, int position) {
		// Out-of-range positions and null entries are skipped, so bindReview is not called for
		// them.
		if (position < this.reviews.size()) {
			NewestReviews review = this.reviews.get(position);
			if (review != null) {
				holder.bindReview(review);
			}
		}
	}

	@Override
	public ReviewNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ReviewNewsViewHolder(inflater.inflate(R.layout.premiere_review_news_row,
				parent, false));
	}

	public class ReviewNewsViewHolder extends RecyclerView.ViewHolder {
		private NewestReviews review;
		@BindView(R.id.premiere_youtube_video_thumbnail) ImageView youtubeThumbNail;

		public ReviewNewsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.premiere_youtube_video_play)
		void onVideoPlay() {
			listener.playVideo(this.review.getYoutubeId());
		}

		public void bindReview(NewestReviews review) {
			this.review = review;

			// No thumbnail is requested without an id. fit and centerInside scale the mqdefault
			// image to the view's size while keeping all of it visible.
			if (review.getYoutubeId() != null) {
				Picasso.with(context)
						.load("https://img.youtube.com/vi/" + review.getYoutubeId() + "/mqdefault" +
							  ".jpg")
						.fit()
						.centerInside()
						.into(this.youtubeThumbNail);
			}
		}
	}

	public interface VideoPlayListener {
		void playVideo(String youtubeId);
	}

	public void setListener(VideoPlayListener listener) {
		this.listener = listener;
	}
}
