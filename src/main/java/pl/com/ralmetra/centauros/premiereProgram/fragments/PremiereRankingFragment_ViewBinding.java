/*
 * Binds a PremiereRankingFragment's progress bar and ranking RecyclerView from the source view by
 * id, and unbind nulls both fields; there are no listeners to clear.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;

public class PremiereRankingFragment_ViewBinding implements Unbinder {
  private PremiereRankingFragment target;

  public PremiereRankingFragment_ViewBinding(PremiereRankingFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not the expected type.
    target.downloadingRanking = Utils.findRequiredViewAsType(source, R.id.ranking_progress_bar, "field 'downloadingRanking'", RalmetraProgressBar.class);
    target.reviewersRecycler = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'reviewersRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PremiereRankingFragment target = this.target;
    // A second unbind fails here because this.target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadingRanking = null;
    target.reviewersRecycler = null;
  }
}
