/*
 * Butter Knife view binding for one reviewer ranking row holder. The constructor finds each of the
 * row's views by id, checks its type and stores it on the holder, and unbind clears all of them
 * again.
 */
package pl.com.ralmetra.centauros.premiereProgram.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.com.ralmetra.centauros.R;

public class ReviewersRankingAdapter$RankingSinglePersonViewHolder_ViewBinding implements Unbinder {
    private ReviewersRankingAdapter.RankingSinglePersonViewHolder target;

    public ReviewersRankingAdapter$RankingSinglePersonViewHolder_ViewBinding(ReviewersRankingAdapter.RankingSinglePersonViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type; the
        // quoted field name goes into that error message.
        target.premiereRankingPersonContainer = Utils.findRequiredViewAsType(source, R.id.premiereRankingPersonContainer, "field 'premiereRankingPersonContainer'", LinearLayout.class);
        target.premiereUserPhoto = Utils.findRequiredViewAsType(source, R.id.premiereUserPhoto, "field 'premiereUserPhoto'", CircleImageView.class);
        target.premiereRankingPosition = Utils.findRequiredViewAsType(source, R.id.premiereRankingPosition, "field 'premiereRankingPosition'", TextView.class);
        target.premiereUserName = Utils.findRequiredViewAsType(source, R.id.premiereUserName, "field 'premiereUserName'", TextView.class);
        target.premiereUserCity = Utils.findRequiredViewAsType(source, R.id.premiereUserCity, "field 'premiereUserCity'", TextView.class);
        target.premiereRankingScore = Utils.findRequiredViewAsType(source, R.id.premiereRankingScore, "field 'premiereRankingScore'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviewersRankingAdapter.RankingSinglePersonViewHolder target = this.target;
        // Unbinding twice fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping the row's views after unbinding.
        target.premiereRankingPersonContainer = null;
        target.premiereUserPhoto = null;
        target.premiereRankingPosition = null;
        target.premiereUserName = null;
        target.premiereUserCity = null;
        target.premiereRankingScore = null;
    }
}
