/*
 * RecyclerView adapter that lists reviewer ranking entries, each row showing position, score,
 * avatar, user name and city. Rows are inflated with the parent's context and filled by the inner
 * holder's bindRanking. That method also gives the row either a highlight color or the normal row
 * color, depending on a test of currentUserName and of the row's user name against the login
 * passed to the constructor.
 */
package pl.com.ralmetra.centauros.premiereProgram.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.c_2;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.utils.ImageUrls;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewersRanking;

public class ReviewersRankingAdapter extends RecyclerView.Adapter<ReviewersRankingAdapter
		.RankingSinglePersonViewHolder> {
	private Context context;
	private ArrayList<ReviewersRanking> rankings;
	private String currentUserName;

	public ReviewersRankingAdapter(Context context, ArrayList<ReviewersRanking> rankings,
								   String currentLogin) {
		this.context = context;
		this.rankings = rankings;
		this.currentUserName = currentLogin;
	}

	@Override
	public int getItemCount() {
		// rankings must not be null here; the adapter keeps the list reference it was given.
		return this.rankings.size();
	}

	@Override
	public void onBindViewHolder(RankingSinglePersonViewHolder holder, int position) {
		holder.bindRanking(this.rankings.get(position));
	}

	@Override
	public RankingSinglePersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new RankingSinglePersonViewHolder(inflater.inflate(
				R.layout.premiere_reviewer_ranking_row, parent, false));
	}

	class RankingSinglePersonViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.premiereRankingPersonContainer) LinearLayout premiereRankingPersonContainer;
		@BindView(R.id.premiereRankingPosition) TextView premiereRankingPosition;
		@BindView(R.id.premiereRankingScore) TextView premiereRankingScore;
		@BindView(R.id.premiereUserPhoto) CircleImageView premiereUserPhoto;
		@BindView(R.id.premiereUserCity) TextView premiereUserCity;
		@BindView(R.id.premiereUserName) TextView premiereUserName;

		RankingSinglePersonViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Context.getColor exists from API 23 (M) on; older devices go through ContextCompat for
		 * the same color lookup.
		 */
		private void applyRowColor(int colorId) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				premiereRankingPersonContainer.setBackgroundColor(context.getColor(colorId));
			} else {
				premiereRankingPersonContainer.setBackgroundColor(ContextCompat.getColor(context,
						colorId));
			}
		}

		private void bindRanking(ReviewersRanking ranking) {
			// An exception from filling position or score is caught and dropped, so the avatar,
			// name, city and color below are still set.
			try {
				premiereRankingPosition.setText(String.valueOf(ranking.getPosition()));
				premiereRankingScore.setText(String.valueOf(ranking.getScore()));
			} catch (Exception e) {
			}
			;
			// The avatar path goes through ImageUrls.resolve before Picasso loads it into the
			// round image view.
			Picasso.with(context)
					.load(ImageUrls.resolve(ranking.getAvatarUrl()))
					.into(premiereUserPhoto);

			premiereUserName.setText(ranking.getUserName());
			premiereUserCity.setText(ranking.getCity());


			// Both branches set a color because holders are recycled: without the else, a row
			// reused for another user would keep the highlight. contentEquals compares the names
			// character by character, so "user1" matches only "user1", not "User1".
			if (c_2.b(currentUserName)
                || ranking.getUserName().contentEquals(currentUserName)) {
                applyRowColor(R.color.premiere_ranking_current_user);
            } else {
                applyRowColor(R.color.premiere_ranking_row);
            }
		}
	}
}
